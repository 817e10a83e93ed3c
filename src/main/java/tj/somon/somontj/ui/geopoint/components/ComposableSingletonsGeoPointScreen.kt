package tj.somon.somontj.ui.geopoint.components

import androidx.compose.runtime.Composable
import com.syverix.core.network.providers.LanguageProvider
import tj.somon.somontj.ui.geopoint.GeoPointState

/**
 * Preview sample with selection turned off, so the screen draws in its non-selecting mode.
 */
object ComposableSingletonsGeoPointScreenKt {
    // Screen with a default state, a fixed English language provider and no event handling
    private val geoPointScreenSample: @Composable () -> Unit = {
        GeoPointScreen(GeoPointState.UiState().copy(isEnabledSelection = false), object : LanguageProvider {
            override fun getLanguage(): String = "en"
            override fun getPrefix(): String = ""
        }, {
        })
    }
}
