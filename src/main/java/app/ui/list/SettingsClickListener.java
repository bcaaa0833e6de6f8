/*
 * Handles clicks for settings rows and for several dialog, sheet and text-field helpers, with the
 * kind given at construction choosing both the cast of holder and the behaviour. Settings rows
 * look up the clicked SettingsItem through the runner's SettingsActivity and act on its actionId.
 * The dialog and sheet kinds dismiss their window and then report a null or false result to the
 * holder's callback. The text-field kinds clear a field, call the delegate, or flip password
 * masking while keeping the cursor in place.
 */
package app.ui.list;

import app.core.MultiTaskRunner;
import app.core.ConfirmDialog;
import app.core.ActionDispatcher;
import app.calculator.handlers.NoteActionListener;
import app.ads.AdsPurchaseManager;
import app.dialogs.DialogHolder;
import app.model.SettingsItem;
import app.sheets.BottomSheetHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import chaskaforyou.apps.calculatoractions.SettingsActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import androidx.appcompat.app.AppCompatDialog;

import ui.NameCallback;
import ui.TextCallback;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

/**
 * One listener for unrelated targets, where kind decides how holder is cast. Kind 0 needs a
 * SettingsHolder, kinds 1, 2 and 4 a DialogHolder, 3 a BottomSheetHolder, 5 MaterialDatePicker, 6 ClearTextEndIconDelegate and 7 DropdownMenuEndIconDelegate.
 * Any other kind needs a PasswordToggleEndIconDelegate.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    /**
     * holder is typed Object and cast only at click time, so pairing a holder with the wrong kind
     * throws a ClassCastException on the first click.
     */
    public SettingsClickListener(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingsHolder settingsHolder = (SettingsHolder) this.holder;
                ItemAdapter adapter = settingsHolder.adapter;
                MultiTaskRunner  runner = (MultiTaskRunner ) adapter.context;
                // The item is read from activity.settingsAdapter, not from this holder's adapter,
                // so that adapter's items must match the rows on screen.
                int position = settingsHolder.b();
                SettingsActivity activity = (SettingsActivity) runner.target;
                SettingsItem item = (SettingsItem) activity.settingsAdapter.items.get(position);
                int action = item.actionId;
                // Action 0 opens a web page, 1 the store listing, 2 a confirm dialog, 3 the
                // purchase dialog and 4 another web page; any other id does nothing.
                if (action == 0) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://apps.example/calculator-actions/#privacy-policy"));
                    activity.startActivity(intent);
                    return;
                } else if (action == 1) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The store URI uses the app's own package name. With no store app installed,
                    // the exception is swallowed and the click has no effect.
                    intent.setData(Uri.parse("market://details?id=".concat (activity.getPackageName())));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    return;
                } else if (action == 2) {
                    ConfirmDialog dialog = new ConfirmDialog(activity,activity.getString(/* notice_label */ 2131951756),
                            activity.getString(/* clear_sub_label */ 2131951758),null,
                            activity.getString(/* clear_button */ 2131951915),true);
                    dialog.listener = new ClearDataConfirmListener(9);
                    dialog.show();
                    return;
                } else if (action == 3) {
                    AdsPurchaseManager.getPurchaseInstance(activity.getApplicationContext()).showPurchaseDialog(activity);
                    return;
                } else if (action == 4) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://apps.example/calculator-actions/legal/"));
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                DialogHolder dialogHolder = (DialogHolder) this.holder;
                // The dismiss is wrapped so that a failure to close the dialog still lets the
                // callback below run.
                try {
                    AppCompatDialog dialog = (AppCompatDialog) dialogHolder.dialog;
                    dialog.dismiss();
                } catch (Exception e) {
                }
                ((TextCallback) dialogHolder.callback).onTextSubmitted(null);
                return;
            }
            case 2: {
                DialogHolder dialogHolder = (DialogHolder) this.holder;
                try {
                    AppCompatDialog dialog = (AppCompatDialog) dialogHolder.dialog;
                    dialog.dismiss();
                } catch (Exception e) {

                }
                ((ActionDispatcher) dialogHolder.callback).onTextSubmitted(null);
                return;
            }
            case 3: {
                BottomSheetHolder sheetHolder = (BottomSheetHolder) this.holder;
                try {
                    BottomSheetDialog sheet = (BottomSheetDialog) sheetHolder.dialog;
                    sheet.dismiss();
                } catch (Exception e) {
                }
                ((NoteActionListener) sheetHolder.callback).onRefreshed(false);
                return;
            }
            case 4: {
                DialogHolder dialogHolder = (DialogHolder)this.holder;
                try {
                    AppCompatDialog dialog = (AppCompatDialog) dialogHolder.dialog;
                    dialog.dismiss();
                } catch (Exception e) {
                }
                ((NameCallback) dialogHolder.callback).onNameEntered(null);
                return;
            }
            case 5: {
                MaterialDatePicker picker = (MaterialDatePicker) this.holder;
                picker.O();
                throw null;
            }
            case 6: {
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) this.holder;
                EditText editText = clearDelegate.i;
                // Without an attached EditText nothing happens. A null Editable only skips the
                // clear, and q is still called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                } else {
                    return;
                }
            }
            case 7: {
                DropdownMenuEndIconDelegate fieldDelegate = (DropdownMenuEndIconDelegate) this.holder;
                fieldDelegate.u();
                return;
            }
        }
        // Any unlisted kind toggles password masking on the PasswordToggleEndIconDelegate field.
        PasswordToggleEndIconDelegate toggle = (PasswordToggleEndIconDelegate) this.holder;
        TextView field = toggle.f;
        if (field != null) {
            // The selection end is read first so the cursor returns to the same place after the
            // masking switch; for example, a cursor at 5 is set back to 5. A value below 0 means
            // no selection and is not restored.
            int selectionEnd = field.getSelectionEnd();
            TextView current = toggle.f;
            if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                toggle.f.setTransformationMethod(null);
            } else {
                toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (selectionEnd >= 0) {
                toggle.f.setSelection(selectionEnd);
            }
            toggle.q();
        }
    }
}
