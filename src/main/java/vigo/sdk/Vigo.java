/*
 * Keeps one api session at a time. collectApiChangesON gives it a new id and empties the shared
 * binary buffer. The measurement methods each append one tagged record and raise measurementCount,
 * all under measurementsLock. apiChangesHeartbeat takes a snapshot of the records and session
 * fields, resets the buffer, builds the report URL outside the lock and queues it on
 * VigoSession.sender. collectApiChangesOFF flushes once more and clears apiSvcid. After that,
 * heartbeats send nothing, and records collected before the next ON are thrown away by its reset.
 */
package vigo.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;
import com.velvinex.domain.VigoBinaryBuffer;
import com.velvinex.domain.VigoTimeMeasurement;
import com.velvinex.transporttest.TransportTestEventReceiver;
import com.velvinex.transporttest.models.TransportTestType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.transporttest.ConnectionUtils;
import vigo.sdk.utils.MutablePair;

/**
 * The SDK core behind every VigoSession. It collects the API measurements of the running api
 * session (successes, errors, failures and transport tests) as binary records, and every heartbeat
 * sends what was collected to the exit node as one deferred report, base64 in the data parameter.
 */
public class Vigo implements TransportTestEventReceiver {
    /**
     * Every record starts with one of these tags, so records of all four kinds can share one
     * buffer.
     */
    private static final short TAG_SUCCESS = 1;
    private static final short TAG_ERROR = 2;
    private static final short TAG_FAILED = 3;
    private static final short TAG_TRANSPORT = 4;

    /**
     * Download time of playback sessions: total milliseconds (first) and the start of the open
     * window (second, 0 when none is open).
     */
    static final MutablePair<Integer, Long> downloadTime = new MutablePair<>(0, 0L);
    static int downloadingInstances = 0;

    final Context ctx;
    final boolean isBackground;
    /**
     * Custom fields accepted by the last feedback popup; they are sent with every rating.
     */
    volatile Map<String, String> feedbackCustomFields = null;

    /**
     * Guards measurements, measurementCount and the api session fields together, so a heartbeat
     * never sends records of one session with the id of another.
     */
    private final Object measurementsLock = new Object();
    private VigoBinaryBuffer measurements = VigoBinaryBuffer.getObject();
    private int measurementCount = 0;
    /**
     * Stays "" until the first api session starts.
     */
    private volatile String apiSessionId = "";
    private volatile String apiSvcid = null;
    private volatile boolean apiBackgroundMode = false;
    private volatile Map<String, String> apiCustomFields = null;
    private volatile boolean dataUpdateActive = false;

    Vigo(Context ctx, boolean isBackground) {
        this.ctx = ctx;
        this.isBackground = isBackground;
    }

    /**
     * Lower-case hex MD5 of the text; "" for null.
     */
    public static String md5(String text) {
        if (text == null) return "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            // %032x pads leading zeros. A digest whose first byte is 0x0a would give only 31 hex
            // digits from BigInteger, and the padding turns "a…" into "0a…".
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            // Any failure, such as a missing MD5 provider, gives "" just like null input does.
            return "";
        }
    }

    /**
     * Fetches the CDN balancer config of svcid on the IO thread and stores it as the latest one.
     */
    static void asyncRunUpdateBalancer(String svcid) {
        VigoIoExecutor.executor.submit(() -> {
            try {
                // Skips the request when config reports a fatal error or has no sender manager
                // yet.
                if (config.fatalError || config.senderManager == null) return;
                VigoResponse response = config.senderManager.sender.executeGet(
                        ServiceConfig.getExitNode() + "/uxzoom/1/service/cdn?svcid=" + svcid
                                + "&cid=" + config.cid,
                        new HashMap<>());
                JSONObject json = response.getBodyAsJson();
                VigoCdnParser.parseCdnJson(json);
            } catch (Exception e) {
                // Covers a missing or non-JSON body from getBodyAsJson as well; the failure is
                // only logged and the previous balancer config stays.
                Log.d("Vigo", "balancer update failed: " + e.getMessage());
            }
        });
    }

    /**
     * Starts a new api session: a fresh session id, empty measurements.
     */
    void collectApiChangesON(String svcid, boolean isBackgroundMode, Map<String, String> customFields) {
        synchronized (measurementsLock) {
            apiSvcid = svcid;
            apiBackgroundMode = isBackgroundMode;
            apiCustomFields = customFields;
            // Each start gets a fresh UUID, which is sent as wid, so reports from different
            // sessions never share an id.
            apiSessionId = UUID.randomUUID().toString();
            // Discards records left from before the start or from an earlier session that was
            // never flushed.
            measurements.reset();
            measurementCount = 0;
        }
        Log.d("Vigo", "api session " + apiSessionId + " started for " + svcid);
    }

    /**
     * Sends what is still collected and ends the api session.
     */
    void collectApiChangesOFF() {
        // Must come before clearing apiSvcid, because the heartbeat returns immediately when
        // apiSvcid is null.
        apiChangesHeartbeat();
        apiSvcid = null;
    }

    String getApiSessionId() {
        return apiSessionId;
    }

    /**
     * Sends the measurements collected since the last beat, if any.
     */
    void apiChangesHeartbeat() {
        String svcid;
        String sessionId;
        boolean backgroundMode;
        Map<String, String> customFields;
        byte[] data;
        int count;
        // The batch is copied and the buffer reset under the lock, so records added while the URL
        // is being built go into the next beat.
        synchronized (measurementsLock) {
            svcid = apiSvcid;
            // With no session or no records, nothing is sent and nothing is reset.
            if (svcid == null) return;
            if (measurementCount == 0) return;
            sessionId = apiSessionId;
            backgroundMode = apiBackgroundMode;
            customFields = apiCustomFields;
            data = measurements.toByteArray();
            count = measurementCount;
            measurements.reset();
            measurementCount = 0;
        }
        try {
            // Example: 3 records give count=3, and data is their base64 text without line breaks,
            // URL-encoded so that '+', '/' and '=' become percent escapes. eid is the MD5 of
            // ANDROID_ID, and wid is the session id.
            StringBuilder url = new StringBuilder(ServiceConfig.getExitNode())
                    .append("/uxzoom/1/api?svcid=").append(encode(svcid))
                    .append("&cid=").append(encode(config.cid))
                    .append("&wid=").append(encode(sessionId))
                    .append("&eid=").append(md5(androidId()))
                    .append("&bg=").append(backgroundMode ? 1 : 0)
                    .append("&count=").append(count)
                    .append("&data=").append(encode(Base64.encodeToString(data, Base64.NO_WRAP)));
            // The network type is added only while scheduleDataUpdate has at least one network
            // kind switched on.
            if (dataUpdateActive) {
                url.append("&net=").append(encode(ConnectionUtils.Companion.getNetworkTypeString(ctx)));
            }
            if (customFields != null) {
                for (Map.Entry<String, String> entry : customFields.entrySet()) {
                    // Custom fields are added as extra query parameters after the fixed ones, with
                    // keys and values both encoded.
                    url.append("&").append(encode(entry.getKey())).append("=").append(encode(entry.getValue()));
                }
            }
            // If building the URI throws, the batch is only logged, since it was already taken
            // from the buffer.
            VigoSession.sender.addEvent(new DefferedEvent(new URI(url.toString())));
        } catch (Exception e) {
            Log.d("Vigo", "heartbeat failed: " + e.getMessage());
        }
    }

    /**
     * While data updates are on, every report also says which network it was measured on.
     */
    public void scheduleDataUpdate(boolean wifi, boolean cell) {
        dataUpdateActive = wifi || cell;
    }

    public void stopDataUpdate() {
        dataUpdateActive = false;
    }

    void addSuccessApiMeasurement(String svcid, byte cmdType, int cmdDurationMs, int fullDurationMs,
                                  long downloadSizeKb, String url) {
        // Drops a measurement tagged with another svcid than the running session. A null svcid on
        // either side lets it through.
        if (svcid != null && apiSvcid != null && !svcid.equals(apiSvcid)) return;
        internalAddSuccessApiMeasurement(cmdType, cmdDurationMs, fullDurationMs, downloadSizeKb, url);
    }

    @Override
    public void internalAddSuccessApiMeasurement(byte cmdType, int cmdDurationMs, int fullDurationMs,
                                                 long downloadSizeKb, @NonNull String url) {
        synchronized (measurementsLock) {
            // Layout: tag, command byte, command duration, full duration, download size in KB,
            // url; updateLength().end() closes the record as in every other kind.
            measurements.setTag(TAG_SUCCESS)
                    .addByteToBuffer(cmdType)
                    .addIntToBuffer(cmdDurationMs)
                    .addIntToBuffer(fullDurationMs)
                    .addLongToBuffer(downloadSizeKb)
                    .addStringToBuffer(url)
                    .updateLength().end();
            measurementCount++;
        }
    }

    @Override
    public void addErrorApiMeasurement(byte cmdType, int cmdDurationMs, int errCode, @NonNull String url) {
        synchronized (measurementsLock) {
            measurements.setTag(TAG_ERROR)
                    .addByteToBuffer(cmdType)
                    .addIntToBuffer(cmdDurationMs)
                    .addIntToBuffer(errCode)
                    .addStringToBuffer(url)
                    .updateLength().end();
            measurementCount++;
        }
    }

    @Override
    public void countFailedApiMeasurement(byte cmdType, @NonNull String url) {
        synchronized (measurementsLock) {
            measurements.setTag(TAG_FAILED)
                    .addByteToBuffer(cmdType)
                    .addStringToBuffer(url)
                    .updateLength().end();
            measurementCount++;
        }
    }

    @Override
    public void addTransportMeasurement(@NonNull TransportTestType type, byte category, @NonNull String host,
                                        @NonNull byte[] extra,
                                        @NonNull VigoTimeMeasurement.VigoMeasurementData data) {
        // The data buffer is taken before locking, appended whole with addBuffer, and handed back
        // with returnObject only after the lock is released.
        VigoBinaryBuffer dataBuffer = data.getBuffer();
        synchronized (measurementsLock) {
            measurements.setTag(TAG_TRANSPORT)
                    .addByteToBuffer(type.getId())
                    .addByteToBuffer(category)
                    .addStringToBuffer(host)
                    .addShortToBuffer((short) extra.length)
                    .addBytesToBuffer(extra)
                    .addBuffer(dataBuffer)
                    .updateLength().end();
            measurementCount++;
        }
        dataBuffer.returnObject();
    }

    private String androidId() {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        // Null becomes an empty value, so a missing field still gives its key with no value.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
