// Stands in for the ads SDK's client singleton (d) holding the flag store (c).
package h2;

import com.google.android.gms.internal.ads.M7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(M7 flag) {
            return flag.value;
        }
    }
}
