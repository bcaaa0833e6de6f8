// Stands in for androidx.fragment's FragmentHostCallback.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentHostCallback {
    public final AppCompatActivity activity;
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(AppCompatActivity activity) {
        this.activity = activity;
        this.fragmentManager = new FragmentManager(this);
    }
}
