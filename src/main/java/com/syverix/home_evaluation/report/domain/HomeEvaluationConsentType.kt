/*
 * Enumerates three consent states: given, not given, and do not show.
 */
package com.syverix.home_evaluation.report.domain

enum class HomeEvaluationConsentType {
    GIVEN,
    NOT_GIVEN,
    DO_NOT_SHOW
}
