package tj.somon.somontj.model.system

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.aldenex.core.AppSettingsLauncher

/**
 * Opens the system settings page of this app, where the user grants a denied permission.
 */
class AppSettingsLauncherImpl : AppSettingsLauncher {

    override fun launch(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PACKAGE_NAME, null))
        )
    }

    private companion object {
        const val PACKAGE_NAME = "net.syverix.jacars"
    }
}
