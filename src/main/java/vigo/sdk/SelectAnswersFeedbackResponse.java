/*
 * Carries the checkbox states and texts from a multiple-choice question, plus the way the question
 * ended, and encodes them as query parameters. For a normal submit it lists the 1-based positions
 * of the checked answers and their texts, both joined by an encoded comma. For a close or back
 * press it sends a fixed negative code in place of the answers. The scenario is always appended at
 * the end.
 */
package vigo.sdk;

import androidx.annotation.NonNull;

import java.util.List;

class SelectAnswersFeedbackResponse extends FeedbackResponse {
    private final List<String> answerText;
    private final EventType type;
    @NonNull
    private final List<Boolean> answers;

    /**
     * answers and answerText are read by the same index, so answerText needs an entry at every
     * index where answers is true.
     */
    SelectAnswersFeedbackResponse(@NonNull List<Boolean> answers, @NonNull List<String> answerText, EventType type, String scenario) {
        this.answers = answers;
        this.answerText = answerText;
        this.type = type;
        this.scenario = scenario;
    }


    @NonNull
    @Override
    String toParamString() {
        StringBuilder stringBuilderIndexes = new StringBuilder();
        StringBuilder stringBuilderText = new StringBuilder();

        // Only DEFAULT builds the answer lists. The other two types put just a code where the
        // answers would go.
        switch (type) {
            case DEFAULT:
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i)) {
                        if (stringBuilderIndexes.length() != 0) {
                            // "%2C" is a percent-encoded comma. It is added only between items,
                            // never before the first one.
                            stringBuilderIndexes.append("%2C");
                        }
                        if (stringBuilderText.length() != 0) {
                            stringBuilderText.append("%2C");
                        }
                        // Positions are 1-based, so the first entry in the list is sent as 1.
                        stringBuilderIndexes.append(i + 1);
                        // Backslashes are doubled before commas are escaped. If the order were
                        // reversed, the backslash added in front of each comma would be doubled
                        // too.
                        stringBuilderText
                                .append(
                                        answerText.get(i)
                                                .replace("\\", "\\\\")
                                                .replace(",", "\\,"));
                    }
                }
                // Example: answers [true, false, true] with texts ["A", "", "B,C"] give
                // "1%2C3&answer_text=A%2CB\,C".
                stringBuilderIndexes.append("&answer_text=");
                stringBuilderIndexes.append(stringBuilderText);
                break;
            case CROSS_PRESSED:
                // A cross press is sent as "-1" and a back press as "-2". Neither adds an
                // answer_text parameter.
                stringBuilderIndexes.append("-1");
                break;
            case BACK_PRESSED:
                stringBuilderIndexes.append("-2");
                break;
        }

        // The prefix is inserted at the front last, so each branch only has to build the value.
        // Scenario "s" finishes the example as "&answers=1%2C3&answer_text=A%2CB\,C&scenario=s".
        return stringBuilderIndexes.insert(0, "&answers=").append("&scenario=").append(this.scenario).toString();
    }

    @Override
    Integer getRateIfStars() {
        return null;
    }

    public enum EventType {
        DEFAULT,
        CROSS_PRESSED,
        BACK_PRESSED
    }
}
