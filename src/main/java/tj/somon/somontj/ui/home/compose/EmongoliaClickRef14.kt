/*
 * Lets a HomeScreenCallback stand where an (EmongoliaInfo) -> Unit click handler is expected,
 * forwarding to onEmongoliaClick.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.EmongoliaInfo

private class EmongoliaClickRef14(private val callback: HomeScreenCallback) :
    (EmongoliaInfo) -> Unit {
    override fun invoke(info: EmongoliaInfo) = callback.onEmongoliaClick(info)
}
