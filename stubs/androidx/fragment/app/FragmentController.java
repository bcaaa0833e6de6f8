// Stands in for androidx.fragment's FragmentController.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(AppCompatActivity activity) {
        this.host = new FragmentHostCallback(activity);
    }
}
