package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * One page of the feedback flow. FeedbackActivity shows the pages one after another and sends
 * each page's response when the user presses send.
 */
public abstract class FeedbackFragment extends Fragment {
    @NonNull
    abstract FeedbackResponse getResponse();
}
