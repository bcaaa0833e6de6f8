// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A plain dialog, without a bottom sheet.
 */
public class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetDialog(Context context) {
        super(context);
    }
}
