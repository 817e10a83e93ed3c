package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.velvinex.domain.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

/**
 * The rate config of one svcid: which perception surveys and location requests may be shown, and
 * when. VigoConfigParser builds it from the server answer; it lives in latestConfigs until its ttl
 * runs out, and the last poll time of every scenario is kept in the Vigo preferences.
 */
public class VigoConfig {
    /**
     * Version of the rate config protocol, sent as the v parameter.
     */
    static final String V = "2";

    static final Map<String, VigoConfig> latestConfigs = new ConcurrentHashMap<>();
    /**
     * Server time of the last rate answer, and the device clock (elapsedRealtime) per svcid when it
     * arrived; together they give the server's current time.
     */
    static volatile long currentServerTime = 0;
    static final Map<String, Long> feedbackDeviceTime = new ConcurrentHashMap<>();

    final String svcid;
    final long ttlMs;
    final long loadTime;
    final Map<PerceptionScenario, PerceptionConfig> perceptionConfigs;
    final Map<LocationScenario, LocationConfig> locationConfigs;

    VigoConfig(String svcid, long ttlMs,
               Map<PerceptionScenario, PerceptionConfig> perceptionConfigs,
               Map<LocationScenario, LocationConfig> locationConfigs) {
        this.svcid = svcid;
        this.ttlMs = ttlMs;
        this.loadTime = SystemClock.elapsedRealtime();
        this.perceptionConfigs = perceptionConfigs != null ? perceptionConfigs : new HashMap<>();
        this.locationConfigs = locationConfigs != null ? locationConfigs : new HashMap<>();
    }

    static VigoConfig getConfig(String svcid) {
        if (svcid == null) return null;
        return latestConfigs.get(svcid);
    }

    /**
     * True while there is no config for svcid or its ttl has run out.
     */
    static boolean isUpdateNecessary(String svcid) {
        VigoConfig config = getConfig(svcid);
        return config == null || SystemClock.elapsedRealtime() - config.loadTime >= config.ttlMs;
    }

    /**
     * A scenario may be asked when the config has it, the session lasted at least its minimum
     * time, and its last poll is at least freq ago on the server clock.
     */
    boolean isPerceptionAllowed(Context context, ViewQualityReport report, PerceptionScenario scenario) {
        PerceptionConfig perceptionConfig = perceptionConfigs.get(scenario);
        if (perceptionConfig == null || report == null) {
            return false;
        }
        if (report.sessionDurationMs() < perceptionConfig.minSessionTime) {
            Log.d("VigoConfig", "session too short for " + scenario);
            return false;
        }
        long lastPoll = getLastPerceptionPollTimeInMillis(scenario);
        return lastPoll <= 0 || serverNow() - lastPoll >= perceptionConfig.freqPerMonth;
    }

    /**
     * A location request needs a location config for the scenario.
     */
    boolean canAskLocation(LocationScenario scenario) {
        return scenario != null && locationConfigs.containsKey(scenario);
    }

    void setLastPerceptionPollTimeInMillis(PerceptionScenario scenario, long timeMillis) {
        if (scenario == null) return;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(pollKey(scenario), timeMillis).apply();
        }
    }

    void removeLastPerceptionPollTimeInMillis(PerceptionScenario scenario) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(pollKey(scenario)).apply();
        }
    }

    private long getLastPerceptionPollTimeInMillis(PerceptionScenario scenario) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getLong(pollKey(scenario), 0) : 0;
    }

    private long serverNow() {
        Long deviceTime = feedbackDeviceTime.get(svcid);
        if (currentServerTime == 0 || deviceTime == null) {
            return System.currentTimeMillis();
        }
        return currentServerTime + (SystemClock.elapsedRealtime() - deviceTime);
    }

    private String pollKey(PerceptionScenario scenario) {
        return "vigo_last_poll_" + svcid + "_" + scenario.asString();
    }

    private static SharedPreferences prefs() {
        return config.storage != null ? config.storage.getSharedPreferences() : null;
    }

    @Override
    public String toString() {
        return "VigoConfig{svcid=" + svcid + ", ttlMs=" + ttlMs
                + ", perception=" + perceptionConfigs.keySet()
                + ", location=" + locationConfigs.keySet() + "}";
    }
}
