/*
 * Contract for an object that registers activity-result launchers and takes each outcome as either
 * a cancel or a success carrying the returned Intent.
 */
package tj.somon.somontj.postad

import android.content.Intent

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

interface ActivityLauncherHandler {
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>

    fun handleCancelResult()

    fun handleSuccessResult(intent: Intent)
}
