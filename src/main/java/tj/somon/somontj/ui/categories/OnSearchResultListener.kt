/*
 * Callback receiving a search's AdFilter; CategoriesFlowFragment opens filtered listings.
 */
package tj.somon.somontj.ui.categories

import tj.somon.somontj.ui.filter.AdFilter

interface OnSearchResultListener {
	fun handleSearchResult(adFilter: AdFilter)
}
