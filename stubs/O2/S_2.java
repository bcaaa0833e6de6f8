// Stands in for the consent SDK's consent source; with no consent service the answer is "not required".
package O2;

public final class S_2 {
    public int a(s3.e request) {
        return p_2.NOT_REQUIRED;
    }
}
