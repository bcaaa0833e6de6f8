// Stands in for the consent SDK's form source; the stand-in has no consent form.
package consent;

public final class FormSource {
}
