/*
 * Handles clicks in ModulesActivity: type 0 finishes the activity, and any other type opens a
 * fixed web page through an ACTION_VIEW intent.
 */
package app.calculator.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import chaskaforyou.apps.calculatoractions.ModulesActivity;

public final class ModulesClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen; every other value, negatives included, opens the page.
     */
    public final int type;
    public final ModulesActivity activity;

    public ModulesClickListener(ModulesActivity modulesActivity, int i) {
        this.type = i;
        this.activity = modulesActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        ModulesActivity modulesActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = ModulesActivity.DEFAULT_MODE;
                modulesActivity.finish();
                return;
            default:
                int i2 = ModulesActivity.DEFAULT_MODE;
                modulesActivity.getClass();
                // The page opens in whatever app handles the VIEW intent for that URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://developer.example/legal/"));
                modulesActivity.startActivity(intent);
                return;
        }
    }
}
