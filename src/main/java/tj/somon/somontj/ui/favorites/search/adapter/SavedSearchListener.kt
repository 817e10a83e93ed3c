/*
 * Callbacks that a saved-search row fires for showing its ads, toggling notifications, or deleting
 * it by id.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

interface SavedSearchListener {

    fun onShowAdsClicked(model: SavedSearchModel)

    fun onUnSubscribeClicked(model: SavedSearchModel)

    fun onDeleteSavedSearchClicked(id: Int)
}
