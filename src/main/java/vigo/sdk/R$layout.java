/*
 * Holds fixed integer resource identifiers for feedback layouts. The activity and check item
 * layouts each come in a light and a dark form. SelectAnswersFragment chooses between check_item
 * and check_item_dark using its isDark argument.
 */
package vigo.sdk;

public final class R$layout {
    public static final int activity_feedback = 2131558444;
    public static final int activity_feedback_dark = 2131558445;
    public static final int check_item = 2131558523;
    public static final int check_item_dark = 2131558524;
    public static final int fragment_comment = 2131558622;
    public static final int fragment_location = 2131558645;
    public static final int fragment_rate = 2131558677;
    public static final int fragment_select_answers = 2131558689;
}
