/*
 * Click handler for the settings screen. Mode 0 closes the screen; mode 1 and any other mode each
 * open a fixed web address.
 */
package app.calculator.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import chaskaforyou.apps.calculatoractions.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int mode;

    public SettingsClickListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        SettingsActivity a = activity;
        switch (this.mode) {
            case 0:
                a.finish();
                break;
            case 1: {
                // An ACTION_VIEW intent with an https uri lets the system pick a browser or
                // another app that handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app-maker.example"));
                a.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app-maker.example/contact/"));
                a.startActivity(intent);
                break;
            }
        }
    }
}
