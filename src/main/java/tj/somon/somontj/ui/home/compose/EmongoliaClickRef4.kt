/*
 * Function object forwarding an EmongoliaInfo unchanged to onEmongoliaClick of the callback it
 * holds.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaClickRef4(private val callback: HomeScreenCallback) :
    (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
