/*
 * Callbacks for taps on a CategoryListingView's rows.
 */
package tj.somon.somontj.ui.listing

interface CategoriesViewItemClickListener {
    fun categoryClicked(categoryId: Int)
    fun newBuildingsLinkClicked()
}
