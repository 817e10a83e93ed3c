package vigo.sdk.configs;

import org.json.JSONObject;

/**
 * Text shown on the location request page of one location scenario.
 */
public class LocationConfig {
    public final String textBody;

    public LocationConfig(String textBody) {
        this.textBody = textBody;
    }

    public static LocationConfig parseLocationConfig(JSONObject object) {
        return new LocationConfig(object.optString("text", ""));
    }
}
