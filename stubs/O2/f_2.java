// Stands in for the consent SDK's form loader; the stand-in has no consent form to load.
package O2;

public final class f_2 {
}
