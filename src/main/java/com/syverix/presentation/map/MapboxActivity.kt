/*
 * Full-screen map activity. It builds its view model from parcelable launch args through an
 * injected factory, then renders the view model's UI state in a toolbar-topped Compose scaffold.
 * The state flows from MapBoxViewModel into MapboxScreen, and user actions on the map go back
 * through processUIEvent. getInstance is the entry point: it packs the coordinates and titles into
 * MapboxArgs extras that the view model factory later reads.
 */
package com.syverix.presentation.map

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.presentation.map.components.MapboxScreen
import com.syverix.presentation.newbuilding.map.util.MapboxArgs
import com.syverix.storybook.components.AppToolbar
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.model.Coordinates

@AndroidEntryPoint
class MapboxActivity : Hilt_MapboxActivity() {

    @Inject
    lateinit var factory: MapBoxViewModel.Factory

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * The view model is created lazily on first access and is kept in this activity's
     * viewModelStore, so it survives configuration changes.
     */
    private val viewModel: MapBoxViewModel by ViewModelLazy(
        MapBoxViewModel::class,
        { viewModelStore },
        {
            // This factory ignores modelClass and always returns a MapBoxViewModel from the
            // injected factory, so it is only suitable for this property.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val name = MapboxArgs::class.java.name
                    // Args are passed as a parcelable extra keyed by the class name
                    val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(name, MapboxArgs::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(name) as? MapboxArgs
                    }
                    // requireNotNull throws if the extra is missing or is not a MapboxArgs, so the
                    // activity must be started with the extras built by getInstance.
                    return factory.create(requireNotNull(args)) as VM
                }
            }
        },
        { defaultViewModelCreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to viewModel happens inside this block, after super.onCreate, when the
        // injected factory is already set.
        setContent {
            // filterIsInstance drops any other MapboxState type. collectAsState shows an empty
            // UiState until the first state arrives.
            val uiState by viewModel.provideState().filterIsInstance<MapboxState.UiState>()
                .collectAsState(initial = MapboxState.UiState())

            SyverixAppTheme {
                Scaffold(
                    topBar = {
                        AppToolbar(
                            title = uiState.title,
                            icon = ArrowsAndActions24.IcArrowBackShort,
                            onNavigationIconClick = { finish() },
                        )
                    },
                ) { paddings ->
                    Box(modifier = Modifier.padding(paddings)) {
                        // The language is read on each recomposition, and map events go straight
                        // to the view model.
                        MapboxScreen(
                            state = uiState,
                            language = languageProvider.language,
                            setEvent = viewModel::processUIEvent,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent. It converts Coordinates to a LatLng, and by default there is
         * no place title and the location is not marked approximate.
         */
        fun getInstance(
            context: Context,
            coordinates: Coordinates,
            title: String,
            radius: Float?,
            placeTitle: String? = null,
            isApproximate: Boolean = false,
        ): Intent {
            return Intent(context, MapboxActivity::class.java).apply {
                // The args bundle is merged into the extras, so the factory's lookup by class name
                // depends on toBundle using that key.
                putExtras(
                    MapboxArgs(
                        latLng = LatLng(coordinates.latitude, coordinates.longitude),
                        title = title,
                        placeTitle = placeTitle,
                        radius = radius,
                        isApproximate = isApproximate,
                    ).toBundle()
                )
            }
        }
    }
}
