/*
 * A Groupie list row showing a static map image for one set of coordinates. bind sets the image
 * ratio and the click, then posts takeSnapshot so it runs after layout; takeSnapshot renders the
 * map at the view's size through a Mapbox Snapshotter and hands the bitmap to the main thread.
 * isSameAs and hasSameContentAs make the list treat any two such rows as one, redrawn when the
 * coordinates differ.
 */
package com.syverix.coreui.items.newbuilding.card

import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.Size
import com.mapbox.maps.Snapshotter
import com.syverix.domain.common.Coordinates
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardMapBinding

/**
 * Map preview of the building's location: a snapshot of the map around the coordinates, shown
 * once it is drawn. A tap hands the coordinates on, to open the full map.
 */
class NewBuildingCardMapItem(
    private val coordinates: Coordinates,
    private val onClickAction: (Coordinates) -> Unit,
) : BindableItem<ItemNewBuildingCardMapBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_card_map

    override fun initializeViewBinding(view: View): ItemNewBuildingCardMapBinding =
        ItemNewBuildingCardMapBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardMapBinding, position: Int) {
        binding.iconMap.aspectRatio = ASPECT_RATIO
        binding.root.setOnClickListener { onClickAction(coordinates) }
        // The view has its size only after layout, and the snapshot is taken at that size.
        binding.iconMap.post { takeSnapshot(binding) }
    }

    private fun takeSnapshot(binding: ItemNewBuildingCardMapBinding) {
        val view = binding.iconMap
        // A view with no laid-out size gets no snapshot rather than a zero-size request; the image
        // stays as it was.
        if (view.width <= 0 || view.height <= 0) return
        val snapshotter = Snapshotter(
            view.context,
            MapSnapshotOptions.Builder()
                .size(Size(view.width.toFloat(), view.height.toFloat()))
                .pixelRatio(view.resources.displayMetrics.density)
                .build()
        )
        snapshotter.setStyleUri(STYLE_URI)
        // Point takes longitude first. A zoom of zero or below counts as unset: zoom 0.0 becomes
        // DEFAULT_ZOOM 14.0, while 16.5 stays 16.5.
        snapshotter.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(coordinates.longitude, coordinates.latitude))
                .zoom(coordinates.zoom.takeIf { it > 0.0 } ?: DEFAULT_ZOOM)
                .build()
        )
        snapshotter.start { bitmap, _ ->
            if (bitmap != null) {
                // Posting to the main looper keeps the view update on the UI thread.
                Handler(Looper.getMainLooper()).post { view.setImageBitmap(bitmap) }
            }
            // Destroyed on both outcomes, so a null bitmap also releases the snapshotter.
            snapshotter.destroy()
        }
    }

    /**
     * Any two map rows count as the same item, so a coordinate change updates this row in place
     * instead of replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is NewBuildingCardMapItem

    /**
     * The cast relies on this being called only for items that isSameAs already accepted.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as NewBuildingCardMapItem).coordinates == coordinates

    private companion object {
        const val STYLE_URI = "mapbox://styles/mapbox/streets-v12"
        const val DEFAULT_ZOOM = 14.0
        const val ASPECT_RATIO = 2f
    }
}
