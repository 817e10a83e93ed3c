/*
 * Carries a free-text user comment as feedback and renders it as a URL-encoded query parameter.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CommentFeedbackResponse extends FeedbackResponse {
    @NonNull
    private final String comment;

    CommentFeedbackResponse(@NonNull String comment) {
        this.comment = comment;
    }

    @NonNull
    @Override
    String toParamString() {
        try {
            // Encoding escapes '&' and '=' and turns spaces into '+', so the comment cannot split
            // into extra parameters.
            return "&feedback=" + URLEncoder.encode(comment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the comment is dropped and an empty string returned, so callers get no
            // feedback parameter instead of an exception.
            Log.e("CommentFeedbackResponse", "Failed to encode the comment", e);
            return "";
        }
    }

    @Override
    Integer getRateIfStars() {
        // A comment carries no star rating.
        return null;
    }
}
