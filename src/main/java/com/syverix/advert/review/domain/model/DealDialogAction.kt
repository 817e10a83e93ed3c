package com.syverix.advert.review.domain.model

/**
 * What the server asks for after a deal-dialog answer: open the review form, or close the dialog.
 */
enum class DealDialogAction {
    START_REVIEW,
    SKIP;

    companion object {
        /** "start_review" opens the review form; any other value closes the dialog. */
        fun fromApiValue(value: String): DealDialogAction =
            if (value == "start_review") START_REVIEW else SKIP
    }
}
