package vigo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Answer of one sender request. The code stays -1 when no answer arrived, and the body stays null
 * unless it was read completely.
 */
public class VigoResponse {
    public int code = -1;
    public byte[] body = null;

    /**
     * Throws NullPointerException without a body and JSONException when it is not a JSON object.
     */
    public JSONObject getBodyAsJson() throws JSONException {
        return new JSONObject(new String(body, StandardCharsets.UTF_8));
    }
}
