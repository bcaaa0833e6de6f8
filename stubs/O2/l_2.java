// Stands in for the consent SDK's form source; the stand-in has no consent form.
package O2;

public final class l_2 {
}
