/*
 * Hosts a map screen where a point is picked and sends that point back to the caller. The launch
 * args travel in the start intent to the view model factory. The view model's state flow drives
 * the Compose screen, and UI events go back through processUIEvent. A separate effect flow either
 * returns the coordinates with RESULT_OK or just closes the screen.
 */
package tj.somon.somontj.ui.geopoint

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.syverix.core.network.providers.LanguageProvider
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import tj.somon.somontj.extension.lazyViewModel
import tj.somon.somontj.ui.geopoint.components.GeoPointScreen
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel

@AndroidEntryPoint
class GeoPointMapActivity : Hilt_GeoPointMapActivity() {

    @Inject
    lateinit var factory: GeoPointViewModel.Factory

    @Inject
    lateinit var mapLanguageProvider: LanguageProvider

    companion object {
        /**
         * Callers build the launch intent here, so the args arrive as the extras that the view
         * model reads back.
         */
        @JvmStatic
        fun getStartIntent(context: Context, args: GeoPointArgs): Intent {
            val intent = Intent(context, GeoPointMapActivity::class.java)
            intent.putExtras(args.toBundle())
            return intent
        }
    }

    // The view model is built from the GeoPointArgs passed in the start intent
    private val viewModel: GeoPointViewModel by lazyViewModel {
        // Extras are looked up under the GeoPointArgs class name; if no GeoPointArgs is stored
        // under that key, args is null.
        val name = GeoPointArgs::class.java.name
        // API 33 added the typed getParcelableExtra; older versions need the deprecated untyped
        // call plus a safe cast.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(name, GeoPointArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(name) as? GeoPointArgs
        }
        // Throws IllegalArgumentException on the first access to viewModel if the intent carried
        // no args.
        factory.create(requireNotNull(args))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Effects are collected in lifecycleScope, so collection runs until the activity is
        // destroyed.
        observeEffects()

        setContent {
            // Only UiState values reach the screen, and a default empty UiState is shown until the
            // first one arrives.
            val state =
                viewModel.provideState().filterIsInstance<GeoPointState.UiState>().collectAsState(GeoPointState.UiState())

            SyverixAppTheme {
                GeoPointScreen(
                    state = state.value,
                    languageProvider = mapLanguageProvider,
                    setEvent = remember(viewModel) { viewModel::processUIEvent }
                )
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // UiState is ignored here. SaveCoordinates returns a result, while Finish closes
            // without setting one, so the caller gets the default cancelled result.
            viewModel.provideEffect().collect { state ->
                when (state) {
                    is GeoPointState.UiState -> {}

                    is GeoPointState.Effect.SaveCoordinates -> applyResult(state.coordinates, state.selector)

                    GeoPointState.Effect.Finish -> finish()
                }
            }
        }
    }

    /**
     * The result must be set before finish() for the caller to receive the point under
     * EXTRA_LAT_LNG and the selector under place_title.
     */
    private fun applyResult(coordinates: LatLng, selector: String) {
        val intent = Intent()
        intent.putExtra("EXTRA_LAT_LNG", coordinates)
        intent.putExtra("place_title", selector)
        setResult(RESULT_OK, intent)
        finish()
    }
}
