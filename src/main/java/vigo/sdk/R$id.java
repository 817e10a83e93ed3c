/*
 * Holds fixed integer resource identifiers for views looked up by the feedback screens.
 * RateFragment uses rating_bar, text_awful and text_awesome under these names, and
 * SelectAnswersFragment uses checkItems. Other views include the close and send buttons, the
 * comment field and the fragment holder.
 */
package vigo.sdk;

public final class R$id {
    public static final int checkItems = 2131362193;
    public static final int comment_textinputlayout = 2131362227;
    public static final int feedback_close_button = 2131362475;
    public static final int feedback_send_button = 2131362476;
    public static final int fragment_holder = 2131362513;
    public static final int gaming_layout = 2131362525;
    public static final int layout = 2131362803;
    public static final int location_body = 2131362856;
    public static final int question_holder = 2131363182;
    public static final int rating_bar = 2131363197;
    public static final int rating_bg = 2131363198;
    public static final int stars_header = 2131363417;
    public static final int text_awesome = 2131363626;
    public static final int text_awful = 2131363627;
    public static final int user_feedback_textedit = 2131363828;
}
