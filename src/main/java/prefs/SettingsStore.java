package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A preferences file with its editor. In the codes file (CODES) each tool's secret code is a
 * string under the tool's key ("hidden_tools", "notes", ...); the Trash file (TRASH) keeps each
 * trashed file's original path under its bare name.
 */
public final class SettingsStore {
    public static final String CODES = "settings";
    public static final String TRASH = "trash";

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /** The keys that hold a saved code, read live from the file. */
    public final Set<String> purchasedModules;

    public SettingsStore(Context context) {
        this(context, CODES);
    }

    public SettingsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        this.purchasedModules = new AbstractSet<String>() {
            @Override
            public Iterator<String> iterator() {
                return codeKeys().iterator();
            }

            @Override
            public int size() {
                return codeKeys().size();
            }
        };
    }

    private ArrayList<String> codeKeys() {
        ArrayList<String> keys = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) keys.add(entry.getKey());
        }
        return keys;
    }

    /** The key whose saved code equals code, or null when no key holds it. */
    public String findAction(String code) {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String && entry.getValue().equals(code)) return entry.getKey();
        }
        return null;
    }

    /** The key already holding code, or null when code is free. */
    public String lookup(String code) {
        return findAction(code);
    }
}
