package tj.somon.somontj.presentation.createadvert

import android.content.Context
import javax.inject.Inject
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.presentation.createadvert.di.CreateAdFlowLauncher

/**
 * Opens the create-advert screen, the same one the post-ad tab opens.
 */
class FlowLauncherImpl @Inject constructor() : CreateAdFlowLauncher {

    override fun startFlow(context: Context) {
        context.startActivity(CreateNewAdActivity.getIntent(context))
    }
}
