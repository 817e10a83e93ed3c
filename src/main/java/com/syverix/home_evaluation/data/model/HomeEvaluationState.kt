/*
 * Enum of known state strings; its one constant holds the text completed.
 */
package com.syverix.home_evaluation.data.model

enum class HomeEvaluationState(val value: String) {
    COMPLETED("completed"),
}
