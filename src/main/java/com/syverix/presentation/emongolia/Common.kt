/*
 * Shared building blocks for the account-linking card: a header that stacks a logo over a
 * background image, and a full-width button that passes its tap to the caller. Neither keeps
 * state, so the caller decides what a tap does.
 */
package com.syverix.presentation.emongolia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimaryDark
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R

/**
 * The Box is fixed at 132dp tall. The background image has no alignment of its own, so it takes
 * the TopStart default and is drawn first. The logo then sits on top, centred by its own align
 * modifier.
 */
@Composable
fun EmongoliaLogo() {

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(132.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.bg_emongolia_auth),
            contentDescription = "E-Mongolia BG",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // ContentScale.Inside can shrink the logo to fit the header but never enlarges it past its
        // intrinsic size.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.logo_emogolia_auth),
            contentDescription = "E-Mongolia Logo",
            modifier = Modifier.align(Alignment.Center),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * The button does no work itself: linkClick is handed straight to onClick, so every tap calls it.
 */
@Composable
fun LinkMyAccount(
    linkClick: () -> Unit,
) {
    // Only the container colour is replaced, so the other button colours, such as the disabled
    // ones, keep their defaults.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color(0xFFE53935),
    )

    Button(
        onClick = linkClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size2x),
        colors = colors,
    ) {
        // The label sets textPrimaryDark directly, so it ignores the content colour from the
        // button colours. Its padding is added on top of the Button's own content padding.
        Text(
            text = stringResource(R.string.link_my_account_to_e_mongolia),
            modifier = Modifier.padding(Dimens.size4x),
            color = textPrimaryDark,
            style = MaterialTheme.appTypography.body1.medium
        )
    }
}
