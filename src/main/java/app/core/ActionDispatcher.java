package app.core;

import alerts.AlertDialogHost;
import app.ads.AdsPurchaseManager;
import app.ads.CaptureSession;
import app.ads.SyncCaptureSession;
import app.calculator.handlers.BiometricAuthCallback;
import billing.AcknowledgeRequest;
import callbacks.FailureCallback;
import camera.CameraTask;
import ui.ChoiceListener;
import androidx.camera.core.impl.DeferrableSurface;
import app.common.ImageProxyHolder;
import app.common.ResultListener;
import camera.SurfaceClosedException;
import camera.TagBundle;
import camera.VideoCaptureHolder;
import cameraprovider.CameraProviderLock;
import app.futures.Completer;
import app.futures.InitCallback;
import concurrent.AsyncResult;
import content.ContentInfoPair;
import app.dialogs.DialogHolder;
import events.EventPayload;
import app.persistence.PersistedEvent;
import eventstore.EventMapper;
import eventstore.EventRecord;
import app.storage.EventStore;
import eventstore.MetadataEntry;
import eventstore.QueryLimits;
import app.upload.EventStoreHolder;
import executor.CameraExecutor;
import futures.ChainedFuture;
import futures.FutureResult;
import futures.Futures;
import futures.ResultCallback;
import glutils.RenderMode;
import glutils.ThreadUtils;
import app.dialogs.DismissHandler;
import app.model.ModuleItem;
import callbacks.MenuItemListener;
import prefs.ReviewPrompt;
import prefs.SettingsStore;
import priorities.EventPriority;
import processor.SurfaceRenderer;
import providers.ProviderFactory;
import M1.a_2;
import app.billing.BillingResult;
import renderer.GlRenderer;
import renderer.RendererState;
import status.PayloadStatus;
import sync.ConfigListener;
import ui.ChoiceListener;
import ui.TextCallback;
import video.StreamUpdateCallback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;

import chaskaforyou.apps.calculatoractions.BrowserActivity;
import chaskaforyou.apps.calculatoractions.CameraActivity;
import chaskaforyou.apps.calculatoractions.MainActivity;
import chaskaforyou.apps.calculatoractions.ModulesActivity;
import chaskaforyou.apps.calculatoractions.NotesActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;
import chaskaforyou.apps.calculatoractions.VoiceActivity;
import chaskaforyou.apps.calculatoractions.service.CameraRecordingService;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Each instance serves one kind. target and arg must have the types that the matching branch casts
 * to, or the call fails with ClassCastException. Most methods send every unlisted kind to their
 * default branch.
 */
public final class ActionDispatcher
        implements
            InitCallback,
            ResultListener,
            ChoiceListener,
            TextCallback,
            MenuItemListener,
            DatabaseFunction,
            ConfigListener,
            EventMapper,
            ResultCallback {

    // Selects which of the callbacks below this instance implements.
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * For kind 22 the lock goes in arg and the initializer in target, matching the casts in
     * initialize.
     */
    public ActionDispatcher(CameraProviderLock lock, CameraXInitializer init) {
        this.kind = 22;
        this.arg = lock;
        this.target = init;
    }

    public ActionDispatcher(GlRenderer renderer, RenderConfig config) {
        this.kind = 17;
        this.target = renderer;
        this.arg = config;
    }

    /**
     * Nothing here ties kind to the types of target and arg.
     */
    public ActionDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target; this.arg = arg;
    }

    public ActionDispatcher(SurfaceRenderer renderer, RenderConfig config) {
        this.kind = 21;
        this.target = renderer;
        this.arg = config;
    }

    @Override
    public void onConfigChanged(ConfigInfo configInfo) {
        // Casts target and arg whatever the kind.
        GlRenderer renderer = (GlRenderer) this.target;

        // YUV is chosen only when both the provider and the new config are enabled.
        RenderMode mode = ((SurfaceRequestHolder) this.arg).provider.isEnabled() && configInfo.enabled ? RenderMode.YUV : RenderMode.DEFAULT;

        RendererState state = renderer.state;
        // The initialized flag is set and the render thread joined before the mode is compared.
        ThreadUtils.setFlag((AtomicBoolean) state.initialized, true);
        ThreadUtils.joinThread((Thread) state.renderThread);

        // The mode is reapplied to the current surface only when it changes.
        if ((RenderMode) state.mode != mode) {
            state.mode = mode;
            state.applyMode(state.surface);
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (this.kind) {
            case 0:
                CameraXInitializer initializer = (CameraXInitializer) this.target;
                // The start time is taken on the calling thread, before the task is queued on the
                // initializer's executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                CameraRecordingService service = (CameraRecordingService) this.arg;
                Executor executor = initializer.executor;
                executor.execute(new CameraInitTask(initializer, service, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";

            case 2:
                SurfaceRequestHolder request = (SurfaceRequestHolder) this.target;
                ((AtomicReference) this.arg).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";

            case 17:
                GlRenderer glRenderer = (GlRenderer) this.target;
                glRenderer.submit(new CameraTask(glRenderer, (RenderConfig) this.arg, completer), new FailureCallback(4));
                return "Init GlRenderer";
            // Returns the same label as the GlRenderer branch.
            case 21:
                SurfaceRenderer surfaceRenderer = (SurfaceRenderer) this.target;
                surfaceRenderer.submit(new CameraTask(surfaceRenderer, (RenderConfig) this.arg, completer), new FailureCallback(4));
                return "Init GlRenderer";

            case 22:
                CameraProviderLock providerLock = (CameraProviderLock) this.arg;
                CameraXInitializer providerInitializer = (CameraXInitializer) this.target;
                // The future chain is built while holding the provider lock, so callers sharing
                // that lock build their chains one at a time.
                synchronized (providerLock.lock) {
                    ChainedFuture future = ChainedFuture.from(FutureResult.PENDING);
                    ProviderFactory factory = new ProviderFactory(providerInitializer, 2);
                    MultiTaskRunner runner = new MultiTaskRunner(factory, 13);
                    CameraExecutor callbackExecutor = Logs.ioExecutor();
                    Futures.addCallback(
                            Futures.transform(future, runner, callbackExecutor),
                            new ConfirmDialog(29, completer, providerInitializer),
                            Logs.ioExecutor()
                    );
                }
                return "ProcessCameraProvider-initializeCameraX";
            // The tag is keyed by the completer's hash. The cancellation task and the capture
            // callback share one cancelled flag, and the listener is registered before the
            // callback is added.
            default:
                Integer hash = completer.hashCode();
                VideoCaptureHolder holder = (VideoCaptureHolder) this.arg;
                ((TagBundle) holder.sessionBuilder.tagBundle).tags.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
                AtomicBoolean cancelled = new AtomicBoolean(false);
                StreamUpdateCallback callback = new StreamUpdateCallback(cancelled, completer, holder);
                completer.addCancellationListener(new CameraTask(cancelled, holder, callback, 14), Logs.ioExecutor());
                holder.sessionBuilder.addCaptureCallback(callback);
                // With a completer hash of 255 the label is
                // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
        }
    }

    @Override
    public Object executeDeferred() {
        switch (this.kind) {
            case 24:
                EventStore store = (EventStore) ((EventStoreHolder) this.target).store;
                Iterable ids = (Iterable) this.arg;
                // No statement runs when the id collection is empty.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                break;

            default:
                EventStoreHolder holder = (EventStoreHolder) this.target;
                // Values must be Integer. Each is widened to long, and every key is marked
                // INVALID_PAYLOD in the fallback store.
                HashMap payloads = (HashMap) this.arg;
                Iterator iterator = payloads.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    long payloadId = ((Integer) entry.getValue()).intValue();
                    PayloadStatus status = PayloadStatus.INVALID_PAYLOD;
                    String id = (String) entry.getKey();
                    EventStore fallback = (EventStore) holder.fallbackStore;
                    fallback.markPayload(payloadId, status, id);
                }
                break;
        }

        return null;
    }

    @Override
    public AsyncResult apply(Object input) {
        switch (this.kind) {
            case 27:
                CaptureSession session = (CaptureSession) this.target;
                // The session is released and the surfaces closed before the asynchronous release
                // future is returned.
                session.release();
                ((SessionCloser) this.arg).closeSurfaces();
                return session.releaseAsync();
            default:
                List surfaces = (List) input;
                SyncCaptureSession syncSession = (SyncCaptureSession) this.target;
                Logs.log("SyncCaptureSessionBase", "[" + syncSession + "] getSurface done with results: " + surfaces);

                // An empty list yields a failed future instead of opening a session.
                if (surfaces.isEmpty()) {
                    return new FutureResult(new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
                }

                // The surface list in arg must be index-aligned with the results, because the
                // first null result selects the surface reported as closed. Later nulls are not
                // reported.
                if (surfaces.contains(null)) {
                    int index = surfaces.indexOf(null);
                    DeferrableSurface surface = (DeferrableSurface) ((ArrayList) this.arg).get(index);
                    SurfaceClosedException closed = new SurfaceClosedException("Surface closed", surface);
                    return new FutureResult(closed, 1);
                } else {
                    return Futures.immediateFuture(surfaces);
                }
        }
    }

    @Override
    public void forwardResult(ImageProxyHolder image) {
        switch (this.kind) {
            case 1:
                CaptureResult res = (CaptureResult) this.target;
                ((ResultListener) this.arg).forwardResult(res);
                break;
            default:
                ContentInfoPair pair;
                pair = (ContentInfoPair) this.target;
                ((ResultListener) this.arg).forwardResult(pair);
                break;
        }
    }

    @Override
    public void onToggled(boolean enabled) {
        switch (this.kind) {
            case 5:
                BrowserActivity browser = (BrowserActivity) this.target;
                // Only an enabled state shows the banner; a disabled state changes nothing here.
                if (enabled) {
                    AdView browserAd = browser.adView;
                    ((AdsPurchaseManager) this.arg).showBanner(browserAd);
                }
                break;
            case 8:
                MainActivity main = (MainActivity) this.target;
                if (enabled) {
                    AdView mainAd = main.adView;
                    ((AdsPurchaseManager) this.arg).showBanner(mainAd);
                }
                break;

            default:
                StorageActivity storage = (StorageActivity) this.target;
                // The cache is cleared and the files reloaded whichever way the toggle goes.
                storage.helper.hideLoading();
                if (enabled) {
                    Toast.makeText(storage, storage.getString(2131951743), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(storage, storage.getString(2131951742), Toast.LENGTH_SHORT).show();
                }

                storage.loadFiles();
                SettingsStore trash = storage.trashPrefs;
                // The trash entry is keyed by the file's bare name, not its path.
                trash.editor.remove(((File) this.arg).getName());
                storage.trashPrefs.editor.apply();
                break;
        }
    }

    @Override
    public void onChoice(int choice) {
        switch (this.kind) {
            case 4:
                BrowserActivity browser = (BrowserActivity) this.target;
                // Choice 0 opens this app's system details screen through a "package:<name>" URI,
                // and choice 1 retries the download. Other choices do nothing.
                if (choice == 0) {
                    ((ConfirmDialog) this.arg).show();
                    Intent browserSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Intent browserIntent = browserSettings.addFlags(268435456).setData(Uri.fromParts("package", browser.getPackageName(), (String) null));
                    browser.startActivity(browserIntent);
                } else if (choice == 1) {
                    browser.startDownload();
                }
                break;
            case 9:
                ModulesActivity modules = (ModulesActivity) this.target;
                // Only choice 1 removes the tool's key and refreshes the list.
                if (choice == 1) {
                    SettingsStore store = modules.settingsStore;
                    store.editor.remove(((ModuleItem) this.arg).info.key);
                    store.editor.apply();
                    modules.refreshTools();
                }
                break;
            case 10:
                NotesActivity notes = (NotesActivity) this.target;
                // -1 closes the screen, 0 opens the app details screen and 1 reloads the notes.
                if (choice == -1) {
                    notes.finish();
                } else if (choice == 0) {
                    ((ConfirmDialog) this.arg).show();
                    Intent notesSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Intent notesIntent = notesSettings.addFlags(268435456).setData(Uri.fromParts("package", notes.getPackageName(), (String) null));
                    notes.startActivity(notesIntent);
                } else if (choice == 1) {
                    notes.loadNotes();
                }
                break;
            case 13:
                StorageActivity storage = (StorageActivity) this.target;
                if (choice == -1) {
                    storage.finish();
                } else if (choice == 0) {
                    ((ConfirmDialog) this.arg).show();
                    Intent storageSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Intent storageIntent = storageSettings.addFlags(268435456).setData(Uri.fromParts("package", storage.getPackageName(), (String) null));
                    storage.startActivity(storageIntent);
                } else if (choice == 1) {
                    storage.loadFiles();
                }
                break;
            default:
                ReviewPrompt prompt = (ReviewPrompt) this.target;
                if (choice == 1) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prompt.editor;
                    editor.putBoolean("review_given", true);
                    editor.apply();
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    MainActivity host = (MainActivity) this.arg;
                    Uri marketUri = Uri.parse("market://details?id=" + host.getPackageName());
                    viewIntent.setData(marketUri);
                    try {
                        host.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                break;
        }
    }

     @Override
     public void onTextSubmitted(String text) {
         // Null text is ignored. In the preference branches the value is saved only when lookup
         // returns null. Otherwise a toast is shown, the dialog is dismissed and nothing is
         // stored.
         switch (this.kind) {
             case 6:
                 CameraActivity camera = (CameraActivity) this.target;
                 if (text != null) {
                     if (camera.mediaStore.lookup(text) == null) {
                         SettingsStore cameraStore = camera.mediaStore;
                         cameraStore.editor.putString("camera", text);
                         camera.mediaStore.editor.apply();
                         camera.cameraSwitchIcon.setImageResource(2131230924);
                     } else {
                         Toast.makeText(camera, camera.getString(2131951928), Toast.LENGTH_SHORT).show();
                         ((DialogHolder) this.arg).dismiss();
                     }
                 }
                 break;
             case 7:
                 MainActivity main = (MainActivity) this.target;
                 if (text != null) {
                     if (main.preferences.lookup(text) == null) {
                         main.preferences.editor.putString("hidden_tools", text);
                         main.preferences.editor.apply();
                         // After the hidden tools value is saved, a confirmation dialog with a
                         // biometric callback follows.
                         ConfirmDialog dialog = new ConfirmDialog(
                                 main,
                                 main.getString(2131951894),
                                 main.getString(2131951931),
                                 (String) null,
                                 main.getString(2131951915),
                                 true
                         );
                         dialog.listener = new BiometricAuthCallback(main, 2);
                         dialog.show();
                     } else {
                         Toast.makeText(main, main.getString(2131951928), Toast.LENGTH_SHORT).show();
                         ((DialogHolder) this.arg).dismiss();
                     }
                 }
                 break;
             case 11:
                 NotesActivity notes = (NotesActivity) this.target;
                 if (text != null) {
                     if (notes.settings.lookup(text) == null) {
                         SettingsStore notesStore = notes.settings;
                         notesStore.editor.putString("notes", text);
                         notes.settings.editor.apply();
                         notes.notesToggle.setImageResource(2131230924);
                     } else {
                         Toast.makeText(notes, notes.getString(2131951928), Toast.LENGTH_SHORT).show();
                         ((DialogHolder) this.arg).dismiss();
                     }
                 }
                 break;
             case 12:
                 StorageActivity gallery = (StorageActivity) this.target;
                 if (text != null) {
                     if (gallery.appPrefs.lookup(text) == null) {
                         SettingsStore galleryStore = gallery.appPrefs;
                         galleryStore.editor.putString("gallery", text);
                         gallery.appPrefs.editor.apply();
                         gallery.galleryToggle.setImageResource(2131230924);
                     } else {
                         Toast.makeText(gallery, gallery.getString(2131951928), Toast.LENGTH_SHORT).show();
                         ((DialogHolder) this.arg).dismiss();
                     }
                 }
                 break;
             case 14:
                 StorageActivity storage = (StorageActivity) this.target;
                 if (text != null) {
                     // The name resolves against the current folder. mkdir creates only one level,
                     // so a name whose parent folders are missing ends in the failure toast.
                     File folder = new File(storage.currentFolder, text);
                     if (folder.exists()) {
                         Toast.makeText(storage, storage.getString(2131951752), Toast.LENGTH_SHORT).show();
                         // Showing the dialog again is best effort, and any exception is dropped.
                         try {
                             ((AlertDialogHost) ((DialogHolder) this.arg).dialog).show();
                         } catch (Exception ignored) {
                         }
                     } else if (folder.mkdir()) {
                         storage.loadFiles();
                     } else {
                         Toast.makeText(storage, storage.getString(2131952005), Toast.LENGTH_SHORT).show();
                         try {
                             ((AlertDialogHost) ((DialogHolder) this.arg).dialog).show();
                         } catch (Exception ignored) {
                         }
                     }
                 }
                 break;
             default:
                 VoiceActivity voice = (VoiceActivity) this.target;
                 if (text != null) {
                     if (voice.appPrefs.lookup(text) == null) {
                         SettingsStore voiceStore = voice.appPrefs;
                         voiceStore.editor.putString("voice_recorder", text);
                         voice.appPrefs.editor.apply();
                         voice.recorderToggle.setImageResource(2131230924);
                     } else {
                         Toast.makeText(voice, voice.getString(2131951928), Toast.LENGTH_SHORT).show();
                         ((DialogHolder) this.arg).dismiss();
                     }
                 }
                 break;
         }
     }

    public void onPurchasesUpdated(
            BillingResult value,
            List list) {

        AdsPurchaseManager manager = (AdsPurchaseManager) this.target;
        Context context = (Context) this.arg;

        // A zero response code with a null list falls through to the last branch and reports -3.
        if (value.responseCode == 0 && list != null) {
            boolean purchasedProduct = false;
            for (Object item : list) {
                Purchase purchase = (Purchase) item;
                if (purchase.a().contains("calculator_actions_pro_version")) {
                    purchasedProduct = true;
                    String purchaseToken = null;

                    JSONObject orderJson = purchase.c;
                    // An acknowledgement is sent only when purchaseState is not 4 and acknowledged
                    // is false. A missing purchaseState counts as 1, and a missing acknowledged
                    // flag counts as true, so no request goes out in that case.
                    if (orderJson.optInt("purchaseState", 1) != 4
                            && !orderJson.optBoolean("acknowledged", true)) {

                        // The "token" key wins, and "purchaseToken" is read only when "token" is
                        // absent.
                        purchaseToken = orderJson.optString("token", orderJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest();
                        acknowledgeRequest.purchaseToken = purchaseToken;

                        DismissHandler acknowledgeListener = new DismissHandler(16);

                        a_2 purchaseClient = (a_2) manager.contextOrListener;
                        purchaseClient.acknowledgePurchase(acknowledgeRequest, acknowledgeListener);
                    }
                    // Stops at the first purchase for the pro product, so at most one
                    // acknowledgement is sent per update.
                    break;
                }
            }

            // Written on every successful update, so the flag is reset to false when the list
            // lacks the pro product.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) manager.tertiaryState;
            editor.putBoolean("purchased", purchasedProduct);
            editor.apply();

            // The callback gets 0 for a purchase, -1 for a successful update without one, -2 for
            // response code 1 and -3 for any other outcome. It may be null.
            if (purchasedProduct) {
                Toast.makeText(context, context.getString(2131951938), Toast.LENGTH_SHORT).show();
                ChoiceListener callback = (ChoiceListener) manager.quaternaryState;
                if (callback != null) {
                    callback.onChoice(0);
                }
            } else {
                Toast.makeText(context, context.getString(2131951941), Toast.LENGTH_SHORT).show();
                ChoiceListener callback = (ChoiceListener) manager.quaternaryState;
                if (callback != null) {
                    callback.onChoice(-1);
                }
            }

        } else if (value.responseCode == 1) {
            Toast.makeText(context, context.getString(2131951937), Toast.LENGTH_SHORT).show();
            ChoiceListener callback = (ChoiceListener) manager.quaternaryState;
            if (callback != null) {
                callback.onChoice(-2);
            }
        } else {
            Toast.makeText(context, context.getString(2131951726), Toast.LENGTH_SHORT).show();
            ChoiceListener callback = (ChoiceListener) manager.quaternaryState;
            if (callback != null) {
                callback.onChoice(-3);
            }
        }
    }

    @Override
    public Object applyToDatabase(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStore store = (EventStore) this.target;
        // The limit caps the total across all priority queries, not each query.
        int limit = store.limits.max;
        PersistedEvent event = (PersistedEvent) this.arg;
        ArrayList records = store.queryEvents(database, event, limit);
        EventPriority[] priorities = EventPriority.values();
        int priorityIndex = 0;

        // Events of the event's own priority are fetched first with the full limit, then each
        // other priority, in enum order, gets only the room left. With a max of 100 and 70
        // own-priority rows, the next priority may add at most 30; once the list is full, the
        // remaining priorities are skipped.
        while (true) {
            // Fill the remaining room with events of the other priorities.
            if (priorityIndex < priorities.length) {
                EventPriority priority = priorities[priorityIndex];
                if (priority != event.priority) {
                    int size = records.size();
                    QueryLimits limits = store.limits;
                    int remaining = limits.max - size;
                    if (remaining > 0) {
                        DialogHolder builder = PersistedEvent.builder();
                        String name = event.name;
                        builder.setName(name);
                        if (priority == null) {
                            throw new NullPointerException("Null priority");
                        }
                        builder.priority = priority;
                        builder.value = event.value;
                        PersistedEvent query = builder.build();
                        ArrayList more = store.queryEvents(database, query, remaining);
                        records.addAll(more);
                        priorityIndex += 1;
                        continue;
                    }
                } else {
                    priorityIndex += 1;
                    continue;
                }
            }

            HashMap metadata = new HashMap();
            // Builds a comma-separated id list. Records with ids 4, 9 and 12 give "event_id IN
            // (4,9,12)"; no comma follows the last id.
            StringBuilder selection = new StringBuilder("event_id IN (");
            int recordIndex = 0;

            while (true) {
                if (recordIndex < records.size()) {
                    selection.append(((EventRecord) records.get(recordIndex)).id);
                    if (recordIndex < records.size() - 1) {
                        selection.append(',');
                    }
                    recordIndex += 1;
                    continue;
                }

                selection.append(')');
                String where = selection.toString();
                String[] columns = new String[]{"event_id", "name", "value"};
                Cursor cursor = database.query("event_metadata", columns, where, (String[]) null, (String) null, (String) null, (String) null);

                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Metadata rows are grouped per event id, with one set created on the
                        // first row seen for that id.
                        Set<MetadataEntry> entries = (Set) metadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet();
                            metadata.put(eventId, entries);
                        }

                        MetadataEntry entry = new MetadataEntry(cursor.getString(1), cursor.getString(2));
                        entries.add(entry);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    cursor.close();
                }

                // Records with metadata are replaced in place by a copy that keeps the same id and
                // time and carries a payload rebuilt with every metadata pair. Records with none
                // keep their original object.
                ListIterator iterator = records.listIterator();

                while (iterator.hasNext()) {
                    EventRecord record = (EventRecord) iterator.next();
                    if (metadata.containsKey(record.id)) {
                        AdsPurchaseManager payloadBuilder = record.event.create();
                        long recordId = record.id;

                        for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(recordId)) {
                            payloadBuilder.putMetadata(entry.name, entry.value);
                        }

                        EventPayload payload = payloadBuilder.buildEventRecord();
                        EventRecord updated = new EventRecord(recordId, record.time, payload);
                        iterator.set(updated);
                    }
                }

                return records;
            }
        }
    }
}
