/*
 * Drops clicks that come within interval milliseconds of the last accepted click.
 */
package com.aldenex.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener(private var interval: Int, private val onSingleClick: (View) -> Unit): View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        // Only accepted clicks restart the window.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSingleClick.invoke(v)
    }

}
