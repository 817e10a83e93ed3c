/*
 * Keeps the CDN settings, a timeout and a svcid-to-URL map, in the SDK's shared preferences.
 * Creating a VigoCdnConfig makes it the static latest and saves it at once. load reads the two
 * preference keys back and builds a config through that same constructor. The map is stored as a
 * JSON array of one-entry objects. Only registered svcids with non-empty values are kept when it
 * is read back.
 */
package vigo.sdk;

import android.content.SharedPreferences;

import com.velvinex.domain.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.content.ServiceToContentTypeBinding;

public class VigoCdnConfig {
    /**
     * Set by every constructor call, including the candidate created in load.
     */
    static VigoCdnConfig latest;

    final long timeout;
    final HashMap<String, String> cdnMap;

    public VigoCdnConfig(long timeout, HashMap<String, String> cdnMap) {
        this.timeout = timeout;
        this.cdnMap = cdnMap;
        latest = this;
        save();
    }

    static VigoCdnConfig load() {
        try {
            if (config.storage != null) {

                SharedPreferences sharedPreferences = config.storage.getSharedPreferences();
                HashMap<String, String> cdnMap = stringToCdnMap(sharedPreferences.getString("cdnUrls", ""));

                VigoCdnConfig tmpConfig = new VigoCdnConfig(sharedPreferences.getLong("cdnTimeout", 0), cdnMap);

                // A stored config counts only with a positive timeout and a parsed map. The
                // default "" for a missing key fails to parse, giving a null map and a null
                // result.
                if (tmpConfig.timeout > 0 && tmpConfig.cdnMap != null) {
                    return tmpConfig;
                }
            }
        } catch (Exception e) {
            Log.d("VigoCDNConfig", "Exception: " + e.getMessage());
        }
        return null;
    }

    private void save() {
        try {
            if (config.storage != null) {
                SharedPreferences.Editor editor = config.storage.getSharedPreferences().edit();
                editor.putLong("cdnTimeout", timeout);
                editor.putString("cdnUrls", cdnMapToString(cdnMap));
                editor.apply();
            }
        } catch (Exception e) {
            Log.e("VigoCDNConfig", "Exception occurred while saving cdn config");
        }
    }

    static VigoCdnConfig getConfig() {
        // Reads from storage on every call instead of returning latest.
        return VigoCdnConfig.load();
    }

    private String cdnMapToString(Map<String, String> cdnMap) {
        // Example: {a=u1, b=u2} becomes [{"a":"u1"},{"b":"u2"}], which stringToCdnMap reads back.
        List<Map<String, String>> objectList = new ArrayList<>();
        for (Map.Entry<String, String> entry : cdnMap.entrySet()) {
            objectList.add(Collections.singletonMap(entry.getKey(), entry.getValue()));
        }
        JSONArray jsonArray = new JSONArray(objectList);
        return jsonArray.toString();
    }
    public static HashMap<String, String> stringToCdnMap(String json){
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            // On a parse failure the array stays null, so the overload below returns null.
            Log.e("VigoCDNConfig", "stringToCdnMap: failed");
        }
        return stringToCdnMap(jsonArray);
    }

    public static HashMap<String, String> stringToCdnMap(JSONArray jsonArray){
        if (jsonArray == null) return null;

        HashMap<String, String> result = new HashMap<>();
        try {
            // Without a content-type binding the result is an empty map, not null.
            if (config.svcidContentTypes != null) {
                Set<String> svcidList = config.svcidContentTypes.getSvcidSet();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Only svcids known to the binding are looked up; optString gives "" for an
                    // absent key, so those entries are skipped. A later array element overwrites
                    // an earlier one for the same svcid.
                    for (String svcid : svcidList) {
                        String value = jsonObject.optString(svcid);
                        if (!value.isEmpty()) {
                            result.put(svcid, value);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("VigoCDNConfig", "stringToCdnMap: failed");
        }
        return result;
    }

}
