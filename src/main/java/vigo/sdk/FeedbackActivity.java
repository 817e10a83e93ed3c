/*
 * Reads the session info, perception and location scenario ids and scenario id from the intent,
 * then takes the matching questions from the config already cached for the svcid. showNextPage
 * moves through those questions one page at a time, adds at most one location page at the end, and
 * finishes the activity when nothing is left. The send button sends the current page's response
 * before moving on. On the location page it requests the permission instead, and
 * onRequestPermissionsResult sends the answer and moves on. onDestroy hands the static
 * onFeedbackEnded callback back exactly once when the activity really finishes.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.velvinex.domain.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.utils.VigoSessionInfo;

/**
 * The feedback popup VigoSession.showFeedbackPopup opens. It shows the questions of the chosen
 * perception scenario one page at a time and sends every answer when the user presses send; then,
 * when asked for, a location page whose answer is the result of the location permission request.
 * Closing it or finishing the last page runs onFeedbackEnded.
 */
public class FeedbackActivity extends AppCompatActivity {
    /**
     * Links the permission request in sendAndContinue to its result in onRequestPermissionsResult;
     * results carrying any other code are ignored there.
     */
    private static final int LOCATION_REQUEST_CODE = 4242;

    /**
     * Set by VigoSession right before the activity starts.
     */
    static WeakReference<Context> blurContext = new WeakReference<>(null);
    /**
     * Static so VigoSession can set it before the activity exists; onDestroy reads it and clears
     * it.
     */
    static Runnable onFeedbackEnded = null;

    private final List<Question> questions = new ArrayList<>();
    /**
     * Starts at -1 so the first showNextPage call lands on question 0; after the questions run out
     * it keeps growing past questions.size().
     */
    private int page = -1;
    private boolean isDark;
    private boolean requestLocation;
    /**
     * Makes sure the location page is shown only once, because showNextPage is called again after
     * the location answer.
     */
    private boolean locationShown;
    private VigoSessionInfo sessionInfo;
    private PerceptionScenario perceptionScenario;
    private LocationScenario locationScenario;
    private FeedbackFragment current;
    private TextView questionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDark = getIntent().getBooleanExtra("isDark", false);
        requestLocation = getIntent().getBooleanExtra("requestLocation", false);
        sessionInfo = (VigoSessionInfo) getIntent().getSerializableExtra("sessionInfo");
        // Without the extra, an empty session info is used so the later getSvcid, getWid and
        // getSessionType calls have an object to work on.
        if (sessionInfo == null) {
            sessionInfo = new VigoSessionInfo();
        }
        perceptionScenario = PerceptionScenario.fromString(getIntent().getStringExtra("perceptionId"));
        locationScenario = LocationScenario.fromString(getIntent().getStringExtra("locationId"));
        String scenarioId = getIntent().getStringExtra("scenarioId");

        setContentView(isDark ? R.layout.activity_feedback_dark : R.layout.activity_feedback);
        questionText = findViewById(R.id.question_holder);
        findViewById(R.id.feedback_close_button).setOnClickListener(v -> finish());
        findViewById(R.id.feedback_send_button).setOnClickListener(v -> sendAndContinue());

        // Without a cached config, a perception scenario or a non-empty scenario id, questions
        // stays empty and the flow goes straight to the location page or finishes. Null entries in
        // the scenario list are skipped.
        VigoConfig vigoConfig = VigoConfig.getConfig(sessionInfo.getSvcid());
        if (vigoConfig != null && perceptionScenario != null && scenarioId != null && !scenarioId.isEmpty()) {
            PerceptionConfig perceptionConfig = vigoConfig.perceptionConfigs.get(perceptionScenario);
            if (perceptionConfig != null && perceptionConfig.scenarios.get(scenarioId) != null) {
                for (Question question : perceptionConfig.scenarios.get(scenarioId)) {
                    if (question != null) {
                        questions.add(question);
                    }
                }
            }
        }
        // Example: 2 questions with the location page requested gives page 0 and page 1 as
        // questions, then the location page, then finish.
        showNextPage();
    }

    private void sendAndContinue() {
        if (current != null) {
            // No response is sent and the page does not advance here; both happen only once the
            // permission result arrives.
            if (current instanceof LocationFragment) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
                return;
            }
            VigoFeedbackUtils.sendUserFeedbackAsync(
                    sessionInfo.getSvcid(), sessionInfo.getWid(), current.getResponse(), sessionInfo.getSessionType());
        }
        showNextPage();
    }

    private void showNextPage() {
        page++;
        FeedbackFragment next = null;
        // The location page keeps this empty text, which hides the question holder below.
        String text = "";
        if (page < questions.size()) {
            Question question = questions.get(page);
            text = question.text;
            next = pageFor(question);
        } else if (requestLocation && !locationShown && locationScenario != null) {
            locationShown = true;
            next = LocationFragment.newInstance(locationScenario, isDark, sessionInfo.getSvcid());
        }
        // Reached when the questions are done and the location page is not requested, already
        // shown or has no scenario.
        if (next == null) {
            finish();
            return;
        }
        current = next;
        if (questionText != null) {
            questionText.setText(text);
            questionText.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Unlike commit, commitAllowingStateLoss does not throw when the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_holder, next)
                .commitAllowingStateLoss();
    }

    private FeedbackFragment pageFor(Question question) {
        // Rate pages get "" without a scenario, while select pages fall back to PERCEPTION_1.
        String scenario = perceptionScenario != null ? perceptionScenario.asString() : "";
        switch (question.type) {
            case RATE:
                return RateFragment.newInstance(question.lowRateText, question.highRateText, scenario);
            case SELECT:
            case SELECT_SINGLE:
                // A question without variants gets an empty choice list instead of null.
                List<Variant> variants = question.variants != null ? question.variants : new ArrayList<>();
                return SelectAnswersFragment.newInstance(
                        variants.toArray(new Variant[0]),
                        question.type == QuestionType.SELECT_SINGLE,
                        isDark,
                        perceptionScenario != null ? perceptionScenario : PerceptionScenario.PERCEPTION_1);
            // COMMENT, and any type not listed above, gets a free comment page.
            default:
                return new CommentFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // An empty result array, which a cancelled request gives, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Log.d("FeedbackActivity", "location permission granted: " + granted);
            VigoFeedbackUtils.sendUserFeedbackAsync(
                    sessionInfo.getSvcid(),
                    sessionInfo.getWid(),
                    new LocationResponse(granted, locationScenario.asString(), sessionInfo.getSessionType()));
            // locationShown is now true and page is past the questions, so this call finishes the
            // activity.
            showNextPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is only recreated, for example on rotation, so
        // the callback does not run then.
        if (isFinishing()) {
            // The statics are cleared before the callback runs, so it runs at most once, and a new
            // callback set during its run is kept.
            Runnable ended = onFeedbackEnded;
            onFeedbackEnded = null;
            blurContext = new WeakReference<>(null);
            if (ended != null) {
                ended.run();
            }
        }
    }
}
