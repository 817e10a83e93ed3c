/*
 * Shows a green, rounded, clickable badge with a text column on the left and a check icon on the
 * right. The whole background area, including its inner padding, forwards taps to onVinClick.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aldenex.Dimens
import com.syverix.palette.backgroundDecorGreen700
import com.syverix.palette.greyscale0
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VinAdvertBlockState

/**
 * The "VIN checked" badge with the VIN number. Only a verified VIN shows the badge; otherwise the
 * block takes no space.
 */
@Composable
fun VinAdvertBlock(
    state: VinAdvertBlockState,
    onVinClick: () -> Unit
) {
    // An unverified VIN returns before any layout, even when vinNumber is filled in.
    if (!state.vinVerified) return
    // Modifier order decides the spacing. The first padding is an outer margin, outside the green
    // background and the touch area. The second is inner spacing inside them. For example, there
    // is a 6.dp gap above the badge and then 8.dp more above the label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
            .background(backgroundDecorGreen700, RoundedCornerShape(16.dp))
            .clickable(onClick = onVinClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label and number share the greyscale0 colour and differ only in weight, medium and then
        // bold.
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(R.string.vin_checked_label),
                color = greyscale0,
                style = MaterialTheme.appTypography.body1.medium
            )
            Text(
                text = state.vinNumber,
                color = greyscale0,
                style = MaterialTheme.appTypography.body1.bold
            )
        }
        // SpaceBetween pins this icon to the far right, whatever the length of the VIN text.
        Icon(
            painter = painterResource(R.drawable.ic_check_fill_32),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeL),
            tint = greyscale0
        )
    }
}
