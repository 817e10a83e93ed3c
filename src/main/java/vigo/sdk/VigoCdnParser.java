/*
 * Reads a CDN settings JSON object and stores the result as a new VigoCdnConfig. The constructor
 * makes that config the latest one and saves it; the method itself returns null.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VigoCdnParser {
    @NonNull
    public static VigoCdnParser parseCdnJson(@NonNull JSONObject jsonObject) throws JSONException {
        HashMap<String, String> cdnMap = new HashMap<>();
        // Used when the object has no "timeout" key; in milliseconds judging by the value.
        long timeout = 10000;
        try {
            if (jsonObject.has("timeout")) {
                timeout = jsonObject.getLong("timeout");
            }
            if (jsonObject.has("cdn")) {
                JSONArray jsonArray = jsonObject.getJSONArray("cdn");
                cdnMap = VigoCdnConfig.stringToCdnMap(jsonArray);
            }
        } catch (JSONException|NullPointerException e) {
            Log.e("VigoCDNParser", "parseCdnJson: Error occured");
            // After a parse error the config is still created, but with a null map.
            cdnMap = null;
        }

        new VigoCdnConfig(timeout, cdnMap);
        return null;
    }
}
