/*
 * Shows a star rating bar with a label at the low end and one at the high end, and turns the
 * chosen stars into a RateFeedbackResponse. newInstance stores the labels and scenario in the
 * arguments Bundle, and onViewCreated reads them back when the view is built. The rating bar keeps
 * its value across recreation because onSaveInstanceState writes it under "rating" and
 * onViewStateRestored reads it back. getResponse needs onViewCreated to have run first, because
 * both it and the state methods use the ratingBar field.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import vigo.sdk.configs.ServiceConfig;

public class RateFragment extends FeedbackFragment {
    private AppCompatRatingBar ratingBar;
    private String lowText;
    private String highText;
    private String scenario;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }

    /**
     * Leaves a label key out of the Bundle when its text is null. onViewCreated then reads "" for
     * that label.
     */
    public static RateFragment newInstance(String lowText, String highText, String scenario) {
        Bundle args = new Bundle();
        if (lowText != null) {
            args.putString("low_rate_text", lowText);
        }
        if (highText != null) {
            args.putString("high_rate_text", highText);
        }
        RateFragment fragment = new RateFragment();
        // Always stored, even when null. Bundle.getString with a default returns that default for
        // a null value, so the scenario field is never null once read.
        args.putString("scenario", scenario);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        ratingBar = view.findViewById(R.id.rating_bar);
        lowText = bundle.getString("low_rate_text", "");
        highText = bundle.getString("high_rate_text", "");
        scenario = bundle.getString("scenario", "");
        View awful = view.findViewById(R.id.text_awful);
        View awesome = view.findViewById(R.id.text_awesome);

        // Loads the custom font asset only when the service config asks for it. The font is
        // applied before the label text is set.
        if (ServiceConfig.hasCustomFont()) {
            Typeface mTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");
            if (awful instanceof TextView) {
                ((TextView) awful).setTypeface(mTypeFace);
            }
            if (awesome instanceof TextView) {
                ((TextView) awesome).setTypeface(mTypeFace);
            }
        }

        // The instanceof checks let the layout use views that are not TextViews for the labels.
        // Such views are simply left unlabelled.
        if (awful instanceof TextView) {
            ((TextView) awful).setText(lowText);
        }
        if (awesome instanceof TextView) {
            ((TextView) awesome).setText(highText);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the rating only when one was saved, so a fresh screen keeps the layout's
        // default value.
        if (savedInstanceState != null && savedInstanceState.containsKey("rating")) {
            ratingBar.setRating(savedInstanceState.getFloat("rating"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        bundle.putFloat("rating", ratingBar.getRating());
        super.onSaveInstanceState(bundle);
    }

    @NonNull
    @Override
    FeedbackResponse getResponse() {
        // The bar's float rating is rounded to whole stars, so 3.5 becomes 4 and 2.4 becomes 2.
        return new RateFeedbackResponse(Math.round(ratingBar.getRating()), scenario);
    }


}
