package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun AdvertDetailPage(
    getViewModel: (Int) -> AdvertDetailViewModel,
    advertId: Int,
    scenario: AdvertDetailRemoteConfigType,
    onNavigate: (AdvertDetailEffect) -> Unit,
    mapContent: @Composable (Double, Double, Float, Boolean, () -> Unit, (ImageBitmap) -> Unit) -> Unit,
) {
    // The factory runs only when the owner's store holds no instance yet, so a later advertId on
    // the same owner keeps serving the first view model.
    val viewModel: AdvertDetailViewModel = viewModel {
        getViewModel(advertId)
    }
    // Recomposes the page on each new state emission.
    val state by viewModel.provideUIState().collectAsState()

    // Forward navigation effects from the view model for the lifetime of the page
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            onNavigate(effect)
        }
    }

    AdvertDetailScreen(
        scenario,
        state,
        { viewModel.onEvent(it) },
        mapContent = mapContent,
    )
}
