/*
 * A Groupie list item that renders the new-project widget with Jetpack Compose inside a
 * view-binding layout. bind gives the layout's ComposeView themed content built from the model's
 * widget item and routes widget events to onEvent. onEvent passes a click to the listing callback
 * attached through withListingUICallBack. In list diffs, items match by widget title, and their
 * content is equal when the title, description and icon all match.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.coreui.items.widget_new_project.WidgetNewProjectEvent
import com.syverix.coreui.items.widget_new_project.WidgetNewProjectItemComposable
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdItemWidgetNewProjectBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdWidgetNewProject(
    private val model: LineAdWidgetNewProjectModel
) : BindableItem<AdItemWidgetNewProjectBinding>() {

    /**
     * Stays null until withListingUICallBack is called, so clicks before that do nothing.
     */
    private var listingUICallback: ListingUICallback? = null

    override fun initializeViewBinding(view: View) = AdItemWidgetNewProjectBinding.bind(view)

    override fun bind(binding: AdItemWidgetNewProjectBinding, position: Int) {

        // Each bind replaces the whole composition on the reused ComposeView.
        binding.composeView.setContent {
            SyverixAppTheme {
                WidgetNewProjectItemComposable(
                    item = widgetItem,
                    onEvent = ::onEvent
                )
            }
        }
    }

    fun onEvent(event: WidgetNewProjectEvent) {
        when (event) {
            WidgetNewProjectEvent.WidgetClicked -> {
                listingUICallback?.newBuildingCategoryClicked()
            }
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun withListingUICallBack(aListingUICallback: ListingUICallback?): LineAdWidgetNewProject {
        listingUICallback = aListingUICallback
        return this
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is LineAdWidgetNewProject) return false
        // Two widgets with equal titles count as the same row, even when their descriptions or
        // icons differ.
        return other.widgetItem.title == widgetItem.title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast assumes that other is a LineAdWidgetNewProject, which holds once isSameAs has
        // matched the pair.
        val another = other as LineAdWidgetNewProject
        return (another.widgetItem.title == widgetItem.title &&
                another.widgetItem.description == widgetItem.description &&
                another.widgetItem.icon == widgetItem.icon)
    }

    override fun getLayout() = R.layout.ad_item_widget_new_project

    private val widgetItem
        get() = model.widgetItem
}
