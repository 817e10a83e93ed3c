package tj.somon.somontj.ui.advertdetailredesign

import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import tj.somon.somontj.awaitShowing

/** Test helper: the redesigned advert page of [advertId] opened as the app opens it, once it has loaded. */
class AdvertPage(advertId: Int) {
    private val controller = Robolectric.buildActivity(
        AdvertDetailRedesignActivity::class.java,
        AdvertDetailRedesignActivity.createIntent(RuntimeEnvironment.getApplication(), advertId, false, AdvertDetailRemoteConfigType.NEW_DESIGN),
    ).setup()
    val activity: AdvertDetailRedesignActivity get() = controller.get()
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
    val viewModel = ViewModelProvider(fragment)[AdvertDetailRedesignViewModel::class.java]
    val state get() = viewModel.provideState().value as AdvertDetailRedesignState.UiState

    init {
        awaitShowing({ state }) { state.advertId == advertId && !state.isLoading }
    }

    fun close() {
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}
