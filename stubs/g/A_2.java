// Stands in for androidx.appcompat.app.AppCompatDialog.
package g;

import android.app.Dialog;
import android.content.Context;

public class A_2 extends Dialog {
    public A_2(Context context) {
        super(context);
    }

    public A_2(Context context, int theme) {
        super(context, theme);
    }
}
