/*
 * Lets an implementation build and start an Intent through a launcher the caller registered.
 */
package com.aldenex.core

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface AppSettingsLauncher {

    fun launch(launcher: ActivityResultLauncher<Intent>)
}
