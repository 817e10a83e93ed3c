/*
 * Hosts the listings map as a Compose screen inside a fragment and connects its view model to
 * whoever embeds the fragment. The host pushes ad data in through showMapData, which becomes a
 * view model event. UI states from the view model's state stream drive ListingMapboxScreen. Effect
 * states reach handleState, which passes them to callbacks the host registers with the three
 * setters. Until a setter is called, the matching effect is silently dropped.
 */
package tj.somon.somontj.ui.listing.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.LatLngBounds
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.presentation.newbuilding.map.components.ViewTypeButton
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.map.components.ListingMapboxScreen

@AndroidEntryPoint
class ListingMapboxFragment :
    Hilt_ListingMapboxFragment<ListingMapboxState, ListingMapboxViewModel>() {

    companion object {
        fun newInstance() = ListingMapboxFragment()
    }

    @Inject
    lateinit var factory: ListingMapboxViewModel.Factory

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Each callback starts as a no-op, so effects that arrive before the host registers a handler
     * are ignored rather than failing.
     */
    private var onCameraIdleCallback: (LatLngBounds) -> Unit = {}
    private var onItemClickAction: (LiteAd) -> Unit = {}
    private var onFavoriteClickAction: (LiteAd, Boolean) -> Unit = { _, _ -> }

    /**
     * The view model is created lazily on first access through an inline factory; the unchecked
     * cast assumes factory.create returns a ListingMapboxViewModel.
     */
    override val viewModel by viewModels<ListingMapboxViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(parentFragmentManager) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Discard any retained view models so this instance starts with fresh state
        viewModelStore.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {

            setContent {
                // Only UiState values pass the filter, since effects are handled in handleState. A
                // default UiState is shown until the first emission, and collection follows the
                // view lifecycle.
                val state: ListingMapboxState.UiState by viewModel
                        .provideState()
                        .filterIsInstance<ListingMapboxState.UiState>()
                        .collectAsStateWithLifecycle(ListingMapboxState.UiState())

                SyverixAppTheme {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        ListingMapboxScreen(
                            state = state,
                            language = languageProvider.getLanguage(),
                            setEvent = viewModel::processUIEvent,
                        )

                        // Drawn after the screen inside the Box, so it overlays the map at the
                        // bottom centre and sends a switch-view event.
                        ViewTypeButton(
                            onClickAction = {
                                viewModel.processUIEvent(ListingMapboxEvent.OnSwitchViewClick)
                            },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = Dimens.size6x)
                        )
                    }
                }
            }
        }
    }

    /**
     * The changes are only wrapped in an event; the view model applies them.
     */
    fun showMapData(aItems: AdChanges) {
        viewModel.processUIEvent(ListingMapboxEvent.UpdateAds(adChanges = aItems))
    }


    /**
     * Each setter replaces any earlier callback, so only one handler per effect is active.
     */
    fun setOnCameraIdleCallback(onCameraIdleCallback: (LatLngBounds) -> Unit) {
        this.onCameraIdleCallback = onCameraIdleCallback
    }

    fun setOnItemClickAction(onItemClickAction: (LiteAd) -> Unit) {
        this.onItemClickAction = onItemClickAction
    }

    fun setOnFavoriteClickAction(onFavoriteClickAction: (LiteAd, Boolean) -> Unit) {
        this.onFavoriteClickAction = onFavoriteClickAction
    }

    override fun handleState(state: ListingMapboxState) {
        when (state) {
            is ListingMapboxState.UiState -> Unit

            is ListingMapboxState.Effect.OnCameraIdle -> {
                onCameraIdleCallback(state.bound)
            }

            is ListingMapboxState.Effect.OnItemClickAction -> {
                onItemClickAction(state.ad)
            }

            is ListingMapboxState.Effect.OnFavoriteClickAction -> {
                onFavoriteClickAction(state.ad, state.isChecked)
            }
        }
    }
}
