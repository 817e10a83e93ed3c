/*
 * Bundles what a credit form needs; every part except canApply is nullable, so callers must check
 * each one.
 */
package com.syverix.creditapplication.domain.model

data class CreditFormData(
    val canApply: Boolean,
    val existingApplication: ExistingApplication?,
    val advert: Advert?,
    val config: CreditConfig?,
    val uiTexts: UiTexts?,
    val validation: ValidationRules?
)
