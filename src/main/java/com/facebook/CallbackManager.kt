package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {

    /**
     * Used to forward an Activity's onActivityResult to the CallbackManager when the Activity calls the same method.
     *
     * @param requestCode The request code sent back to the Activity
     * @param resultCode The result sent back to the Activity
     * @param data The data sent back to the Activity
     * @return True if the CallbackManager was able to handle this in onActivityResult
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean


    /**
     * Bundles the three onActivityResult arguments, compared by value.
     */
    data class ActivityResultParameters(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
    )

    object Factory {
        /**
         * Creates a CallbackManager.
         */
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}
