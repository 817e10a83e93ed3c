package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.view.Window

/**
 * Creates the dialog the consent layer is shown in; replaceable so callers can supply their own
 * dialog type.
 */
fun interface DialogFactory {
    fun createDialog(activity: Activity): Dialog
}

/**
 * A plain dialog without a title; ConsentLayerDialog sizes and styles its window.
 */
class DefaultDialogFactory : DialogFactory {
    override fun createDialog(activity: Activity): Dialog =
        Dialog(activity).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
}
