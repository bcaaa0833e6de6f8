/*
 * Tests the SQLite event store by writing rows straight into its tables and then running the store
 * through ActionDispatcher, MultiTaskRunner, EventStoreHolder and TransportContextsLoader. Raw
 * queries on the same database handle then check the rows that result. setUp builds a new store
 * for each test over one database handle, so every test starts from the rows it inserts itself.
 * The clock is a value the tests can change, so cleanup and metric resets can be checked against
 * exact times.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdsPurchaseManager;
import app.core.ActionDispatcher;
import app.core.MultiTaskRunner;
import app.persistence.PersistedEvent;
import app.stats.DroppedEventsSummary;
import app.upload.EventStoreHolder;
import app.upload.TransportContextsLoader;

import eventstore.EventRecord;
import eventstore.QueryLimits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priorities.EventPriority;

/** The event store on SQLite through ActionDispatcher, MultiTaskRunner and AdsPurchaseManager. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Clock that the store's time supplier reads; a one-element final array lets the lambda in
     * setUp see later writes, such as the move to 2 000 000 before the metrics reset.
     */
    private final long[] now = {1_000_000L};
    private Context context;
    private EventStore store;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The tests rely on these limits as follows: loads stop at 3 rows, and with the clock at 1
        // 000 000 the 600 000 window puts the cleanup cutoff at 400 000.
        store = new EventStore(context, "events.db", () -> now[0], new QueryLimits(3, 600_000L, 10_000_000L));
        // Fixtures go through the store's own handle, so the rows the tests insert are the rows
        // the store's queries and transactions see.
        db = store.getDatabase();
    }

    /**
     * Inserts a transport_contexts row for backend "cct" and returns its row id; priority is
     * stored as the enum ordinal and extras as Base64 text, or SQL NULL when there are none.
     */
    private long context(EventPriority priority, byte[] extras) {
        ContentValues values = new ContentValues();
        values.put("backend_name", "cct");
        values.put("priority", priority.ordinal());
        // Flag 0 is Base64.DEFAULT; the scheduling test decodes this text back into bytes that
        // must equal the original array.
        values.put("extras", extras == null ? null : Base64.encodeToString(extras, 0));
        return db.insert("transport_contexts", null, values);
    }

    /**
     * Inserts an events row under contextId and returns its _id; only transport name and timestamp
     * vary, since load order and cleanup depend on those, and the other columns are fixed filler.
     */
    private long event(long contextId, String name, long timeMs) {
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", name);
        values.put("timestamp_ms", timeMs);
        values.put("uptime_ms", 7L);
        values.put("payload_encoding", "proto");
        values.put("payload", new byte[]{1, 2});
        return db.insert("events", null, values);
    }

    /**
     * Reads the first column of the first row as a long, used for both COUNT(*) and single values
     * such as an _id or a stored counter; the cursor is closed in finally even if getLong throws
     * on an empty result.
     */
    private long count(String sql) {
        Cursor cursor = db.rawQuery(sql, new String[0]);
        try {
            cursor.moveToNext();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void loadsOwnPriorityFirstThenOthersInEnumOrderWithinLimitAndJoinsMetadata() {
        // Contexts are inserted as HIGHEST, VERY_LOW, DEFAULT so that insertion order differs from
        // enum order: a HIGHEST query must take a and b first, then fill the 3-row cap with d from
        // DEFAULT before any VERY_LOW row, leaving c and e out.
        long highest = context(EventPriority.HIGHEST, null);
        long veryLow = context(EventPriority.VERY_LOW, null);
        long defaultCtx = context(EventPriority.DEFAULT, null);
        long own1 = event(highest, "a", 1);
        long own2 = event(highest, "b", 2);
        event(veryLow, "c", 3);
        long def = event(defaultCtx, "d", 4);
        event(defaultCtx, "e", 5);
        // Metadata is attached only to own2, so the first record must come back with an empty map
        // and the second with exactly {k=v}.
        ContentValues meta = new ContentValues();
        meta.put("event_id", own2);
        meta.put("name", "k");
        meta.put("value", "v");
        db.insert("event_metadata", null, meta);

        PersistedEvent query = new PersistedEvent("cct", EventPriority.HIGHEST, null);
        // The load runs inside runInTransaction; dispatch code 0 with the store and the query
        // returns the joined record list.
        List records = (List) store.runInTransaction(new ActionDispatcher(0, store, query));

        assertEquals(3, records.size());
        EventRecord first = (EventRecord) records.get(0), second = (EventRecord) records.get(1), third = (EventRecord) records.get(2);
        assertEquals(Arrays.asList(own1, own2, def), Arrays.asList(first.id, second.id, third.id));
        assertTrue(first.event.autoMetadata.isEmpty());
        assertEquals(Collections.singletonMap("k", "v"), second.event.autoMetadata);
    }

    @Test
    public void deferredDeleteAndPayloadMarks() {
        long ctx = context(EventPriority.DEFAULT, null);
        long keep = event(ctx, "a", 1);
        long gone1 = event(ctx, "a", 2);
        long gone2 = event(ctx, "a", 3);
        // The same store fills both holder slots.
        EventStoreHolder holder = new EventStoreHolder(store, store);

        // Deleting two of three ids returns null and leaves one row, whose _id must be keep.
        assertNull(new ActionDispatcher(24, holder, Arrays.asList(gone1, gone2)).executeDeferred());
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
        assertEquals(keep, count("SELECT _id FROM events"));
        // An empty id list never touches the store.
        new ActionDispatcher(24, new EventStoreHolder(null, null), new ArrayList()).executeDeferred();

        // Recording 3 failures for "src" twice must add up to 6 in one row; a second row would
        // make the query read 3.
        HashMap<String, Integer> failures = new HashMap<>();
        failures.put("src", 3);
        new ActionDispatcher(25, holder, failures).executeDeferred();
        new ActionDispatcher(25, holder, failures).executeDeferred();
        assertEquals(6, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'src' AND reason = 5"));

        // Code 16 turns the dropped counts into a summary: one entry per source whose map holds
        // PayloadStatus.INVALID_PAYLOD with 6, and the app's package name as namespace.
        DroppedEventsSummary summary = (DroppedEventsSummary) new MultiTaskRunner(store, 16).runTask();
        Map.Entry entry = (Map.Entry) summary.sourceMetrics.get(0);
        assertEquals("src", entry.getKey());
        assertEquals(Collections.singletonMap(status.PayloadStatus.INVALID_PAYLOD, 6L), entry.getValue());
        assertEquals(context.getPackageName(), summary.appNamespace);

        // Moving the clock before code 18 shows that the reset stamps the current time:
        // log_event_dropped is emptied and last_metrics_upload_ms becomes 2 000 000.
        now[0] = 2_000_000L;
        new MultiTaskRunner(holder, 18).runTask();
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(2_000_000L, count("SELECT last_metrics_upload_ms FROM global_log_event_state"));
    }

    @Test
    public void cleanUpDeletesEventsOlderThanWindowAndCountsThemDropped() {
        long ctx = context(EventPriority.DEFAULT, null);
        // Against the 400 000 cutoff, 399 999 and 100 are deleted while 400 000 is kept, so the
        // boundary row survives; the 2 returned is the number deleted, and both are counted under
        // source "old" with reason 1.
        event(ctx, "old", 399_999);
        event(ctx, "old", 100);
        event(ctx, "edge", 400_000);
        assertEquals(2, new MultiTaskRunner(store, 17).runTask());
        assertEquals(1, count("SELECT COUNT(*) FROM events"));
        assertEquals(2, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'old' AND reason = 1"));
    }

    @Test
    public void schedulesEachContextWithEventsOnceAfterTransaction() {
        // Only the VERY_LOW context has events, so the HIGHEST context must not be scheduled, and
        // two events in one context must still give a single call.
        byte[] extras = {9, 8};
        long withEvents = context(EventPriority.VERY_LOW, extras);
        context(EventPriority.HIGHEST, null);
        event(withEvents, "a", 1);
        event(withEvents, "a", 2);
        List<PersistedEvent> scheduled = new ArrayList<>();
        // The scheduler lambda asserts that it runs outside any database transaction and with
        // attempt 1, then records the context it is given.
        new MultiTaskRunner(new TransportContextsLoader(store, (ctx, attempt, force) -> {
            assertTrue(!db.inTransaction());
            assertEquals(1, attempt);
            scheduled.add(ctx);
        }), 0).runTask();
        // Equality must compare extras by content, because the bytes decoded from the row are a
        // new array equal to extras.
        assertEquals(Collections.singletonList(new PersistedEvent("cct", EventPriority.VERY_LOW, extras)), scheduled);
    }

    @Test
    public void eventRecordBuilderRules() {
        // A builder with nothing set fails when metadata is added before autoMetadata exists, and
        // building names all five missing required properties in one message.
        AdsPurchaseManager empty = new AdsPurchaseManager(5);
        try {
            empty.putMetadata("k", "v");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Property \"autoMetadata\" has not been set", e.getMessage());
        }
        try {
            empty.buildEventRecord();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: transportName encodedPayload eventMillis uptimeMillis autoMetadata", e.getMessage());
        }
    }
}
