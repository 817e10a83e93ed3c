/*
 * Opens the Mapbox map screen for an advert's location block, passing its coordinates, title,
 * radius and approximate flag.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import com.syverix.presentation.map.MapboxActivity
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem

internal class OpenMapAction(
    private val context: Context,
    private val block: AdvertDetailViewTypeItem,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the block given at construction is a
        // LocationAdvertBlock, so only build this action for such blocks.
        with((block as AdvertDetailViewTypeItem.LocationAdvertBlock).state) {
                context.startActivity(
                MapboxActivity.getInstance(
                    context = context,
                    coordinates = Coordinates(latitude, longitude),
                    title = title,
                    radius = radius,
                    isApproximate = isApproximate,
                ),
            )
        }
    }
}
