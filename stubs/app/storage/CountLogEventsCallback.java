// Stands in for the transport event store's clean-up: events older than the cutoff are counted as dropped and deleted.
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.DatabaseFunction;

import status.PayloadStatus;

public final class CountLogEventsCallback implements DatabaseFunction {
    public final EventStore store;
    public final long cutoffMs;
    public final int kind;

    public CountLogEventsCallback(EventStore store, long cutoffMs, int kind) {
        this.store = store;
        this.cutoffMs = cutoffMs;
        this.kind = kind;
    }

    /** Returns the number of deleted events. */
    @Override
    public Object applyToDatabase(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        String[] cutoff = new String[]{String.valueOf(cutoffMs)};
        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", cutoff);
        try {
            while (cursor.moveToNext()) {
                store.markPayload(cursor.getInt(0), PayloadStatus.MESSAGE_TOO_OLD, cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return database.delete("events", "timestamp_ms < ?", cutoff);
    }
}
