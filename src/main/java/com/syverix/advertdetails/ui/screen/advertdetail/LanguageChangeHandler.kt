/*
 * Wraps each chosen LanguageOptionState in an OnLanguageChange event for onEvent, sending one
 * event per call without filtering repeats.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.advertdetails.ui.component.block.blockstate.LanguageOptionState

internal class LanguageChangeHandler(
    private val onEvent: (AdvertDetailEvent) -> Unit
) : (LanguageOptionState) -> Unit {

    override fun invoke(language: LanguageOptionState) {
        onEvent(AdvertDetailEvent.OnLanguageChange(language))
    }
}
