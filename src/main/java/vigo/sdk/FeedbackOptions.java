/*
 * Holds the settings for a feedback session, with chainable setters that each update one field and
 * return the same instance. Fields without a setter here keep their defaults: no blur, no
 * callback, no custom fields, no intent flags and no report. The perception scenario starts as
 * PERCEPTION_1.
 */
package vigo.sdk;

import android.content.Context;

import com.velvinex.domain.SessionContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

public class FeedbackOptions {
    float blurRadius = 0;
    boolean isDark = false;
    boolean requestLocation = false;
    Runnable onFeedbackEnded = null;
    LocationScenario locationScenario = null;
    PerceptionScenario perceptionScenario = PerceptionScenario.PERCEPTION_1;
    Map<String, String> feedbackCustomFields = null;
    List<Integer> intentFlags = new ArrayList<>();
    ViewQualityReport report = null;
    /**
     * Stays null until withContentType is called; no default is assigned.
     */
    SessionContentType contentType;
    Context mContext;

    /**
     * Stores the context as given; the constructor sets no other field.
     */
    public FeedbackOptions(Context context) {
        mContext = context;
    }

    /**
     * Enable the dark theme for the feedback experience.
     */
    public FeedbackOptions isDark(boolean isDark) {
        this.isDark = isDark;
        return this;
    }

    /**
     * Enable or disable the location feature. Default - disabled.
     */
    public FeedbackOptions requestLocation(boolean requestLocation) {
        this.requestLocation = requestLocation;
        return this;
    }

    public FeedbackOptions withContentType(SessionContentType contentType) {
        this.contentType = contentType;
        return this;
    }

    public FeedbackOptions withLocationScenario(LocationScenario locationScenario) {
        this.locationScenario = locationScenario;
        return this;
    }

    public FeedbackOptions withPerceptionScenario(PerceptionScenario perceptionScenario) {
        this.perceptionScenario = perceptionScenario;
        return this;
    }


}
