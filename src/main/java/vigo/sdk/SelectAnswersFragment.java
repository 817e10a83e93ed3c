/*
 * Shows a list of checkbox answers built from Variant items and turns the checked ones into a
 * SelectAnswersFeedbackResponse. newInstance packs the items, the single flag, the dark flag and
 * the scenario into arguments. onViewCreated inflates one checkbox per item and adds them to the
 * checkboxes list, whose order all the other methods rely on. A check listener enforces the
 * excluding rules: a checked excluding or single-mode box clears all the others, and checking an
 * ordinary box clears every excluding box. Saved state and the response both list the boxes in
 * reverse display order.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.PerceptionScenario;

public class SelectAnswersFragment extends FeedbackFragment {
    /**
     * Index in this list equals the checkbox's view id and its position among the items. The
     * excluding indexes point into it.
     */
    private final ArrayList<CheckBox> checkboxes = new ArrayList<>();
    private boolean single;
    /**
     * Indexes of items whose Variant is excluding. Rebuilt on every onViewCreated.
     */
    private List<Integer> excluding;
    private String scenario;

    /**
     * scenario must not be null, because asString is called on it here.
     */
    static SelectAnswersFragment newInstance(@NonNull Variant[] variants, boolean single, boolean isDark, PerceptionScenario scenario) {
        Bundle args = new Bundle();
        SelectAnswersFragment fragment = new SelectAnswersFragment();
        args.putParcelableArray("items", variants);
        args.putBoolean("single", single);
        args.putBoolean("isDark", isDark);
        args.putString("scenario", scenario.asString());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_answers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            throw new InvalidParameterException("No arguments provided to SelectAnswersFragment");
        }
        Variant[] readVariant = null;

        try {
            // Any failure while reading or casting the array leaves readVariant null, which leads
            // to the exception below.
            readVariant = (Variant[]) bundle.getParcelableArray("items");
        } catch (Exception e) {
        }

        if (readVariant == null) {
            throw new InvalidParameterException("No items to select provided to SelectAnswersFragment");
        }
        // Works on a copy, so the Bundle's array is not changed.
        List<Variant> items = new ArrayList<>(Arrays.asList(readVariant.clone()));

        single = bundle.getBoolean("single", false);
        boolean isDark = bundle.getBoolean("isDark", false);
        scenario = bundle.getString("scenario", "");

        // With Arabic locale the list and each box are laid out right to left, aligned to the
        // start edge.
        LinearLayout checkItems = view.findViewById(R.id.checkItems);
        int id = isDark ? R.layout.check_item_dark : R.layout.check_item;
        if (config.lang == LocaleType.ARABIC) {
            checkItems.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            checkItems.setGravity(Gravity.START);
        }

        int orientation = getResources().getConfiguration().orientation;
        // Clears boxes from any earlier view so the list and the layout match the items one to
        // one.
        checkboxes.clear();
        checkItems.removeAllViews();
        excluding = new ArrayList<>(1);
        int j = 0;

        for (Variant variant : items) {
            CheckBox checkItem = (CheckBox) getActivity().getLayoutInflater().inflate(id, checkItems, false);
            if (config.lang == LocaleType.ARABIC) {
                checkItem.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) checkItem.getLayoutParams();
                layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                checkItem.setLayoutParams(layoutParams);
            }
            checkItem.setText(variant.mText);
            if (variant.mExcluding) {
                excluding.add(j);
            }
            // Boxes that clear the others, whether through single mode or excluding, get the
            // distinct selector drawable.
            if (single || variant.mExcluding) {
                checkItem.setButtonDrawable(isDark
                        ? R.drawable.checkbox_selector_excluding_dark
                        : R.drawable.checkbox_selector_excluding);
            }
            // The id is the item's position, so it matches the checkboxes index and the values
            // stored in excluding.
            checkItem.setId(j);
            j++;

            if (ServiceConfig.hasCustomFont()) {
                Typeface mTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/custom1.otf");
                checkItem.setTypeface(mTypeFace);
            }

            checkboxes.add(checkItem);
            checkItems.addView(checkItem);
            // Checking a box runs through each excluding index. If the checked box is that
            // excluding box, or single mode is on, every box is cleared and the checked one is set
            // again. Otherwise that excluding box is unchecked. Example: with boxes 0, 1 and 2
            // where 2 is excluding, checking 2 clears 0 and 1, and checking 0 clears 2.
            checkItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking does nothing. The setChecked(false) calls made below come back
                    // here with false and stop at this test.
                    if (isChecked) {

                        for (Integer i : excluding) {
                            CheckBox checkBox = checkboxes.get(i);
                            if (checkBox.equals(compoundButton) || single) {
                                for (int k = 0; k < checkboxes.size(); k++) {
                                    checkboxes.get(k).setChecked(false);
                                }
                                compoundButton.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The saved array is in reverse order, and it is read back in reverse here, so each value
        // returns to the box it came from.
        if (savedInstanceState != null && savedInstanceState.containsKey("checkedStates")) {
            boolean[] savedBooleans = savedInstanceState.getBooleanArray("checkedStates");

            // A saved array whose length differs from the number of boxes is rejected with an
            // exception rather than applied.
            if(savedBooleans != null && savedBooleans.length == checkboxes.size()) {
                for (int i = 0; i < savedBooleans.length; i++) {
                    checkboxes.get(checkboxes.size() - i - 1).setChecked(savedBooleans[i]);
                }
            } else {
                throw new InvalidParameterException("Invalid saved state");
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored last box first. For 3 boxes, savedArray[0] is the state of box 2.
        boolean[] savedArray = new boolean[checkboxes.size()];

        for (int i = 0; i < checkboxes.size(); i++) {
            savedArray[i] = checkboxes.get(checkboxes.size() - i - 1).isChecked();
        }

        outState.putBooleanArray("checkedStates", savedArray);
    }

    @NonNull
    @Override
    FeedbackResponse getResponse() {
        // Unchecked boxes add "" so that texts stay aligned by index with their states.
        List<Boolean> resultCheckboxes = new ArrayList<>(checkboxes.size());
        List<String> selectedAnswers = new ArrayList<>(checkboxes.size());

        for (CheckBox checkBox : checkboxes) {
            boolean isChecked = checkBox.isChecked();
            resultCheckboxes.add(isChecked);
            if (isChecked) {
                selectedAnswers.add(String.valueOf(checkBox.getText()));
            } else {
                selectedAnswers.add("");
            }
        }

        // After reversing, response index 0 is the last displayed box. With 3 boxes and only the
        // top one checked, the states become [false, false, true] and are sent as answers=3.
        Collections.reverse(resultCheckboxes);
        Collections.reverse(selectedAnswers);

        return new SelectAnswersFeedbackResponse(
                resultCheckboxes,
                selectedAnswers,
                SelectAnswersFeedbackResponse.EventType.DEFAULT,
                scenario);
    }
}
