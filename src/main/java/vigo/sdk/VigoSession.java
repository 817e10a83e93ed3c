/*
 * Tracks one monitoring session of the SDK and drives its lifecycle against the shared static
 * state in config. Constructing a session registers it in config.bootstraps under an id taken from
 * a counter. init wires up the global Vigo instance, storage, sender and content-type binding, and
 * collectApiChangesON starts API-change collection with a self-rescheduling heartbeat. stop and
 * collectApiChangesOFF tear this down, may send a default rating, and may open FeedbackActivity
 * through showFeedbackPopup. Every guarded entry point checks config.fatalError first, and any
 * Throwable caught sets it, so after one failure those calls do nothing.
 */
package vigo.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;

import com.velvinex.domain.Log;
import com.velvinex.domain.SessionContentType;
import com.velvinex.transporttest.TransportTestConfigsRepository;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.transporttest.TransportTestConfigManager;
import vigo.sdk.transporttest.TransportTestExecutor;
import vigo.sdk.transporttest.TransportTestLauncher;
import vigo.sdk.utils.MutablePair;
import vigo.sdk.utils.Sender;
import vigo.sdk.utils.SenderType;
import vigo.sdk.utils.VigoSessionInfo;

public class VigoSession {

    public static final EventSender sender = new EventSender();
    /**
     * Session that first started API-change collection; collectApiChangesON sets it only while it
     * is null, and collectApiChangesOFF(true) clears it.
     */
    static volatile VigoSession apiSession = null;
    /**
     * When a session equals this one, showFeedbackPopup lets it go on even with an empty wid.
     */
    static volatile VigoSession serviceSession = null;
    /**
     * Source of session ids; it is read and incremented only inside synchronized(bootstraps), so
     * the first session gets 0, the second 1, and no two threads take the same id.
     */
    private static volatile int count = 0;
    public volatile boolean active = false;
    /**
     * Passed through to Vigo.collectApiChangesON when collection starts.
     */
    boolean isBackgroundMode = false;
    public final Object lock = new Object();
    /**
     * Session id sent with feedback; it is filled from the API session id whenever a default
     * report is built, or from stop's argument on error. Empty blocks the popup for any session
     * other than serviceSession.
     */
    public String wid = "";
    public String svcid = "";
    public int old_state = Player.STATE_IDLE;
    public int id;
    public long last_duration = 0;
    public long last_position = 0;
    public int last_percentage = 0;
    public int last_bitrate = -1;
    public int last_height = -1;
    public boolean first_time_ready = true;
    public boolean first_time_buf = true;
    public boolean first_track_selection = true;
    public boolean play_when_ready = false;
    /**
     * True while this session counts toward Vigo.downloadingInstances; stop clears it under the
     * Vigo.downloadTime lock, so the counter drops at most once per session.
     */
    public volatile boolean downloading = false;
    /**
     * Per-session scheduler; stop shuts it down and sets it to null.
     */
    ScheduledThreadPoolExecutor executor = null;
    /**
     * Single-thread scheduler that runs the heartbeat loop; while it is non-null,
     * collectApiChangesON skips a second start.
     */
    ScheduledThreadPoolExecutor apiExecutor = null;
    /**
     * Passed to Vigo when API-change collection starts.
     */
    Map<String, String> customFields;
    /**
     * Elapsed realtime at collection start; used as the time of the default ViewQualityReport, and
     * it stays 0 if collection never started.
     */
    private long apiSessionStartTime = 0;
    /**
     * Weak, so the session does not keep the player reachable on its own; stop clears it.
     */
    private WeakReference<Player> player_ref;
    private boolean withoutPlayer = false;

    /**
     * Registers the session in config.bootstraps under the next id. A null svcid is allowed,
     * because init later fills in svcid for every registered session that still has none. If
     * fatalError is already set, the session stays unregistered with id 0, an empty svcid and null
     * customFields.
     */
    public VigoSession(String svcid, Map<String, String> customFields) {
        try {
            if (config.fatalError) {
                return;
            }

            this.customFields = customFields;

            this.svcid = svcid;

            // Id assignment and insertion share one lock, so the id and the map entry always
            // match.
            SparseArray<VigoSession> bootstraps = config.bootstraps;
            synchronized (bootstraps) {
                id = count;
                count++;
                bootstraps.append(id, this);
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
    }

    @Deprecated
    public VigoSession() {
        // Same as passing no service id and no custom fields; init supplies the svcid later.
        this(null, null);
    }

    /**
     * Sets up global SDK state and applies cid on every call; it is synchronized on the class, so
     * concurrent calls run one after another. The context is reduced to its application context,
     * and storage and the Vigo instance are built only by the first call that finds config.context
     * null.
     */
    public static synchronized void init(
            @NonNull Context context,
            @NonNull String cid,
            @NonNull String svcid,
            boolean canUseWifiOnly,
            boolean test
    ) {
        try {
            if (config.fatalError) {
                return;
            }

            Log.d(
                    "VigoSession", "VIGO SDK v" + "1.1" +
                            " (sdk build: " + ServiceConfig.getSdkBuild() +
                            ", sdk variant: " + (int) ServiceConfig.getSdkVariant() + ")"
            );

            // Runs before the context check, so the sender, the content-type binding and the svcid
            // of pending sessions are settled on every call, not only the first.
            ensureAllInitialized(svcid);
            if (config.context == null) {
                config.context = context.getApplicationContext();
                config.storage = new Storage(config.context);
                config.vigo = new Vigo(config.context, false);
                Log.d("VigoSession", "config.vigo is: " + config.vigo);
                Log.d("VigoSession", "init done");
            }
            // Overwritten on each call; the transport test gets it through a supplier that reads
            // the field when invoked, so it sees later values.
            config.cid = cid;

            // The locale lookup and the config refresh run only when this flag is true.
            if (canUseWifiOnly) {
                if (config.lang == null) {
                    LocaleType.getSystemLocale(context);
                } else {
                    Log.d("VigoSession", "config lang is: " + config.lang);
                }

                VigoFeedbackUtils.asyncRunUpdateConfigIfNecessary(svcid, false);
            }

            // The balancer update needs both the lifecycle observer's flag and config.addBalancer,
            // and it runs only when a CDN config is available.
            if (VigoLifecycleObserver.configReqNoSvcid.get() && config.addBalancer) {
                VigoCdnConfig.latest = VigoCdnConfig.getConfig();
                if (VigoCdnConfig.latest != null) {
                    Vigo.asyncRunUpdateBalancer(svcid);
                }

            }
            // ensureAllInitialized has already registered an unknown non-null svcid as VIDEO, so a
            // new service id gets that type here.
            SessionContentType type = config.svcidContentTypes.determineType(svcid);
            TransportTestConfigManager.INSTANCE.start(
                    context,
                    svcid,
                    type,
                    () -> config.cid,
                    test
            );
            Log.d("VigoSession", "init updated");

        } catch (Throwable t) {
            config.fatalError = true;
            Log.e("VigoSession", t.getMessage());

        }

    }

    /**
     * Lazily creates the shared sender manager and content-type binding, registers svcid as VIDEO
     * when it has no type yet, and hands svcid to each registered session that was constructed
     * without one. A svcid that is already registered keeps its existing type.
     */
    private static synchronized void ensureAllInitialized(String svcid) {
        if (config.senderManager == null) {
            config.senderManager = new VigoSenderManager(
                    SenderType.DEFAULT, new Sender()
            );

        }

        if (config.svcidContentTypes == null) {
            config.svcidContentTypes = new ServiceToContentTypeBinding();
            if (svcid != null) {
                config.svcidContentTypes.register(svcid, SessionContentType.VIDEO);
            }
        } else if (svcid != null && config.svcidContentTypes.determineType(svcid) == null) {
            config.svcidContentTypes.register(svcid, SessionContentType.VIDEO);
        }

        // Sessions created before init() get the service id now
        SparseArray<VigoSession> bootstraps = config.bootstraps;
        synchronized (bootstraps) {
            // Walks by index and looks up by keyAt, because ids become sparse once stop removes
            // sessions.
            for (int i = 0; i < bootstraps.size(); i++) {
                VigoSession br = bootstraps.get(bootstraps.keyAt(i));
                if (br != null && br.svcid == null) {
                    br.svcid = svcid;
                }
            }
        }
        // Looper.prepare throws when the thread already has a looper; that exception is swallowed
        // so repeated init calls on one thread go on. With the default GAMING_T value the
        // condition is false.
        if ("video_m".equals(config.GAMING_T)) {
            try {
                Looper.prepare();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Starts API-change collection at most once while apiExecutor is set, and only after init has
     * created config.vigo. The first session to start becomes apiSession. The heartbeat runs on
     * its own single-thread executor, and the active session counter goes up by one, to be lowered
     * in collectApiChangesOFF(boolean).
     */
    public void collectApiChangesON() {
        try {
            if (config.fatalError) {
                return;
            }
            if (config.vigo != null && apiExecutor == null) {
                if (apiSession == null) {
                    Log.d("VigoSession", "Starting create new session");
                    apiSession = this;
                }
                Log.d("VigoSession", "Starting apiChanges collection...");
                config.vigo.collectApiChangesON(
                        svcid,
                        isBackgroundMode,
                        customFields
                );

                apiExecutor = new ScheduledThreadPoolExecutor(1);
                // Tasks still queued at shutdown are dropped, so shutting the executor down ends
                // the heartbeat chain.
                apiExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
                apiExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
                // The loop captures this local executor rather than the field, which stop sets to
                // null, so each reschedule targets the executor that started it.
                final ScheduledThreadPoolExecutor ex = apiExecutor;
                apiExecutor.execute(() -> heartbeatStart(ex));
                apiSessionStartTime = SystemClock.elapsedRealtime();

                config.activeSessionController.inc();
            }

        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
    }

    /**
     * Sends one heartbeat, then schedules itself again after the configured interval. This forms a
     * loop that ends once ex is shut down, because schedule then throws
     * RejectedExecutionException. When vigo is null, no heartbeat is sent but the loop goes on.
     */
    private void heartbeatStart(ScheduledThreadPoolExecutor ex) {
        Vigo vigo = config.vigo;
        if (vigo != null) {
            vigo.apiChangesHeartbeat();
        }
        ex.schedule(() -> heartbeatStart(ex), getHeartbeatTimeout(), TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the API heartbeat interval in milliseconds from the transport test config; any
     * exception on the way, such as a null step in the chain, falls back to 5000 ms.
     */
    private long getHeartbeatTimeout() {
        try {
            return TransportTestConfigsRepository.INSTANCE
                    .getApiSessionConfig(null)
                    .getHeartbeat()
                    .getApi();

        } catch (Exception ignored) {
            return 5000L;
        }
    }

    /**
     * Tells whether any perception prompt can be asked for this svcid, using a zero-valued report
     * stamped with the collection start time. As a side effect it sets wid to the current API
     * session id. It returns false before init or when svcid has no content type.
     */
    boolean isAnyFeedbackReady() {
        try {
            if (config.fatalError) {
                return false;
            }
            if (config.vigo == null) {
                return false;
            }
            long currentTime = 0;
            SessionContentType type = config.svcidContentTypes.determineType(svcid);
            if (type == null) {
                return false;
            }
            // Every content type takes the default branch.
            switch (type) {
                default: {
                    currentTime = apiSessionStartTime;
                    wid = config.vigo.getApiSessionId();
                    ViewQualityReport report = new ViewQualityReport(0, 0, currentTime);

                    return VigoFeedbackUtils.canAskAnyPerception(svcid, report) != null;
                }
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
        return false;
    }

    /**
     * With no options, a default rating may be sent, but no popup appears, since showFeedbackPopup
     * needs options with a context.
     */
    public boolean collectApiChangesOFF() {
        return collectApiChangesOFF(null);
    }

    /**
     * Closes the current session through SessionSwitcher. Only when options is null does it send a
     * rating of -127 with empty text, and only if any feedback could be asked. The popup result is
     * returned; a failure above has already set fatalError, so the popup call then returns false.
     */
    public boolean collectApiChangesOFF(FeedbackOptions options) {
        try {
            if (config.fatalError) {
                return false;
            }
            SessionSwitcher.Companion.closeSession();
            if (options == null && config.vigo != null) {
                if (isAnyFeedbackReady()) {
                    VigoFeedbackUtils.sendUserFeedbackAsync(
                            svcid,
                            config.vigo.getApiSessionId(),
                            new RateFeedbackResponse(-127, "")
                    );
                }

            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());

        }
        return showFeedbackPopup(options);
    }

    /**
     * Stops the heartbeat executor and the API transport test scheduler, lowers the active session
     * counter, and tells Vigo to stop collecting whenever config.vigo exists. apiSession is
     * cleared only when endApiSession is true, so a false call keeps this session as the API
     * session.
     */
    void collectApiChangesOFF(boolean endApiSession) {
        try {
            if (config.fatalError) {
                return;
            }
            Log.d("VigoSession", "Stop apiChanges collection");
            if (apiExecutor != null) {
                apiExecutor.shutdown();
            }
            // Cleared so that a later collectApiChangesON can start a new executor.
            apiExecutor = null;
            // Also stop api changes transport test scheduler.
            TransportTestExecutor.INSTANCE.stop();
            if (config.vigo != null) {
                config.activeSessionController.dec();
                config.vigo.collectApiChangesOFF();

            }
            if (endApiSession) {
                apiSession = null;
            }

        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
    }

    /**
     * Forwards a successful API call measurement to Vigo with this session's svcid. Each numeric
     * argument must be -1 or more; for example, cmdDurationMs = -2 logs the arguments and drops
     * the measurement. Before init nothing is sent.
     */
    public void addSuccessApiMeasurement(
            byte cmdType,
            int cmdDurationMs, int fullDurationMs, long downloadSizeKb,
            String url
    ) {
        try {
            if (config.fatalError) {
                return;
            }
            if (cmdDurationMs < -1 || fullDurationMs < -1 || downloadSizeKb < -1) {
                Log.d("VigoSession",
                        "addSuccessApiMeasurement: "
                                + (int) cmdType + " "
                                + cmdDurationMs + " "
                                + fullDurationMs + " "
                                + downloadSizeKb + " "
                                + url);
                Log.d("VigoSession",
                        "addSuccessApiMeasurement: Parameters must be greater than or equal to -1");
                return;
            }

            // A missing url is sent as empty
            url = url == null ? "" : url;

            Vigo vigo = config.vigo;
            if (vigo != null) {
                String svcid = this.svcid;
                vigo.addSuccessApiMeasurement(svcid, cmdType, cmdDurationMs, fullDurationMs, downloadSizeKb, url);
            }


        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
    }

    /**
     * Same range checks as the success case, but the error record is forwarded without the svcid.
     */
    public void addErrorApiMeasurement(
            byte cmdType,
            int cmdDurationMs, int errCode,
            String url
    ) {
        try {
            if (config.fatalError) {
                return;
            }
            if (cmdDurationMs < -1 || errCode < -1) {
                Log.d("VigoSession",
                        "addErrorApiMeasurement: "
                                + (int) cmdType + " "
                                + cmdDurationMs + " "
                                + errCode + " "
                                + url);
                Log.d("VigoSession",
                        "addErrorApiMeasurement: Parameters must be greater than or equal to -1");
                return;
            }

            // A missing url is sent as empty
            url = url == null ? "" : url;

            Vigo vigo = config.vigo;
            if (vigo != null) {
                vigo.addErrorApiMeasurement(cmdType, cmdDurationMs, errCode, url);
            }

        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
    }

    /**
     * Counts a failed API call without range checks; the url is normalized only when Vigo exists.
     */
    public void countFailedApiMeasurement(byte cmdType, String url) {
        try {
            if (config.fatalError) {
                return;
            }
            Vigo vigo = config.vigo;
            if (vigo != null) {
                // A missing url is sent as empty
                url = url == null ? "" : url;
                vigo.countFailedApiMeasurement(cmdType, url);

            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());

        }
    }

    /**
     * Ends as a normal, non-error stop with no wid, so the default rating may be sent if feedback
     * is ready.
     */
    public void stop() {
        stop(null, false, null, false, false);
    }

    /**
     * Wraps the legacy arguments into FeedbackOptions with the first location and perception
     * scenarios; closed becomes the error flag.
     */
    @Deprecated
    public void stop(Context context, boolean closed, String wid, boolean dark, boolean useLocation) {
        try {
            if (config.fatalError) {
                return;
            }
            FeedbackOptions options = new FeedbackOptions(context)
                    .requestLocation(useLocation)
                    .withLocationScenario(LocationScenario.LOCATION_1)
                    .withPerceptionScenario(PerceptionScenario.PERCEPTION_1)
                    .isDark(dark);

            stop(closed, wid, options);
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
    }

    /**
     * Ends the session. It settles the shared download timer, shuts down the per-session executor,
     * drops the player reference, and sends a -127 rating on a non-error end when feedback is
     * ready. It then removes the session from bootstraps and stops the transport test. After
     * removal, showFeedbackPopup returns false for this session.
     */
    public void stop(boolean error, String wid, FeedbackOptions options) {
        try {
            if (config.fatalError) {
                return;
            }
            // A wid given with an error replaces the stored one; on a normal end the argument is
            // ignored.
            if (error && wid != null) {
                this.wid = wid;
            }

            if (config.vigo != null) {
                MutablePair<Integer, Long> p = Vigo.downloadTime;
                // The lock on the shared pair keeps the instance count and the accumulated time
                // consistent across sessions. When the last downloading session stops, the time
                // since p.second is added to p.first; for example, p.second = 10000 and now =
                // 12500 adds 2500. A p.second of 0 means no interval is running.
                synchronized (p) {
                    if (this.downloading) {
                        this.downloading = false;
                        Vigo.downloadingInstances--;
                        if (Vigo.downloadingInstances == 0) {
                            if (p.second != 0)
                                p.first += (int) (SystemClock.elapsedRealtime() - p.second);
                            p.second = 0L;
                        }
                    }
                }
                if (executor != null) {
                    executor.shutdown();
                    executor = null;
                }

                player_ref = null;

                // isAnyFeedbackReady sets wid to the API session id just before this call, so that
                // id is what the rating carries.
                if (!error && isAnyFeedbackReady()) {
                    VigoFeedbackUtils.sendUserFeedbackAsync(
                            svcid,
                            this.wid,
                            new RateFeedbackResponse(-127, "")
                    );
                }
            } else {
                Log.d("VigoSession", "stop(): init() was not called");
            }

            // Runs whether or not init happened, so a stopped session is unregistered either way.
            SparseArray<VigoSession> bootstraps = config.bootstraps;
            synchronized (bootstraps) {
                bootstraps.remove(this.id);
            }
            Log.d("VigoSession", "stop: Stopping the loop");
            TransportTestLauncher.stopTransportTest();

        } catch (Throwable t) {
            config.fatalError = true;
            Log.w("VigoSession", t.getMessage());
        }
    }

    /**
     * Resolves this session's content type and delegates; returns false when the content-type
     * binding does not exist yet.
     */
    public boolean showFeedbackPopup(FeedbackOptions options) {

        try {

            if (config.fatalError) {
                return false;
            }
            ServiceToContentTypeBinding types = config.svcidContentTypes;
            if (types != null) {
                SessionContentType contentType = types.determineType(svcid);
                return showFeedbackPopup(options, contentType);
            }

        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
        return false;
    }

    /**
     * Opens FeedbackActivity when init has run, options carry a context, this session is still
     * registered, and a perception or location prompt applies. It returns true only once the
     * activity start is issued. Custom fields over the limits throw IllegalArgumentException,
     * which is caught here, sets fatalError, and yields false.
     */
    public boolean showFeedbackPopup(FeedbackOptions options, SessionContentType contentType) {

        try {

            if (config.fatalError) {
                return false;
            }
            if (config.vigo != null && options != null && options.mContext != null) {


                if (config.bootstraps.get(this.id) != null) {
                    FeedbackOptions feedbackOptions = options.withContentType(contentType);
                    if (feedbackOptions.feedbackCustomFields != null) {
                        Log.d("VigoSession", "Check custom fields");

                        // The limits come from config: by default at most 10 entries, with keys
                        // and values up to 80 characters each, so an 81-character key fails.
                        if (feedbackOptions.feedbackCustomFields.size() > config.CUSTOM_FIELDS_NUMBER) {
                            throw new IllegalArgumentException("Too big custom fields map");
                        }
                        for (Map.Entry<String, String> entry : feedbackOptions.feedbackCustomFields.entrySet()) {
                            if (entry.getKey().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                                throw new IllegalArgumentException("Too long key: " + entry.getKey());
                            }
                            if (entry.getValue().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                                throw new IllegalArgumentException("Too long value: " + entry.getValue());
                            }
                        }
                        // Accepted fields replace the ones held by the shared Vigo instance.
                        config.vigo.feedbackCustomFields
                                = feedbackOptions.feedbackCustomFields;
                    }
                    ViewQualityReport report = feedbackOptions.report;
                    // Without a caller report, a zero-valued one stamped with the collection start
                    // time is built, and wid becomes the API session id.
                    if (report == null) {
                        switch (contentType) {
                            default: {
                                long currentTime = apiSessionStartTime;
                                wid = config.vigo.getApiSessionId();
                                report = new ViewQualityReport(0, 0, currentTime);
                                break;
                            }
                        }
                    }

                    if (wid.isEmpty()) {
                        if (this != serviceSession) {
                            return false;
                        }
                    }

                    Log.d("VigoSession", "perception: " + feedbackOptions.perceptionScenario);
                    Log.d("VigoSession", "location: " + feedbackOptions.locationScenario);
                    // An empty id means only a location request is shown
                    String perceptionId = null;
                    PerceptionScenario ps = feedbackOptions.perceptionScenario;
                    // With a perception scenario, the id comes from canAskPerception and null
                    // means it may not be asked. With only a location scenario the id is empty,
                    // and with neither scenario nothing is shown.
                    if (ps != null) {
                        perceptionId = VigoFeedbackUtils.canAskPerception(svcid, true, report, ps);
                    } else if (feedbackOptions.locationScenario != null) {
                        perceptionId = "";
                    }

                    if (perceptionId != null) {
                        boolean requestLocation = feedbackOptions.requestLocation;
                        VigoConfig config = VigoConfig.latestConfigs.get(svcid);
                        // When a location is requested and svcid has a config, a missing location
                        // scenario is derived from the perception config with an l_ prefix, and
                        // canAskLocation decides. A location-only prompt whose location is refused
                        // is dropped; without a config, requestLocation passes through unchanged.
                        if (requestLocation && config != null) {
                            if (feedbackOptions.locationScenario == null) {
                                PerceptionConfig perceptionConfig = config.perceptionConfigs.get(feedbackOptions.perceptionScenario);
                                if (perceptionConfig != null && !perceptionConfig.locationScenario.isEmpty()) {
                                    feedbackOptions.locationScenario = LocationScenario.fromString("l_" + perceptionConfig.locationScenario);
                                }
                            }
                            Log.d("VigoSession", "location scenario: " + feedbackOptions.locationScenario);
                            requestLocation = config.canAskLocation(feedbackOptions.locationScenario);
                            if (perceptionId.isEmpty() && !requestLocation) {
                                return false;
                            }
                        }
                        // getContentTypeString handles its own errors and returns an empty string
                        // in that case, so this call does not stop the popup.
                        String type = getContentTypeString(contentType);
                        Intent intent = new Intent(feedbackOptions.mContext, FeedbackActivity.class);
                        List<Integer> flags = feedbackOptions.intentFlags;
                        if (flags != null) {
                            for (int flag : flags) {
                                intent.addFlags(flag);
                            }
                        }
                        VigoSessionInfo sessionInfo = fillVigoSessionInfo(svcid, wid, type);
                        // Needed because the context need not be an activity; it is combined with
                        // any caller flags added above.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("scenarioId", perceptionId);
                        intent.putExtra("blurRadius", feedbackOptions.blurRadius);
                        intent.putExtra("isDark", feedbackOptions.isDark);
                        intent.putExtra("requestLocation", requestLocation);
                        intent.putExtra("sessionInfo", sessionInfo);
                        PerceptionScenario perceptionScenario = feedbackOptions.perceptionScenario;
                        if (perceptionScenario != null) {
                            intent.putExtra("perceptionId", perceptionScenario.asString());
                        }
                        LocationScenario locationScenario = feedbackOptions.locationScenario;
                        if (locationScenario != null) {
                            intent.putExtra("locationId", locationScenario.asString());
                        }
                        // Static hand-off to FeedbackActivity of a weak reference to the caller
                        // context and the completion callback; the next popup overwrites both.
                        FeedbackActivity.blurContext = new WeakReference<>(feedbackOptions.mContext);
                        FeedbackActivity.onFeedbackEnded = feedbackOptions.onFeedbackEnded;
                        feedbackOptions.mContext.startActivity(intent);
                        return true;
                    }
                }
            }

        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
        return false;
    }

    /**
     * Maps the content type to the session type string: VIDEO and AUDIO give pb, VOIP gives call,
     * GAMING gives game, API gives api. It throws when contentType differs from the type
     * registered for svcid or has no mapping, but the catch turns either case into fatalError and
     * an empty result. It also returns empty before init.
     */
    private String getContentTypeString(SessionContentType contentType) throws RuntimeException {
        try {
            if (config.fatalError) {
                return "";
            }
            if (config.svcidContentTypes == null) {
                return "";
            }
            if (config.svcidContentTypes.determineType(svcid) != contentType) {
                throw new RuntimeException("Passed ContentType is not equal to session ContentType");
            }
            String type;
            switch (contentType) {
                case VIDEO:
                case AUDIO:
                    type = "pb";
                    break;
                case VOIP:
                    type = "call";
                    break;
                case GAMING:
                    type = "game";
                    break;
                case API:
                    type = "api";
                    break;
                default:
                    throw new RuntimeException("Invalid content type passed to sendRate");
            }
            return type;
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoSession", t.getMessage());
        }
        return "";
    }

    /**
     * Builds the session info passed to FeedbackActivity as the sessionInfo extra.
     */
    VigoSessionInfo fillVigoSessionInfo(String svci, String wid, String type) {
        VigoSessionInfo sessionInfo =
                new VigoSessionInfo()
                        .withSvcid(svci)
                        .withWid(wid)
                        .withSessionType(type);
        return sessionInfo;
    }

    VigoDelegate getDelegate() {
        return null;
    }

}
