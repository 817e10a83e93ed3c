/*
 * Builds a StartActivityForResult launcher on an ActivityLauncherHandler that sends each result to
 * its cancel or success handler.
 */
package tj.somon.somontj.postad

import android.app.Activity.RESULT_OK
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityLauncherHandler.launcher(): ActivityResultLauncher<Intent> = registerForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult(),
) { result ->
    val intent = result.data
    // A RESULT_OK with no data Intent also counts as a cancel, so handleSuccessResult never
    // receives null.
    if (result.resultCode != RESULT_OK || intent == null) {
        handleCancelResult()
        return@registerForActivityResult
    }

    handleSuccessResult(intent)
}
