/*
 * Wraps the Google map fragment with a transparent overlay that fills the whole map view, so
 * touches on the map can be reported as coordinates. The overlay passes down, move and up events
 * to the listener. The value it returns for those events is drawEnabled, which decides whether the
 * overlay keeps the gesture or lets the map below receive it. Other actions, such as cancel and
 * multi-pointer events, go through the normal FrameLayout dispatch.
 */
package tj.somon.somontj.ui.listing

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment
import net.syverix.jacars.R

class NestedScrollSupportMapFragment : SupportMapFragment() {
    private lateinit var frameLayout: TouchableWrapper
    var listener: OnTouchListener? = null
    var drawEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mapView = super.onCreateView(inflater, parent, savedInstanceState)
        // The overlay is added last, so it sits above the map's own children and gets each touch
        // first.
        frameLayout = TouchableWrapper(requireContext())
        // The transparent background keeps the map fully visible under the overlay.
        frameLayout.setBackgroundColor(resources.getColor(R.color.transparent))
        (mapView as ViewGroup).addView(
            frameLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return mapView
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        val areaPaint = Paint()
        var drawPath: Path? = null

        init {
            areaPaint.strokeWidth = resources.getDimension(R.dimen.draw_area_border)
            areaPaint.color = resources.getColor(R.color.bubble_normal)
            areaPaint.style = Paint.Style.STROKE
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            // Because this reads action rather than actionMasked, secondary-pointer events carry
            // index bits and fall through to the default branch.
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // onTouch fires on both down and up, before the positional callback.
                    listener?.onTouch()
                    setWillNotDraw(false)
                    listener?.onDown(event.x, event.y)
                    // Returning false leaves the down unconsumed, so the map takes the gesture and
                    // the later moves and ups of it normally do not reach this overlay.
                    drawEnabled
                }

                MotionEvent.ACTION_MOVE -> {
                    listener?.onMove(event.x, event.y)
                    drawEnabled
                }

                MotionEvent.ACTION_UP -> {
                    listener?.onTouch()
                    listener?.onUp(event.x, event.y)
                    drawEnabled
                }

                else -> {
                    super.dispatchTouchEvent(event)
                }
            }
        }
    }

    /**
     * Coordinates are in pixels local to the overlay view.
     */
    interface OnTouchListener {
        fun onDown(x: Float, y: Float)
        fun onMove(x: Float, y: Float)
        fun onUp(x: Float, y: Float)
        fun onTouch()
    }
}
