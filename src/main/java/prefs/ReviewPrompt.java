package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The rate prompt's state: "review_given" once the user went to rate, and whether it was asked this session. */
public final class ReviewPrompt {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public boolean asked;

    public ReviewPrompt(Context context) {
        this.prefs = context.getSharedPreferences("review", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /** True when the rate prompt should be shown before leaving. */
    public boolean isDue() {
        return !asked && !prefs.getBoolean("review_given", false);
    }
}
