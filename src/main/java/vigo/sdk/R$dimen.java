/*
 * Holds fixed integer resource identifiers for padding and width dimensions used around the
 * question and star screens.
 */
package vigo.sdk;

public final class R$dimen {
    public static final int bottomQuestionFragmentPadding = 2131165285;
    public static final int bottomStarFragmentPadding = 2131165286;
    public static final int layoutWidth = 2131165560;
    public static final int topQuestionFragmentPadding = 2131166743;
    public static final int topStarFragmentPadding = 2131166744;
}
