/*
 * Holds the widget item that LineAdWidgetNewProject shows, together with a privately kept LiteAd.
 */
package tj.somon.somontj.ui.listing.viewmodel

import com.syverix.coreui.items.widget_new_project.WidgetNewProjectItem
import tj.somon.somontj.model.LiteAd

class LineAdWidgetNewProjectModel(
    val widgetItem: WidgetNewProjectItem,
    private val liteAd: LiteAd
)
