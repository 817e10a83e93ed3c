/*
 * Wraps the chosen LanguageOptionState in an OnLanguageChange event and passes it to onEvent,
 * changing nothing along the way.
 */
package tj.somon.somontj.ui.advertdetailredesign

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

internal class LanguageChangeAction(
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : (LanguageOptionState) -> Unit {
    override fun invoke(option: LanguageOptionState) {
        onEvent(AdvertDetailRedesignEvent.OnLanguageChange(option))
    }
}
