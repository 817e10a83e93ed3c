/*
 * Holds composable lambdas for the VIN images screen. A private preview renders VinImagesScreen
 * with only a front image set and four empty callbacks. The cancel icon is drawn at size10x with
 * Color.Unspecified, so the drawable keeps its own colours.
 */
package com.syverix.presentation.vin.images.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.core.net.toUri
import com.syverix.presentation.vin.images.VinImagesState
import com.aldenex.Dimens
import net.syverix.jacars.R

internal object ComposableSingletonsVinImagesScreenKt {
    private val frontImagePreview: @Composable () -> Unit = {
        val state = VinImagesState.UiState(frontImage = "asdasdasdasd".toUri())
        VinImagesScreen(
            state,
            { },
            { },
            { },
            { },
        )
    }

    val cancelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cancel_fill),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size10x),
            tint = Color.Unspecified,
        )
    }
}
