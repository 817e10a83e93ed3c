/*
 * Shows a text field for a user comment in the feedback flow, keeps its text across state saves,
 * and hands it back as a CommentFeedbackResponse. onCreateView inflates the layout and reweights
 * the TextInputLayout's first two children. onViewCreated then caches the edit field, which the
 * state and response methods depend on.
 */
package vigo.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Feedback page that lets the user add a comment to the quality report.
 */
public class CommentFragment extends FeedbackFragment {

    /**
     * Set in onViewCreated; onSaveInstanceState, onViewStateRestored and getResponse all
     * dereference it, so they must run after the view exists.
     */
    private TextInputEditText feedback;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, /* attachToRoot= */ false);
        TextInputLayout textInputLayout = view.findViewById(R.id.comment_textinputlayout);
        // Only the first two children are adjusted; a missing child comes back null and is
        // skipped.
        adjustTextInputViewParams(textInputLayout.getChildAt(0));
        adjustTextInputViewParams(textInputLayout.getChildAt(1));
        return view;
    }

    /**
     * Replaces the view's layout params with LinearLayout params that keep its width and height. A
     * FrameLayout child gets weight 20 and a LinearLayout child weight 1, so the FrameLayout takes
     * 20 shares of spare space to the other's 1. Any other view is left unchanged.
     */
    private void adjustTextInputViewParams(View view) {
        if (view == null) {
            return;
        }
        float weight = 0;
        if (view instanceof FrameLayout) {
            weight = 20;
        } else if (view instanceof LinearLayout) {
            weight = 1;
        }
        if (weight != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    view.getLayoutParams().width,
                    view.getLayoutParams().height,
                    weight);
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        feedback = view.findViewById(R.id.user_feedback_textedit);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The key is checked first, so a restored bundle without a saved comment leaves the
            // field as it is.
            if (savedInstanceState.containsKey("feedback")) {
                feedback.setText(savedInstanceState.getString("feedback"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the current text under "feedback", the same key onViewStateRestored reads.
        outState.putString("feedback", feedback.getEditableText().toString());
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    FeedbackResponse getResponse() {
        // Takes the text as it is at call time; an empty field still yields a response, which
        // encodes as "&feedback=" with no value.
        return new CommentFeedbackResponse(feedback.getEditableText().toString());
    }
}
