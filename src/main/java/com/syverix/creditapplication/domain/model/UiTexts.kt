/*
 * Groups the texts for each screen with the number formatting, and any of these sections may be
 * null.
 */
package com.syverix.creditapplication.domain.model

/**
 * The success and duplicate screens share the ResultScreenTexts shape.
 */
data class UiTexts(
    val screenCalculator: CalculatorTexts?,
    val screenContacts: ContactsTexts?,
    val screenSuccess: ResultScreenTexts?,
    val screenError: ErrorScreenTexts?,
    val screenDuplicate: ResultScreenTexts?,
    val numberFormat: NumberFormat?
)
