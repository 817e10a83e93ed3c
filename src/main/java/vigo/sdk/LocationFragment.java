/*
 * Shows the location-request page of the feedback flow, taking its body text from the service's
 * latest config for the chosen location scenario. newInstance packs the scenario, theme flag and
 * service id into arguments, and onCreate unpacks them. onViewCreated then uses them to look up
 * the LocationConfig and style the text. The page's response contributes no query parameters.
 */
package vigo.sdk;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvinex.domain.Log;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.LocationScenario;

public class LocationFragment extends FeedbackFragment {
    private boolean isDarkFlag;
    private LocationScenario locationScenario;
    private String svcid;
    private LocationConfig locationConfig;

    /**
     * The scenario is stored in its string form and parsed back with LocationScenario.fromString
     * in onCreate, so the two must stay inverse. A null scenarioId throws here.
     */
    public static LocationFragment newInstance(LocationScenario scenarioId, boolean isDark, String svcid) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDark", isDark);
        args.putString("scenarioId", scenarioId.asString());
        args.putString("svcid", svcid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields keep their defaults: light theme, null scenario and
        // null service id.
        if (getArguments() != null) {
            isDarkFlag = getArguments().getBoolean("isDark");
            locationScenario = LocationScenario.fromString(getArguments().getString("scenarioId"));
            svcid = getArguments().getString("svcid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textBody = view.findViewById(R.id.location_body);
        // The config is looked up by service id. If none is cached, or it has no entry for the
        // scenario, locationConfig stays null and the layout's own text is kept.
        VigoConfig cfg = VigoConfig.latestConfigs.get(svcid);
        if (cfg != null) {
            locationConfig = cfg.locationConfigs.get(locationScenario);
        }
        if (textBody != null) {
            // Only the dark theme overrides the text color; otherwise the layout's color applies.
            if (isDarkFlag) {
                textBody.setTextColor(getResources().getColor(R.color.location_body_text_color_dark));
            }
            if (ServiceConfig.hasCustomFont()) {
                // The custom font is loaded from the app's assets on every view creation.
                textBody.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/custom1.otf"));
            }
            Log.d("LocationFragment", "Setup Location TextBody");
            if (locationConfig != null) {
                textBody.setText(locationConfig.textBody);
            }
        }
    }

    @NonNull
    @Override
    FeedbackResponse getResponse() {
        // Anonymous response with no parameters, no rating and the default empty scenario, so this
        // page adds nothing to the feedback request.
        return new FeedbackResponse() {
            @NonNull
            @Override
            String toParamString() {
                return "";
            }

            @Override
            Integer getRateIfStars() {
                return null;
            }
        };
    }
}
