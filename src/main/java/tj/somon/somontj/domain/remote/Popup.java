/*
 * Gson model for a popup that carries one message string, nested in ControlModel.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class Popup {
    @SerializedName("message")
    private String message;


    public String getMessage() {
        return message;
    }
}
