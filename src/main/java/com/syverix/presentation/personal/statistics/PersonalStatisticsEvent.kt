/*
 * Defines the two user actions, back and retry, that the statistics screen sends to its view
 * model, as singleton objects with fixed text, hash and equality.
 */
package com.syverix.presentation.personal.statistics

public sealed interface PersonalStatisticsEvent {
    public object Back : com.syverix.presentation.personal.statistics.PersonalStatisticsEvent {
        override fun toString(): String {
            return "Back"
        }

        override fun hashCode(): Int {
            // The fixed constant keeps the hash consistent with equals, which accepts any Back
            // instance.
            return 757385343
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Back) return false
            return true
        }

    }

    public object Retry : com.syverix.presentation.personal.statistics.PersonalStatisticsEvent {
        override fun toString(): String {
            return "Retry"
        }

        override fun hashCode(): Int {
            return 2019021328
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Retry) return false
            return true
        }

    }

}
