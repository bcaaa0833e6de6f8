/*
 * Acts as either a DatabaseFunction or a TextCallback, casting target, arg and extra to whatever
 * the called role needs. As a database function it folds a cursor of source, status and count rows
 * into a per-source map. It then adds the metrics time window, the database size against its
 * limit, and the package name to the QueryOptions, and wraps the result in a DroppedEventsSummary.
 * As a text callback it stores a typed code under the tool's preference key unless the settings
 * store already maps that code.
 */
package app.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.DatabaseFunction;
import app.options.QueryOptions;
import app.stats.DroppedEventsSummary;
import app.storage.EventStore;

import android.widget.Toast;

import app.dialogs.DialogHolder;
import app.model.ModuleItem;

import chaskaforyou.apps.calculatoractions.ModulesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import status.PayloadStatus;

import ui.TextCallback;

/**
 * One callback object for several roles; kind picks the role. Kind 14 reads the dropped-event
 * rows of the event store into client metrics. Kind 2 saves a hidden tool's own code typed in its
 * dialog (ModulesActivity, ModuleItem, DialogHolder).
 */
public final class TaskCallback implements DatabaseFunction, TextCallback {
    public final Object target;
    public final Object arg;
    public final Object extra;
    public final int kind;

    public TaskCallback(Object target, Object arg, Object extra, int kind) {
        this.target = target;
        this.arg = arg;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object applyToDatabase(Object input) {
        EventStore store = (EventStore) target;
        HashMap<String, LinkedHashMap<PayloadStatus, Long>> bySource = (HashMap) arg;
        QueryOptions options = (QueryOptions) extra;
        Cursor cursor = (Cursor) input;
        // Column 0 is the source, 1 the status number, 2 the count. A source seen before adds to
        // its existing map, and a repeated status for that source overwrites the earlier count.
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            LinkedHashMap<PayloadStatus, Long> dropped = bySource.get(source);
            if (dropped == null) {
                dropped = new LinkedHashMap<>();
                bySource.put(source, dropped);
            }
            dropped.put(PayloadStatus.fromNumber(cursor.getInt(1)), cursor.getLong(2));
        }
        // The list is built after every row has been read; a cursor with no rows gives an empty
        // list.
        options.sourceMetrics = new ArrayList<>(bySource.entrySet());
        SQLiteDatabase database = store.getDatabase();
        Cursor state = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        // The try/finally closes each cursor even if reading from it throws.
        try {
            // The window runs from the stored last metrics upload time to the store clock's
            // current time, and it relies on the state table having a row.
            state.moveToNext();
            options.timeWindow = new long[]{state.getLong(0), store.clock.now()};
        } finally {
            state.close();
        }
        // The size in bytes is page count times page size, so 250 pages of 4096 bytes give
        // 1,024,000. That size is paired with the configured maximum.
        long pageSize = database.getPageSize();
        Cursor pages = database.rawQuery("PRAGMA page_count", new String[0]);
        try {
            pages.moveToNext();
            options.globalMetrics = new long[]{pages.getLong(0) * pageSize, store.config.maxSizeBytes};
        } finally {
            pages.close();
        }
        options.appNamespace = store.packageName;
        return new DroppedEventsSummary(options);
    }

    @Override
    public void onTextSubmitted(String text) {
        ModulesActivity modules = (ModulesActivity) target;
        // A null text (cancel) does nothing; a code another key holds is refused.
        if (text != null) {
            // A null lookup means no key holds this code yet. The code is then written under this
            // tool's key, apply saves it asynchronously, and the tool list reloads.
            if (modules.settingsStore.lookup(text) == null) {
                modules.settingsStore.editor.putString(((ModuleItem) arg).info.key, text);
                modules.settingsStore.editor.apply();
                modules.refreshTools();
            } else {
                Toast.makeText(modules, modules.getString(2131951928), Toast.LENGTH_SHORT).show();
                ((DialogHolder) extra).dismiss();
            }
        }
    }
}
