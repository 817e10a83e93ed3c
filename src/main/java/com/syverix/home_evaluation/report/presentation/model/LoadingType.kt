/*
 * Lists three loading presentations: default, with a description, or none.
 */
package com.syverix.home_evaluation.report.presentation.model

enum class LoadingType {
    DEFAULT, WITH_DESCRIPTION, NONE
}
