// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog.
package a3;

import android.content.Context;

public class j_2 extends g.A_2 {
    public j_2(Context context) {
        super(context);
    }
}
