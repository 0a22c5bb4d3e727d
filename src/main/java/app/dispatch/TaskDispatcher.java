/*
 * Routes many unrelated callbacks through one object: each listener method switches on the kind
 * fixed at construction, so one instance does different work depending on which interface a caller
 * uses. create returns, per kind, what a Firebase registrar builds from the container or a shared
 * executor. apply runs SQLite steps for the transport event store, and loadExtractorConstructor
 * finds media3 extractor constructors by reflection. d reacts to a boolean flag by starting
 * Facebook SDK subsystems. Some branches build further dispatchers: apply kind 25 hands a kind 29
 * instance to DbHelper.query as its row reader, and d kind 7 registers kinds 20, 21 and 22.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.g4_2;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import analytics.ComponentBuilder;
import analytics.ComponentHolder;
import batching.CollectionUtils;
import builders.EventBuilder;
import bundles.ParseResult;
import bundles.ServiceFactory;
import checks.Checks;
import comparators.ReportComparator;
import components.ComponentKey;
import components.ExecutorProvider;
import components.ResultCallback;
import config.ConfigCallback;
import config.CrashShieldParser;
import contexts.EventFactory;
import crash.CrashHandler;
import errors.DbTimeoutException;
import events.BundleParser;
import executors.ExecutorHolder;
import extractor.ExtractorFactory;
import extractor.ExtractorFlags;
import extractor.ExtractorLoader;
import flush.EventFlusher;
import guard.ExceptionGuard;
import identity.AppIdentity;
import keys.KeyConstants;
import listeners.ValueListener;
import monitor.ThreadMonitor;
import persistence.DbHelper;
import persistence.DbOperation;
import priority.PriorityMapper;
import reactive.ErrorListener;
import reportdata.ErrorReport;
import reports.ReportFiles;
import reports.ReportStore;
import requests.GraphRequestBuilder;
import results.ResultHandler;
import sessions.SessionRecorder;
import sessions.SessionScheduler;
import settings.AppSettingsHolder;
import shield.CrashShieldReport;
import sorting.SortUtils;
import tracking.ActivityTracker;
import tracks.ParsedBundle;
import transport.DbTrace;
import transport.TraceListener;
import versions.ComponentBundle;
import versions.RegisteredComponent;
import versions.SingletonHolder;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback type for many listener interfaces; the behaviour of each callback is chosen by {@code kind}.
 */
public final class TaskDispatcher implements OnSuccessListener, ServiceFactory, ExtractorLoader, ResultHandler, ValueListener, com.facebook.internal.g_2, TraceListener, DbOperation, ErrorListener, BundleParser, ResultCallback {

    /**
     * Chosen once and read by every switch below; the numbering is per method, so kind 0 means the
     * Abt registrar in create but a Throwable cast in accept, and any value not listed, including
     * negatives, takes that method's default branch.
     */
    public final int kind;

    /**
     * The only constructor that lets the caller pick the kind; the dispatchers built inside apply
     * and d use it.
     */
    public TaskDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Fixes kind to 1 whatever the arguments are, so create on this instance returns the executor
     * held in ExecutorsRegistrar.a.
     */
    public TaskDispatcher(ComponentBuilder builder, int i, long l) {
        this.kind = 1;
    }

    /**
     * Fixes kind to 0 whatever the arguments are, so create on this instance returns
     * AbtRegistrar.a(container).
     */
    public TaskDispatcher(ComponentBuilder builder, long l, int i) {
        this.kind = 0;
    }

    @Override
    public final Object create(g4_2 container) {
        // Kinds 1 to 3 cast an executor held by ExecutorsRegistrar to ScheduledExecutorService, so
        // a field holding another type fails with ClassCastException; kind 10 and above, and
        // negatives, reach FirebaseSessionsRegistrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                // Reading the static field makes the JVM initialize ExecutorsRegistrar before
                // ExecutorHolder.INSTANCE is returned, even though the value itself is not
                // returned.
                ExecutorProvider executorProvider = ExecutorsRegistrar.a;
                return ExecutorHolder.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                return FirebasePerfRegistrar.a(container);
            case 9:
                // Gathers every registered RegisteredComponent the container knows of; the set
                // goes into the bundle together with one process-wide holder.
                Set set = container.b(ComponentKey.of(RegisteredComponent.class));
                SingletonHolder singletonHolder = SingletonHolder.instance;
                // Double-checked creation: if two threads both see null, only the first one into
                // the lock creates the holder, and the second re-reads the field inside the lock
                // and reuses that holder.
                if (singletonHolder == null) {
                    synchronized (SingletonHolder.class) {
                        singletonHolder = SingletonHolder.instance;
                        if (singletonHolder == null) {
                            singletonHolder = new SingletonHolder(0);
                            SingletonHolder.instance = singletonHolder;
                        }
                    }
                }
                // A new bundle is made on each call, but every bundle shares the same
                // SingletonHolder.
                return new ComponentBundle(set, singletonHolder);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    // Values are only cast or read; nothing further is done with them.
    @Override
    public final void accept(Object obj) {
        // A plain cast accepts null, but kinds 4, 5, 7, 9, the default and kind 8 call a method on
        // the value, so null throws NullPointerException there; a value of the wrong type throws
        // ClassCastException in every branch.
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                return;
            case 1:
                Throwable throwable2 = (Throwable) obj;
                return;
            case 2:
                String str = (String) obj;
                return;
            case 3:
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
                return;
            case 4:
                ((Throwable) obj).getMessage();
                return;
            case 5:
                ((Throwable) obj).getMessage();
                return;
            case 6:
                Boolean bool = (Boolean) obj;
                return;
            case 7:
                ((Throwable) obj).getMessage();
                return;
            case 8:
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse2 = (FetchEligibleCampaignsResponse) obj;
                String.format(Locale.US, "Successfully fetched %d messages from backend", Integer.valueOf(fetchEligibleCampaignsResponse2.getMessagesList().size()));
                return;
            case 9:
                ((Throwable) obj).getMessage();
                return;
            default:
                ((Throwable) obj).getMessage();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 25 to 28 each have their own step; kind 29, the one apply kind 25 creates, and
        // every other kind read a cursor of transport contexts into a list.
        switch (this.kind) {
            case 25:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                DbTrace trace = DbHelper.trace;
                // The join keeps only contexts that have at least one event row (e.context_id =
                // t._id), and DISTINCT lists each such context once however many events point to
                // it. Columns come back as 0 _id, 1 backend_name, 2 priority, 3 extras, the layout
                // the default branch reads.
                return (List) DbHelper.query(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskDispatcher(29));
            case 26:
                Throwable th = (Throwable) obj;
                DbTrace trace2 = DbHelper.trace;
                // Kinds 26 and 28 never return: the cause is wrapped, keeping it as the cause, and
                // thrown as DbTimeoutException with a message naming which wait ran out.
                throw new DbTimeoutException("Timed out while trying to open db.", th);
            case 27:
                Cursor cursor = (Cursor) obj;
                DbTrace trace3 = DbHelper.trace;
                // Reads only the first column of the first row; a cursor holding one row with 42
                // yields 42L, and an empty cursor yields 0L rather than null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 28:
                Throwable th2 = (Throwable) obj;
                DbTrace trace4 = DbHelper.trace;
                throw new DbTimeoutException("Timed out while trying to acquire the lock.", th2);
            default:
                Cursor cursor2 = (Cursor) obj;
                DbTrace trace5 = DbHelper.trace;
                ArrayList arrayList = new ArrayList();
                // Builds one event per row; column 0 (_id) is skipped, so two rows that differ
                // only in _id produce equal-looking events.
                while (cursor2.moveToNext()) {
                    EventBuilder eventBuilder = EventFactory.create();
                    eventBuilder.setName(cursor2.getString(1));
                    // The stored integer goes through PriorityMapper.fromValue, so the column must
                    // hold a value that mapper accepts.
                    eventBuilder.setPriority(PriorityMapper.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // Extras are stored as Base64 text; a null column gives null extras, and text
                    // that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
                    eventBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(eventBuilder.build());
                }
                return arrayList;
        }
    }

    /**
     * Errors passed here go no further.
     */
    @Override
    public final void onError(Exception exc) {
    }

    /**
     * Kind 2 looks up FLAC support and any other kind looks up MIDI; a class that cannot be found
     * throws ClassNotFoundException to the caller, and a class that is not an ExtractorFactory
     * fails in asSubclass with ClassCastException.
     */
    public final Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 2:
                int[] order = ExtractorFlags.order;
                // invoke(null) calls the static isAvailable; Boolean.TRUE.equals also copes with a
                // null result. The FlacExtractor(int) constructor is returned only on true,
                // otherwise null, so callers must handle a null constructor.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
                        ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ExtractorFactory.class).getConstructor(int.class)
                        : null;
            default:
                int[] order2 = ExtractorFlags.order;
                // Looks up the no-argument constructor, unlike the FLAC branch, which takes an
                // int.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ExtractorFactory.class).getConstructor();
        }
    }

    @Override
    public final void d(boolean enabled) {
        // Most branches act only when the flag is true and run inside an ExceptionGuard pattern:
        // skipped when isDisabled reports the class, with any Throwable reported against that
        // class instead of thrown. Kinds 12, 22 and above take the default branch.
        switch (this.kind) {
            case 7: {
                FacebookSdk sdk = FacebookSdk.a;
                // Registers nothing unless the flag is true and i0_2.b() also returns true.
                if (enabled && com.facebook.i0_2.b()) {
                    FeatureManager featureManager = FeatureManager.a;
                    com.facebook.internal.h_2 crashReport = com.facebook.internal.h_2.CrashReport;
                    // Each new dispatcher is paired with one report feature and passed to l_2.c;
                    // kinds 20 and 21 have their own branches in this method, while kind 22 falls
                    // to the default one.
                    TaskDispatcher crashCallback = new TaskDispatcher(20);
                    com.facebook.internal.l_2.c(new com.facebook.internal.i_2(crashCallback, crashReport));
                    com.facebook.internal.h_2 errorReport = com.facebook.internal.h_2.ErrorReport;
                    TaskDispatcher errorCallback = new TaskDispatcher(21);
                    com.facebook.internal.l_2.c(new com.facebook.internal.i_2(errorCallback, errorReport));
                    com.facebook.internal.h_2 anrReport = com.facebook.internal.h_2.AnrReport;
                    TaskDispatcher anrCallback = new TaskDispatcher(22);
                    com.facebook.internal.l_2.c(new com.facebook.internal.i_2(anrCallback, anrReport));
                }
                return;
            }
            case 8: {
                FacebookSdk sdk = FacebookSdk.a;
                if (enabled && !ExceptionGuard.isDisabled(com.facebook.appevents.o_2.class)) {
                    try {
                        com.facebook.appevents.n_2 listener = new com.facebook.appevents.n_2();
                        // The listener is added to o_2.e before o_2.c() runs, so it is already in
                        // that collection when the call happens.
                        com.facebook.internal.o_2.e.add(listener);
                        com.facebook.internal.o_2.c();
                    } catch (Throwable th) {
                        ExceptionGuard.report(com.facebook.appevents.o_2.class, th);
                    }
                }
                return;
            }
            case 9: {
                FacebookSdk sdk = FacebookSdk.a;
                return;
            }
            case 10: {
                FacebookSdk sdk = FacebookSdk.a;
                return;
            }
            case 11: {
                FacebookSdk sdk = FacebookSdk.a;
                return;
            }
            case 13:
                if (enabled && !ExceptionGuard.isDisabled(EventFlusher.class)) {
                    try {
                        try {
                            // An Exception from execute is caught by the inner handler and goes no
                            // further; only an Error or other Throwable reaches the outer handler
                            // and is reported to ExceptionGuard.
                            FacebookSdk.c().execute(new com.facebook.appevents.c_2(4));
                        } catch (Exception exception) {
                            FacebookSdk sdk = FacebookSdk.a;
                        }
                    } catch (Throwable th) {
                        ExceptionGuard.report(EventFlusher.class, th);
                    }
                }
                return;
            case 14:
                if (enabled) {
                    AppIdentity appIdentity = AppIdentity.INSTANCE;
                    if (!ExceptionGuard.isDisabled(AppIdentity.class)) {
                        try {
                            // The static flag is set before refresh runs, so code reading
                            // AppIdentity.enabled during the refresh already sees true.
                            AppIdentity.enabled = true;
                            AppIdentity.INSTANCE.refresh();
                        } catch (Throwable th) {
                            ExceptionGuard.report(AppIdentity.class, th);
                        }
                    }
                }
                return;
            case 15:
                if (enabled) {
                    AppSettingsHolder appSettingsHolder = AppSettingsHolder.INSTANCE;
                    if (!ExceptionGuard.isDisabled(AppSettingsHolder.class)) {
                        try {
                            // Only a new c_2(10) is handed to y_2.T0; nothing else in this branch
                            // changes state.
                            com.facebook.internal.y_2.T0(new com.facebook.appevents.c_2(10));
                        } catch (Throwable th) {
                            ExceptionGuard.report(AppSettingsHolder.class, th);
                        }
                    }
                }
                return;
            case 16:
                if (enabled) {
                    ThreadMonitor threadMonitor = ThreadMonitor.INSTANCE;
                    if (!ExceptionGuard.isDisabled(ThreadMonitor.class)) {
                        try {
                            // As with AppIdentity, the flag is set before start is called.
                            ThreadMonitor.enabled = true;
                            ThreadMonitor.INSTANCE.start();
                        } catch (Throwable th) {
                            ExceptionGuard.report(ThreadMonitor.class, th);
                        }
                    }
                }
                return;
            case 17:
                if (enabled) {
                    ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                    if (!ExceptionGuard.isDisabled(ActivityTracker.class)) {
                        try {
                            // isTracking is an atomic flag set to true before startTracking runs.
                            ActivityTracker.isTracking.set(true);
                            ActivityTracker.startTracking();
                        } catch (Throwable th) {
                            ExceptionGuard.report(ActivityTracker.class, th);
                        }
                    }
                }
                return;
            case 18:
                if (enabled) {
                    LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;
                    try {
                        // Keeps the JSONException handler reachable for the compiler.
                        if (false) {
                            throw (JSONException) null;
                        }
                        // Builds a GET request whose path is the value of FacebookSdk.b() followed
                        // by /cloudbridge_settings, with ConfigCallback(0) receiving the response.
                        ConfigCallback configCallback = new ConfigCallback(0);
                        GraphRequest request = new GraphRequest(null,
                                Checks.concat(FacebookSdk.b(), "/cloudbridge_settings"), null, HttpMethod.GET,
                                configCallback);
                        com.facebook.z_2 shared = com.facebook.internal.q_2.d;
                        FacebookSdk.g(behavior);
                        request.d();
                    } catch (JSONException e) {
                        com.facebook.z_2 shared = com.facebook.internal.q_2.d;
                        com.facebook.appevents.j_2.o0(e);
                        FacebookSdk.g(behavior);
                    }
                }
                return;
            case 19: {
                String key = KeyConstants.DEFAULT_KEY;
                if (enabled) {
                    // The only branch that also acts on false: ReportStore.enabled follows the
                    // flag both ways, and each direction has its own guard.
                    ReportStore reportStore = ReportStore.INSTANCE;
                    if (!ExceptionGuard.isDisabled(ReportStore.class)) {
                        try {
                            ReportStore.enabled.set(true);
                        } catch (Throwable th) {
                            ExceptionGuard.report(ReportStore.class, th);
                        }
                    }
                } else {
                    ReportStore reportStore = ReportStore.INSTANCE;
                    if (!ExceptionGuard.isDisabled(ReportStore.class)) {
                        try {
                            ReportStore.enabled.set(false);
                        } catch (Throwable th) {
                            ExceptionGuard.report(ReportStore.class, th);
                        }
                    }
                }
                return;
            }
            case 20:
                if (enabled) {
                    // Holding CrashHandler.lock means only the first call wraps the current
                    // default handler; later calls find CrashHandler.handler set and skip, so the
                    // handler never wraps itself.
                    synchronized (CrashHandler.lock) {
                        FacebookSdk sdk = FacebookSdk.a;
                        if (com.facebook.i0_2.b()) {
                            com.facebook.z_2.q();
                        }
                        if (CrashHandler.handler == null) {
                            CrashHandler crashHandler = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                            CrashHandler.handler = crashHandler;
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                        }
                    }
                    FeatureManager featureManager = FeatureManager.a;
                    if (FeatureManager.b(com.facebook.internal.h_2.CrashShield)) {
                        Checks.shieldEnabled = true;
                        if (com.facebook.i0_2.b() && !com.facebook.internal.y_2.r0()) {
                            // Uploads the stored crash-shield reports in one batch.
                            File reportDir = ReportFiles.getReportDir();
                            File[] files;
                            // A missing directory or a failed listFiles both become an empty
                            // array, so the loop runs zero times and no batch is sent.
                            if (reportDir == null) {
                                files = new File[0];
                            } else {
                                files = reportDir.listFiles(new com.facebook.internal.x_2(2));
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList requests = new ArrayList();
                            for (File reportFile : files) {
                                CrashShieldReport report = CrashShieldParser.parseFile(reportFile);
                                // Reports that fail isValid are skipped, and a JSONException while
                                // building the body skips only that file.
                                if (report.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", report.toString());
                                        String graphValue = GraphRequest.j;
                                        // The target path is the value of FacebookSdk.b() followed
                                        // by /instruments; each valid report becomes its own POST
                                        // in the batch.
                                        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{FacebookSdk.b()}, 1));
                                        Checks.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                        requests.add(GraphRequestBuilder.newPostRequest(null, format, jSONObject, new com.facebook.c_2(report, 3)));
                                    } catch (JSONException exception) {
                                    }
                                }
                            }
                            // An empty list sends nothing; otherwise every request goes in one
                            // batch, prepared by CollectionUtils, and is run on the executor from
                            // FacebookSdk.c().
                            if (!requests.isEmpty()) {
                                GraphRequestBatch graphRequestBatch = new GraphRequestBatch(requests);
                                String graphValue = GraphRequest.j;
                                CollectionUtils.prepareBatch(graphRequestBatch);
                                new GraphRequestAsyncTask(graphRequestBatch).executeOnExecutor(FacebookSdk.c(), new Void[0]);
                            }
                        }
                        // Set whenever the CrashShield feature check passes, even if the upload
                        // above was skipped.
                        ExceptionGuard.initialized = true;
                    }
                    FeatureManager featureManager2 = FeatureManager.a;
                    FeatureManager.b(com.facebook.internal.h_2.ThreadCheck);
                }
                return;
            case 21:
                if (enabled) {
                    FacebookSdk sdk = FacebookSdk.a;
                    if (com.facebook.i0_2.b() && !com.facebook.internal.y_2.r0()) {
                        // Collects the stored error reports and saves at most 1000 of them.
                        File reportDir = ReportFiles.getReportDir();
                        File[] files;
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            // Unlike kind 20, a null result is not replaced with an empty array
                            // here; it is passed to the null check as is.
                            files = reportDir.listFiles(new com.facebook.internal.x_2(4));
                            Checks.checkNotNullExpressionValue(files,
                                    "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList reports = new ArrayList();
                        for (File reportFile : files) {
                            Checks.checkNotNullParameter(reportFile, "file");
                            ErrorReport errorReport = new ErrorReport();
                            String name = reportFile.getName();
                            Checks.checkNotNullExpressionValue(name, "file.name");
                            errorReport.fileName = name;
                            JSONObject readReport = ReportFiles.readReport(name);
                            if (readReport != null) {
                                // optLong falls back to 0, so once a file is read its timestamp is
                                // never null; the filter below in practice needs a readable file
                                // with an error_message key.
                                errorReport.timestamp = Long.valueOf(readReport.optLong("timestamp", 0L));
                                errorReport.errorMessage = readReport.optString("error_message", null);
                            }
                            // A file whose JSON lacks error_message, such as {"timestamp":5}, gets
                            // a null message and is dropped.
                            if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                                reports.add(errorReport);
                            }
                        }
                        // After sorting with ReportComparator(26), at most the first 1000 go into
                        // the array: with 1500 valid reports, indexes 0 to 999 are kept. The c_2
                        // callback is still built from the full list.
                        SortUtils.sort(reports, new ReportComparator(26));
                        JSONArray jSONArray = new JSONArray();
                        for (int i = 0; i < reports.size() && i < 1000; i++) {
                            jSONArray.put(reports.get(i));
                        }
                        ReportFiles.saveReports("error_reports", jSONArray, new com.facebook.c_2(reports, 4));
                    }
                }
                return;
            default:
                if (enabled) {
                    // Reading started initializes SessionRecorder before its class object is used
                    // as the lock.
                    AtomicBoolean started = SessionRecorder.started;
                    Class<SessionRecorder> cls = SessionRecorder.class;
                    synchronized (cls) {
                        if (!ExceptionGuard.isDisabled(cls)) {
                            try {
                                // getAndSet makes this run once per process: a second call with
                                // true finds the flag already set and does nothing. The flag is
                                // set even when i0_2.b() is false, so startRecording is then never
                                // retried.
                                if (!SessionRecorder.started.getAndSet(true)) {
                                    FacebookSdk sdk = FacebookSdk.a;
                                    if (com.facebook.i0_2.b()) {
                                        SessionRecorder.startRecording();
                                    }
                                    int mode = SessionScheduler.mode;
                                    if (!ExceptionGuard.isDisabled(SessionScheduler.class)) {
                                        try {
                                            // Scheduling does not depend on i0_2.b(): the task
                                            // first runs at once and then every 500 milliseconds
                                            // on the shared executor.
                                            SessionScheduler.executor.scheduleAtFixedRate(SessionScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable scheduleError) {
                                            ExceptionGuard.report(SessionScheduler.class, scheduleError);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                ExceptionGuard.report(cls, th);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final ParseResult parseBundle(Bundle bundle) {
        // Missing start or end keys read as -1, and whether both are non-negative is passed to
        // y_2.y.
        int i = bundle.getInt(ParsedBundle.KEY_START, -1);
        int[] intArray = bundle.getIntArray(ParsedBundle.KEY_VALUES);
        int i2 = bundle.getInt(ParsedBundle.KEY_END, -1);
        com.facebook.internal.y_2.y(i >= 0 && i2 >= 0);
        // Calling getClass on a missing int array throws NullPointerException before any
        // ParsedBundle is built.
        intArray.getClass();
        return new ParsedBundle(i, i2, intArray);
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches do the same thing: a null value throws NullPointerException and a value of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ComponentHolder) obj).getClass();
                return;
            default:
                ((ComponentHolder) obj).getClass();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 0 only casts to String; every other kind hands the value to s0_2.a as an
        // AppSetIdInfo, so it must be of that type.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                return;
            default:
                com.inmobi.media.s0_2.a((AppSetIdInfo) obj);
                return;
        }
    }
}
