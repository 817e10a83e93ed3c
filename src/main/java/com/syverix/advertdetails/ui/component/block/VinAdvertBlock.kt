/*
 * Shows a green badge for an advert's VIN when the state marks it verified, and nothing otherwise.
 * The public block reads the flag and number from its state and hands only the number to a private
 * badge. The badge lays out a localized label above the VIN in bold on one side, and a check icon
 * on the other. The icon uses the same greyscale0 tint as the text.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.VinAdvertBlockState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.vin_checked_label
import com.syverix.icons.resources.Res as IconsRes
import com.syverix.icons.resources.ic_check_fill_32
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun VinAdvertBlock(
    state: VinAdvertBlockState,
    onVinClick: () -> Unit
) {
    // When vinVerified is false the block emits no UI, so it takes no space in the parent layout.
    if (state.vinVerified) {
        VinVerifiedBadge(vinNumber = state.vinNumber)
    }
}

@Composable
private fun VinVerifiedBadge(vinNumber: String, modifier: Modifier = Modifier) {
    // The first padding comes before the background, so it leaves a margin of 16dp at the sides
    // and 6dp above and below outside the green shape. The second padding insets the content by
    // 16dp horizontally and 8dp vertically inside the shape. Swapping the two would paint the
    // outer margin green.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
            .background(backgroundDecorGreen700, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(Res.string.vin_checked_label),
                color = greyscale0,
                style = MaterialTheme.appTypography.body1.medium
            )
            // The VIN string is shown as given, with no formatting or masking.
            Text(
                text = vinNumber,
                color = greyscale0,
                style = MaterialTheme.appTypography.body1.bold
            )
        }
        // SpaceBetween on the row pushes the icon to the end edge, with any free width left
        // between it and the text column.
        Icon(
            painter = painterResource(IconsRes.drawable.ic_check_fill_32),
            contentDescription = "Verified",
            modifier = Modifier.size(Dimens.iconSizeL),
            tint = greyscale0
        )
    }
}
