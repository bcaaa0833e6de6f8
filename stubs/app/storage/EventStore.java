// Stands in for the transport runtime's SQLiteEventStore, on a real SQLite database.
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import app.core.DatabaseFunction;
import app.persistence.PersistedEvent;
import app.priority.PriorityMapper;

import com.google.android.datatransport.runtime.EncodedPayload;

import events.EventPayload;

import eventstore.EventRecord;
import eventstore.QueryLimits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import status.PayloadStatus;

public final class EventStore {
    public final QueryLimits limits;
    public final QueryLimits config;
    public final Clock clock;
    public final String packageName;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, String databaseName, Clock clock, QueryLimits limits) {
        this.clock = clock;
        this.limits = limits;
        this.config = limits;
        this.packageName = context.getPackageName();
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.now()});
            }

            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            // Empty body, so an existing database is never migrated, unlike the transport
            // runtime's SQLiteEventStore, which runs its schema migrations on upgrade.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database inside one transaction and returns its result. */
    public Object runInTransaction(DatabaseFunction function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.applyToDatabase(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Runs the function on the cursor and closes the cursor. */
    public static Object readCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.applyToDatabase(cursor);
        } finally {
            cursor.close();
        }
    }

    /** "(1,2,3)" for the ids of the given records or numbers. */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            list.append(next instanceof EventRecord ? ((EventRecord) next).id : ((Number) next).longValue());
            if (iterator.hasNext()) {
                list.append(',');
            }
        }
        return list.append(')').toString();
    }

    /** Up to limit events stored for the context, with no metadata. */
    public ArrayList queryEvents(SQLiteDatabase database, PersistedEvent context, int limit) {
        ArrayList<EventRecord> records = new ArrayList<>();
        Long contextId = contextId(database, context);
        if (contextId == null) {
            return records;
        }
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
                // Each event gets an empty metadata map here, unlike the transport runtime's
                // store, which also reads the event_metadata rows of the loaded events and
                // attaches them.
                EventPayload event = new EventPayload(cursor.getString(1), code, new EncodedPayload(cursor.getString(4), cursor.getBlob(5)),
                        cursor.getLong(2), cursor.getLong(3), new HashMap());
                records.add(new EventRecord(cursor.getLong(0), cursor.getLong(2), event));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    private static Long contextId(SQLiteDatabase database, PersistedEvent context) {
        String priority = String.valueOf(PriorityMapper.toValue(context.priority));
        Cursor cursor = context.value == null
                ? database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS NULL", new String[]{context.name, priority})
                : database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{context.name, priority, Base64.encodeToString(context.value, 0)});
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped events of the log source for the reason. */
    public void markPayload(long count, PayloadStatus reason, String logSource) {
        runInTransaction(input -> {
            SQLiteDatabase database = (SQLiteDatabase) input;
            String[] key = new String[]{logSource, String.valueOf(reason.number)};
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.number});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }
}
