/*
 * Handles a long press on MainActivity, branching on whether the hidden_tools preference exists.
 * When it does, a ConfirmDialog is shown, and its choice goes to BiometricAuthCallback mode 1,
 * which starts the biometric reset on choice 1. When it does not, a DialogHolder with
 * ActionDispatcher kind 7 is shown.
 */
package app.calculator.handlers;

import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.dialogs.DialogHolder;

import android.view.View;

import chaskaforyou.apps.calculatoractions.MainActivity;

public final class ToolsLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ToolsLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.preferences.prefs.contains("hidden_tools")) {
            ConfirmDialog dialog = new ConfirmDialog(mainActivity, mainActivity.getString(2131951773), mainActivity.getString(2131951955), mainActivity.getString(2131951895), mainActivity.getString(2131952024), true);
            dialog.listener = new BiometricAuthCallback(mainActivity, 1);
            dialog.show();
        } else {
            DialogHolder holder = new DialogHolder(mainActivity, mainActivity.getString(2131951773), mainActivity.getString(2131951978), 2131230924);
            holder.callback = new ActionDispatcher(7, mainActivity, holder);
            holder.show();
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
