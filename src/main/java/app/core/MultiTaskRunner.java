package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.webkit.SslErrorHandler;

import androidx.lifecycle.Observer;

import app.ads.AdsPurchaseManager;
import app.ads.FocusMeteringController;
import app.ads.RequestCompleteListener;
import app.ads.ResultCallback;
import app.ads.SessionConfigurer;
import app.ads.ZslControl;
import app.audio.AudioSource;
import M1.a_2;
import app.billing.BillingResult;
import app.billing.PurchasesUpdatedListener;
import app.calculator.handlers.BiometricAuthCallback;
import app.common.ImageProxyHolder;
import app.common.ResultListener;
import app.common.TaskCallback;
import app.common.TransportResponse;
import app.content.ContentInfoWrapper;
import app.coroutines.Deferred;
import app.debug.CaptureDebug;
import app.dialogs.DismissHandler;
import app.encoding.EncodingException;
import app.events.EventContext;
import app.functions.Mapper;
import app.futures.Completer;
import app.futures.InitCallback;
import app.dialogs.DialogHolder;
import app.json.EncoderConfig;
import app.json.JsonValueWriter;
import app.listeners.DeferredListener;
import app.logs.LogRequest;
import app.logs.LogResponseReader;
import app.mapping.ValueMapper;
import app.modules.ModuleInfo;
import app.model.ModuleItem;
import app.options.QueryOptions;
import app.params.ConsumeParams;
import app.persistence.PersistedEvent;
import app.priority.PriorityMapper;
import app.session.SessionTask;
import app.stats.DroppedEventsSummary;
import app.storage.CountLogEventsCallback;
import app.storage.EventStore;
import app.surface.SettableFuture;
import app.surface.SurfaceOutputImpl;
import app.sync.ReviewListener;
import app.tasks.Callback;
import app.tasks.ReviewInfo;
import app.transport.CctBackend;
import app.upload.EventStoreHolder;
import app.upload.TransportContextsLoader;
import app.values.MappedValue;
import ui.ChoiceListener;

import chaskaforyou.apps.calculatoractions.ModulesActivity;

import com.android.billingclient.api.Purchase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * One object serves many callback interfaces. The methods that switch on kind pick a branch with
 * it, and the others cast target straight to the one type they expect. A target of the wrong type
 * fails with ClassCastException on the first call.
 */
public final class MultiTaskRunner implements ResultListener, InitCallback, ChoiceListener, PurchasesUpdatedListener, Callback, Mapper, ReviewListener, Observer {
    public final int kind;
    public final Object target;

    public MultiTaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        AdsPurchaseManager adsPurchaseManager = (AdsPurchaseManager) this.target;
        // Only response code 0 is handled. Any other code leaves the stored "purchased" flag
        // untouched.
        if (billingResult.responseCode == 0) {
            Iterator it = list.iterator();
            boolean purchased;
            // The loop stops at the first purchase whose products include the pro id. purchased
            // becomes true for that purchase even when it is pending or already acknowledged. It
            // stays false when no purchase matches or the list is empty.
            while (true) {
                if (!it.hasNext()) {
                    purchased = false;
                    break;
                }
                Purchase purchase = (Purchase) it.next();
                if (!purchase.a().contains("calculator_actions_pro_version")) {
                    continue;
                }
                JSONObject purchaseJson = purchase.c;
                purchased = true;
                // Purchase state 4 is pending; only completed, unacknowledged purchases are handled here
                if ((purchaseJson.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !purchaseJson.optBoolean("acknowledged", true)) {
                    // The "token" key is preferred and "purchaseToken" is the fallback.
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.purchaseToken = purchaseToken;
                    DismissHandler dismissHandler = new DismissHandler(16);
                    ((a_2) adsPurchaseManager.contextOrListener).consumeAsync(consumeParams, dismissHandler);
                }
                // Later purchases with the same product are never examined.
                break;
            }
            // The flag is written only once. After the key exists, later updates never change it,
            // and the biometric view is set up only on that first write.
            if (!((SharedPreferences) adsPurchaseManager.primaryState).contains("purchased")) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) adsPurchaseManager.tertiaryState;
                editor.putBoolean("purchased", purchased);
                // commit writes synchronously, so the flag is stored before the view is set up.
                editor.commit();
                BiometricAuthCallback biometricAuthCallback = (BiometricAuthCallback) adsPurchaseManager.extraState;
                if (biometricAuthCallback != null) {
                    biometricAuthCallback.setupBiometricView();
                }
            }
        }
    }

    @Override
    public MappedValue apply(Object obj) {
        return (MappedValue) ((ValueMapper) this.target).map(obj);
    }

    @Override
    public void onReviewFinished(ReviewInfo reviewInfo) {
        android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) ((EventContext) this.target).payload;
        editor.putBoolean("review_given", true);
        editor.apply();
    }

    @Override
    public void forwardResult(ImageProxyHolder imageProxyHolder) {
        // kind 0 buffers the image, kind 1 discards any acquired image, and every other kind feeds
        // zero-shutter-lag control.
        switch (this.kind) {
            case 0: {
                EventBuffer eventBuffer = (EventBuffer) this.target;
                synchronized (eventBuffer.lock) {
                    // The pending count rises under the lock before processing starts, so other
                    // threads see the image as pending while it is processed.
                    eventBuffer.pendingCount++;
                }
                eventBuffer.process(imageProxyHolder);
                return;
            }
            case 1:
                try {
                    // A leftover acquired image is closed right away so it does not hold a buffer.
                    // IllegalStateException is ignored, and other exceptions are rethrown
                    // unchecked.
                    AutoCloseable acquiredImage = imageProxyHolder.acquireImage();
                    if (acquiredImage != null) {
                        CaptureDebug.enable();
                        AppLogger.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + ((Object) acquiredImage));
                        acquiredImage.close();
                    }
                } catch (IllegalStateException ignored) {
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                return;
            default: {
                ZslControl zslControl = (ZslControl) this.target;
                try {
                    ProxyImage image = imageProxyHolder.acquireImage();
                    if (image != null) {
                        zslControl.impl.addImage(image);
                    }
                } catch (IllegalStateException e) {
                    // Failure to acquire is only logged here, and a null image is skipped.
                    AppLogger.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            }
        }
    }

    /**
     * This returns 500 when the connection cannot be opened and 400 when the body cannot be
     * written. Redirects return their code with the Location URL, other non-200 codes return the
     * code alone, and 200 returns the wait parsed from the body.
     */
    public TransportResponse sendRequest(DialogHolder dialogHolder) throws IOException {
        CctBackend cctBackend = (CctBackend) this.target;
        String logTag = "TRuntime." + "CctTransportBackend";
        boolean loggable = Log.isLoggable(logTag, 4);
        URL url = (URL) dialogHolder.url;
        if (loggable) {
            Log.i(logTag, String.format("Making request to: %s", new Object[]{url}));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so the caller gets 301, 302 or 307 along with the
        // Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) dialogHolder.extra;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The body is gzip-compressed to match the Content-Encoding header. Closing the gzip
        // stream writes its trailer before the response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            ContentInfoWrapper contentInfo = cctBackend.contentInfo;
            LogRequest logRequest = (LogRequest) dialogHolder.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderConfig encoderConfig = (EncoderConfig) contentInfo.encoderConfig;
            JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            jsonValueWriter.writeValue(logRequest);
            jsonValueWriter.checkNotClosed();
            // This flush is required because the BufferedWriter is never closed. Without it,
            // buffered JSON would not reach the gzip stream before that stream closes.
            jsonValueWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            AppLogger.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            AppLogger.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        // An IOException from reading the status propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", new Object[]{responseCode}));
        }
        AppLogger.logHeader(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        String headerField = httpURLConnection.getHeaderField("Content-Encoding");
        AppLogger.logHeader(headerField, "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestWait = LogResponseReader.read(new BufferedReader(new InputStreamReader(responseStream))).value;
            return new TransportResponse(responseCode, null, nextRequestWait);
        }
    }

    @Override
    public Object runTask() {
        Object obj = this.target;
        switch (this.kind) {
            // Dropped-event rows are read inside a transaction and aggregated through the callback
            // into hashMap.
            case 16: {
                EventStore eventStore = (EventStore) obj;
                int defaultValue = DroppedEventsSummary.DEFAULT_VALUE;
                QueryOptions queryOptions = new QueryOptions(5, false);
                queryOptions.timeWindow = null;
                queryOptions.sourceMetrics = new ArrayList<>();
                queryOptions.globalMetrics = null;
                queryOptions.appNamespace = "";
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                DroppedEventsSummary summary;
                try {
                    summary = (DroppedEventsSummary) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new TaskCallback(eventStore, hashMap, queryOptions, 14));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return summary;
            }
            case 17: {
                EventStore eventStore = (EventStore) obj;
                // The cutoff is now minus windowMs. For example, now = 1,000,000 ms and a window
                // of 600,000 ms gives 400,000 ms.
                Integer num = (Integer) eventStore.runInTransaction(new CountLogEventsCallback(eventStore, eventStore.clock.now() - eventStore.config.windowMs, 0));
                return num;
            }
            case 18: {
                EventStore eventStore2 = (EventStore) ((EventStoreHolder) obj).store;
                SQLiteDatabase database = eventStore2.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so either both commit or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore2.clock.now()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                TransportContextsLoader transportContextsLoader = (TransportContextsLoader) obj;
                SQLiteDatabase database2 = ((EventStore) transportContextsLoader.store).getDatabase();
                database2.beginTransaction();
                ArrayList arrayList;
                try {
                    // The join returns only contexts that have at least one event. DISTINCT lists
                    // each of them once however many events it has.
                    Cursor cursor = database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (cursor.moveToNext()) {
                            DialogHolder contextBuilder = PersistedEvent.builder();
                            contextBuilder.setName(cursor.getString(1));
                            contextBuilder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text, and a null column stays null
                            // instead of becoming an empty array.
                            contextBuilder.value = extras == null ? null : Base64.decode(extras, 0);
                            arrayList.add(contextBuilder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, including when reading
                        // a row throws.
                        cursor.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the scheduler never runs
                // inside it.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    transportContextsLoader.scheduler.schedule((PersistedEvent) it.next(), 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Every choice cancels the SSL error handler, whichever button was pressed.
     */
    @Override
    public void onChoice(int which) {
        ((SslErrorHandler) this.target).cancel();
    }

    /**
     * position must be a valid index into the adapter items. Action 0 opens the module, and action
     * 1 shows a confirm dialog for purchased modules or a purchase dialog otherwise. Other actions
     * do nothing.
     */
    public void onItemClick(int action, int position) {
        ModulesActivity modulesActivity = (ModulesActivity) this.target;
        ModuleItem moduleItem = (ModuleItem) modulesActivity.toolAdapter.items.get(position);
        if (action == 0) {
            modulesActivity.startActivity(new Intent(modulesActivity, moduleItem.info.activityClass));
            return;
        }
        if (action == 1) {
            ModuleInfo moduleInfo = moduleItem.info;
            if (modulesActivity.settingsStore.purchasedModules.contains(moduleInfo.id)) {
                String title = modulesActivity.getString(2131951956);
                String confirmText = modulesActivity.getString(2131951669);
                String cancelText = modulesActivity.getString(2131951954);
                String message = moduleItem.message;
                ConfirmDialog confirmDialog = new ConfirmDialog(modulesActivity, message, title, confirmText, cancelText, true);
                confirmDialog.listener = new ActionDispatcher(9, modulesActivity, moduleItem);
                confirmDialog.show();
                return;
            }
            Object defaultHolder = DialogHolder.DEFAULT;
            String actionLabel = modulesActivity.getString(2131951979);
            String message = moduleItem.message;
            int iconResId = moduleItem.iconRes;
            DialogHolder dialogHolder = new DialogHolder(modulesActivity, message, actionLabel, iconResId);
            dialogHolder.callback = new TaskCallback(modulesActivity, moduleItem, dialogHolder, 2);
            dialogHolder.show();
        }
    }

    /**
     * The returned string is only a debug label. Kinds 7 and 8 and the default kind store the
     * completer for later completion, and the other kinds pass it to work on an executor.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        switch (this.kind) {
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                AppLogger.backgroundExecutor().execute(new WorkItem(6, confirmDialog, completer));
                // The uptime stamp tells one fetch apart from another in the label.
                return confirmDialog + " [fetch@" + SystemClock.uptimeMillis() + "]";
            case 7:
                SettableFuture settableFuture = (SettableFuture) this.target;
                settableFuture.completer = completer;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            case 8:
                ((SurfaceOutputImpl) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 14:
                AudioSource audioSource = (AudioSource) this.target;
                audioSource.executor.execute(new WorkItem(27, audioSource, completer));
                return "AudioSource-release";
            case 15:
                Deferred deferred = (Deferred) this.target;
                deferred.observe(false, true, new DeferredListener(completer, deferred));
                return "Deferred.asListenableFuture";
            case 21:
                SessionConfigurer sessionConfigurer = (SessionConfigurer) this.target;
                SessionTask sessionTask = new SessionTask(14, sessionConfigurer, completer);
                sessionConfigurer.executor.execute(sessionTask);
                return "updateSessionConfigAsync";
            case 24:
                FocusMeteringController focusMeteringController = (FocusMeteringController) this.target;
                SessionTask sessionTask2 = new SessionTask(20, focusMeteringController, completer);
                focusMeteringController.executor.execute(sessionTask2);
                return "cancelFocusAndMetering";
            default:
                RequestCompleteListener requestCompleteListener = (RequestCompleteListener) this.target;
                requestCompleteListener.completer = completer;
                return "RequestCompleteListener[" + requestCompleteListener.toString() + "]";
        }
    }

    @Override
    public void onChanged(Object obj) {
        ((ResultCallback) this.target).deliver(obj);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type exists only so callers can
        // write "throw sneakyThrow(e)". The cast is unchecked because of generic erasure, so the
        // original exception is thrown unchanged.
        throw (T) thrown;
    }
}
