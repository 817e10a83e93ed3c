/*
 * Holds a back-arrow icon lambda tinted greyscale0. It has a null content description, so
 * accessibility services treat it as decorative.
 */
package com.syverix.presentation.vin.images.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.palette.greyscale0
import net.syverix.jacars.R

internal object ComposableSingletonsVinPermissionsScreenKt {
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_short),
            contentDescription = null,
            tint = greyscale0,
        )
    }
}
