/*
 * Passes each EmongoliaInfo it is invoked with straight to the held callback's onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaClickRef19(private val callback: HomeScreenCallback) :
    (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
