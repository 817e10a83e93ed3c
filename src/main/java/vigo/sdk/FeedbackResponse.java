package vigo.sdk;

import androidx.annotation.NonNull;

// Class for storing feedback response results
public abstract class FeedbackResponse {
    /**
     * Stays empty unless a subclass sets it, as LocationResponse does.
     */
    String scenario = "";

    // Returns string containing feedback data ready to use in as GET parameter
    @NonNull
    abstract String toParamString();

    // Returns star rating if it is present in feedback data
    abstract Integer getRateIfStars();
}
