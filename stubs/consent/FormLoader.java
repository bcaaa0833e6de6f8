// Stands in for the consent SDK's form loader; the stand-in has no consent form to load.
package consent;

public final class FormLoader {
}
