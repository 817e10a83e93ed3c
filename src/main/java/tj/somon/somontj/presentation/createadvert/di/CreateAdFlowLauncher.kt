package tj.somon.somontj.presentation.createadvert.di

import android.content.Context

/**
 * Starts the create-advert flow.
 */
interface CreateAdFlowLauncher {
    fun startFlow(context: Context)
}
