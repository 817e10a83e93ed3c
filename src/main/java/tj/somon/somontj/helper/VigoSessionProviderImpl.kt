/*
 * Keeps one Vigo session for the app, which initVigo builds and getSession hands out. getSession
 * returns null until initVigo has run in the main process with USE_VIGO enabled.
 */
package tj.somon.somontj.helper

import android.content.Context
import android.provider.Settings

import com.syverix.core.network.providers.VigoSessionProvider

import net.syverix.jacars.R

import tj.somon.somontj.BuildConfig
import tj.somon.somontj.extension.isMainProcess
import tj.somon.somontj.extension.md5

import vigo.sdk.VigoBootstrapBuilder
import vigo.sdk.VigoSession

/**
 * Holds the Vigo API session, created once in the main process.
 * */
object VigoSessionProviderImpl : VigoSessionProvider {

    private var session: VigoSession? = null

    fun initVigo(context: Context) {
        // Other processes and builds without USE_VIGO leave the session null, so the image
        // listeners record nothing.
        if (!BuildConfig.USE_VIGO || !context.isMainProcess()) return
        val svcid = context.getString(R.string.svcid)
        // ANDROID_ID is hashed with md5 before it goes to the SDK, and a null ID passes null.
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        session = VigoBootstrapBuilder
            .getInstance(context, androidId?.md5())
            .withApiSvcid(svcid)
            .withStars()
            .withDebug()
            .getApiSession(svcid)
    }

    override fun getSession(): VigoSession? {
        return session
    }
}
