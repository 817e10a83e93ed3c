/*
 * Turns the rate answer into a VigoConfig and registers it in VigoConfig.latestConfigs, where it
 * replaces the previous config of the svcid. Entries are read per scenario key. A key that
 * fromString does not know, a value that is not an object, or a perception entry that
 * parsePerceptionConfig rejects is left out instead of failing the whole parse.
 */
package vigo.sdk;

import android.content.Context;

import com.velvinex.domain.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

/**
 * Reads the answer of /uxzoom/2/service/rate:
 * {"ttl": ms, "perception": {"p_1": {...PerceptionConfig..., "location_scenario": "1"}},
 * "location": {"l_1": {"text": "..."}}}. Unknown scenario ids and broken entries are skipped.
 */
class VigoConfigParser {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, used when the answer has no usable ttl.
     */
    private static final long DEFAULT_TTL_MS = 24 * 60 * 60 * 1000L;

    static VigoConfig parseConfigJson(Context context, String svcid, JSONObject json) throws JSONException {
        Map<PerceptionScenario, PerceptionConfig> perceptionConfigs = new HashMap<>();
        JSONObject perception = json.optJSONObject("perception");
        if (perception != null) {
            for (Iterator<String> it = perception.keys(); it.hasNext(); ) {
                String key = it.next();
                PerceptionScenario scenario = PerceptionScenario.fromString(key);
                JSONObject object = perception.optJSONObject(key);
                // A key such as "p_9" maps to no scenario and is skipped, as is a key whose value
                // is not an object.
                if (scenario == null || object == null) continue;
                PerceptionConfig perceptionConfig =
                        PerceptionConfig.parsePerceptionConfig(object, object.optString("location_scenario", ""));
                if (perceptionConfig != null) {
                    perceptionConfigs.put(scenario, perceptionConfig);
                }
            }
        }
        Map<LocationScenario, LocationConfig> locationConfigs = new HashMap<>();
        JSONObject location = json.optJSONObject("location");
        if (location != null) {
            for (Iterator<String> it = location.keys(); it.hasNext(); ) {
                String key = it.next();
                LocationScenario scenario = LocationScenario.fromString(key);
                JSONObject object = location.optJSONObject(key);
                if (scenario == null || object == null) continue;
                // Location entries are never rejected; a missing text becomes "".
                locationConfigs.put(scenario, LocationConfig.parseLocationConfig(object));
            }
        }
        // loadTime is taken here, so isUpdateNecessary counts the ttl from the moment of parsing.
        VigoConfig vigoConfig = new VigoConfig(svcid, json.optLong("ttl", DEFAULT_TTL_MS), perceptionConfigs, locationConfigs);
        VigoConfig.latestConfigs.put(svcid, vigoConfig);
        Log.d("VigoConfigParser", "config parsed: " + vigoConfig);
        return vigoConfig;
    }
}
