/*
 * Lists the two actions the error dialog sends to its handler. HomeEvaluationErrorDialogFragment
 * turns ComeBackLaterClicked into a plain dismiss, and TryAgainClicked into a listener call
 * followed by a dismiss.
 */
package com.syverix.home_evaluation.error_dialog.presentation

sealed class HomeEvaluationErrorDialogEvent {
   object ComeBackLaterClicked : HomeEvaluationErrorDialogEvent() {
      /**
       * Equality is by type, so any ComeBackLaterClicked instance matches. The fixed hashCode
       * keeps equal values hashing alike.
       */
      override fun equals(other: Any?): Boolean {
         if (this === other) {
            return true
         } else if (other !is ComeBackLaterClicked) {
            return false
         } else {
            return true
         }
      }

      override fun hashCode(): Int {
         return 996223592
      }

      override fun toString(): String {
         return "ComeBackLaterClicked"
      }
   }

   object TryAgainClicked : HomeEvaluationErrorDialogEvent() {
      override fun equals(other: Any?): Boolean {
         if (this === other) {
            return true
         } else if (other !is TryAgainClicked) {
            return false
         } else {
            return true
         }
      }

      override fun hashCode(): Int {
         return -595463168
      }

      override fun toString(): String {
         return "TryAgainClicked"
      }
   }
}
