/*
 * Declares how a map host is told to enable drawing, set a path and set a touch listener.
 */
package tj.somon.somontj.ui.listing

import androidx.compose.ui.graphics.Path

interface PathDrawer {

    fun setDrawEnabled(drawEnabled: Boolean)
    fun setPath(drawPath: Path?)
    fun setListener(touchListener: NestedScrollSupportMapFragment.OnTouchListener?)
}
