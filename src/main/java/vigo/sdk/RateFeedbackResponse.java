/*
 * Carries a star rating and a scenario name, and turns them into query parameters.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

class RateFeedbackResponse extends FeedbackResponse {
    private final int rating;

    RateFeedbackResponse(int rating, String scenario) {
        this.rating = rating;
        this.scenario = scenario;
    }

    @NonNull
    @Override
    String toParamString() {
        // A rating of 4 with scenario "x" gives "&rate=4&scenario=x". With an empty scenario it
        // gives just "&rate=4".
        return "&rate=" + rating + (!this.scenario.isEmpty() ? "&scenario=" + this.scenario : "");
    }

    @Override
    Integer getRateIfStars() {
        return rating;
    }
}
