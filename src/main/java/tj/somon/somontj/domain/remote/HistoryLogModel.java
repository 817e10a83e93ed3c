/*
 * Gson model of one history log entry: its text, action, moderator and creation time, plus the
 * flag read from own_event. Each field is exposed through a getter.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class HistoryLogModel {

    @SerializedName("own_event")
    private boolean mOwnEvent;
    @SerializedName("text")
    private String text;
    @SerializedName("action")
    private String action;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("created")
    private String created;
    @SerializedName("moderator")
    private String moderator;


    public boolean getOwnEvent() {
        return mOwnEvent;
    }


    public String getText() {
        return text;
    }


    public String getAction() {
        return action;
    }


    public String getCreated() {
        return created;
    }


    public String getModerator() {
        return moderator;
    }
}
