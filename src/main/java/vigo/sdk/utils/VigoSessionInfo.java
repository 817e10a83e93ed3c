package vigo.sdk.utils;

import java.io.Serializable;

/**
 * Identifies the session a feedback popup belongs to. It travels to FeedbackActivity as an intent
 * extra, so it is Serializable; the with* setters return this for chaining.
 */
public class VigoSessionInfo implements Serializable {
    private String svcid = "";
    private String wid = "";
    private String sessionType = "";

    public VigoSessionInfo withSvcid(String svcid) {
        this.svcid = svcid;
        return this;
    }

    public VigoSessionInfo withWid(String wid) {
        this.wid = wid;
        return this;
    }

    public VigoSessionInfo withSessionType(String sessionType) {
        this.sessionType = sessionType;
        return this;
    }

    public String getSvcid() {
        return svcid;
    }

    public String getWid() {
        return wid;
    }

    public String getSessionType() {
        return sessionType;
    }
}
