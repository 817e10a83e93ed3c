package com.aldenex

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for a set of media permissions and answers true when all are granted, or when Android 14
 * granted access to the user's selected photos only.
 */
class MediaPermissionCallback : ActivityResultContract<Array<String>, Boolean>() {

    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent =
        permissions.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Boolean>? =
        permissions.getSynchronousResult(context, input)?.let { SynchronousResult(isGranted(it.value)) }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        isGranted(permissions.parseResult(resultCode, intent))

    private fun isGranted(result: Map<String, Boolean>): Boolean =
        result.isNotEmpty() && (result.values.all { it } || result[READ_MEDIA_VISUAL_USER_SELECTED] == true)

    private companion object {
        const val READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
    }
}
