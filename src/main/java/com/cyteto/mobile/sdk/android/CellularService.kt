/*
 * Exposes a static entry point that delegates network unregistration to NetworkManager and returns
 * its result.
 */
package com.cyteto.mobile.sdk.android

import android.content.Context
import androidx.annotation.Keep

@Keep
class CellularService {
    @Keep
    companion object {
        @JvmStatic
        fun unregisterNetwork(context: Context): Boolean {
            return NetworkManager.getInstance(context).unregister()
        }
    }
}
