/*
 * Turns a finger stroke on the map into a polygon in screen pixels. Touch callbacks arrive in
 * order down, move and up. Together they build a Compose Path that is passed to the PathDrawer for
 * live display, and a list of sampled points. On up, the points are simplified by normalize() on a
 * background thread, and the result goes to showPolygon. destroy() stops that pending work and
 * detaches the listener.
 */
package tj.somon.somontj.ui.filter.helper

import android.graphics.Point
import androidx.compose.ui.graphics.Path
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import tj.somon.somontj.ui.listing.NestedScrollSupportMapFragment
import tj.somon.somontj.ui.listing.PathDrawer

class DrawAreaHelper(
    private val pathDrawer: PathDrawer,
    private val showPolygon: (List<Point>) -> Unit
) : NestedScrollSupportMapFragment.OnTouchListener {

    /**
     * Holds the normalize subscription from the latest onUp so destroy() can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Sampled stroke points in screen pixels. They are written by the touch callbacks and read by
     * normalize() on a computation thread.
     */
    private var points: MutableList<Point> = mutableListOf()
    private var startPoint = Point()
    private var currentPoint = Point()
    /**
     * Minimum movement in pixels on either axis before a move is recorded. For example, dx = 3 and
     * dy = 5 is recorded because 5 >= 4.
     */
    private val TOUCH_TOLERANCE = 4f

    private val drawPath = Path()

    init {
        // Registers itself as the drawer's touch listener and turns drawing on as soon as it is
        // built.
        pathDrawer.setListener(this)
        pathDrawer.setDrawEnabled(true)
    }

    override fun onTouch() {
    }

    override fun onDown(x: Float, y: Float) {
        // A new stroke drops the previous path and points, so each down starts a fresh shape.
        drawPath.reset()
        drawPath.moveTo(x, y)
        startPoint = Point(x.toInt(), y.toInt())
        currentPoint = Point(x.toInt(), y.toInt())
        pathDrawer.setPath(drawPath)
        points.clear()
        points.add(startPoint)
    }

    override fun onUp(x: Float, y: Float) {
        // Turns drawing off and clears the live path before the final point is added and the
        // stroke is simplified.
        pathDrawer.setDrawEnabled(false)
        pathDrawer.setPath(null)
        currentPoint = Point(x.toInt(), y.toInt())
        points.add(currentPoint)
        // Polygon building may be slow; give up after a second and show nothing
        disposable = Single
            .fromCallable { points.normalize() }
            .timeout(1, TimeUnit.SECONDS, Single.just(listOf()))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (it.size > 3) {
                        // Fewer than four points after normalize cannot form a useful outline, so
                        // an empty list is sent instead.
                        showPolygon.invoke(it)
                    } else {
                        showPolygon.invoke(listOf())
                    }
                }
            )
    }

    override fun onMove(x: Float, y: Float) {
        val dx = abs(x - currentPoint.x)
        val dy = abs(y - currentPoint.y)
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The path is extended to the previously recorded point, not to (x, y), so the drawn
            // line trails the finger by one step.
            drawPath.lineTo(currentPoint.x.toFloat(), currentPoint.y.toFloat())
            pathDrawer.setPath(drawPath)
            currentPoint = Point(x.toInt(), y.toInt())
            points.add(currentPoint)
        }
    }

    fun destroy() {
        // Stops a pending normalize so showPolygon is not called after teardown.
        disposable?.dispose()
        pathDrawer.setListener(null)
    }
}
