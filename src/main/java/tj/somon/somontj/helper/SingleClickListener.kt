/*
 * Ignores clicks that come within interval milliseconds of the last handled one and passes the
 * rest to onSingleCLick.
 */
package tj.somon.somontj.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener(
    private var interval: Int = 1000,
    private var onSingleCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // With interval 1000, a click 400 ms after the last handled one returns here.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSingleCLick.invoke(v)
    }

}
