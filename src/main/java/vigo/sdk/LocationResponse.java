/*
 * Feedback response that records whether location was granted, together with its scenario and
 * type, as query parameters.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

public class LocationResponse extends FeedbackResponse {
    private final boolean response;
    private final String type;
    public LocationResponse(boolean resp,String scenario,String type){
        this.response = resp;
        this.scenario = scenario;
        this.type = type;
    }
    @NonNull
    @Override
    String toParamString() {
        // Values are appended as they are, e.g. true, "s1", "gps" gives
        // "&location=true&scenario=s1&type=gps"; a null type prints as "null".
        return "&location="+response+"&scenario="+scenario+"&type="+type;
    }

    @Override
    Integer getRateIfStars() {
        return null;
    }
}
