package tj.somon.somontj.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener : View.OnClickListener {

    private var interval = 1000
    private var lastTimeClicked: Long = 0
    private var onSingleCLick: (View) -> Unit = {}

    override fun onClick(v: View) {
        // Clicks within interval milliseconds of the last accepted one are dropped;
        // elapsedRealtime ignores wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSingleCLick.invoke(v)
    }

}
