/*
 * Opens the map screen for an advert's location. On invoke it reads latitude, longitude, title,
 * radius and the approximate flag from the block's state and starts the activity that
 * MapboxActivity.getInstance builds.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import com.syverix.presentation.map.MapboxActivity
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem.LocationAdvertBlock

internal class MapboxLocationAction(
    private val context: Context,
    private val block: AdvertDetailViewTypeItem
) : () -> Unit {
    override fun invoke() {
        // block must be a LocationAdvertBlock, or the cast throws ClassCastException. After that
        // cast, the later block.state reads are smart-cast.
        context.startActivity(
            MapboxActivity.getInstance(
                context,
                coordinates =
                    Coordinates(
                        (block as LocationAdvertBlock).state.latitude,
                        block.state.longitude
                    ),
                title = block.state.title,
                radius = block.state.radius,
                isApproximate = block.state.isApproximate
            )
        )
    }
}
