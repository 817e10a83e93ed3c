/*
 * Shows a modal bottom sheet with a title and one tappable row per contact channel, and hands the
 * tapped row's channel type back through a callback. The sheet opens fully expanded. Closing it is
 * only reported through onDismiss. Each row looks up its leading icon from the channel type, and a
 * -1 result means the row is drawn without an icon.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.insets.SetDialogNavigationBarColor
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

// Bottom sheet listing the seller's contact channels
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactSellerBottomSheet(
    contactChannels: List<ContactChannelState>,
    onChannelClick: (ContactChannelType) -> Unit,
    onDismiss: () -> Unit,
) {
    // Because skipPartiallyExpanded is true, the sheet has no half-height stop and opens straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Scrim taps, swipes down and back presses only call onDismiss, so the caller must stop
    // composing this sheet to remove it. The drag handle is swapped for a blank spacer, which
    // keeps a top gap without a visible bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = Dimens.size4x,
        dragHandle = { Spacer(modifier = Modifier.height(Dimens.size3x)) }
    ) {
        // This is called inside the sheet content, so it joins and leaves the composition together
        // with the sheet.
        SetDialogNavigationBarColor()
        ContactSellerBottomSheetContent(
            contactChannels = contactChannels,
            onChannelClick = onChannelClick
        )
    }
}

@Composable
private fun ContactSellerBottomSheetContent(
    contactChannels: List<ContactChannelState>,
    onChannelClick: (ContactChannelType) -> Unit,
) {
    // The horizontal padding is zero so the rows and their ripples span the full width, while each
    // row adds its own 16dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.advert_contact_seller_block_title),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 4.dp
            ),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium,
        )
        // Rows follow list order, and an empty list shows only the title. Each lambda captures its
        // own entry's type, so tapping a row reports that row's channel.
        contactChannels.forEach { contactChannel ->
            ContactOptionRow(
                state = contactChannel,
                onClick = { onChannelClick(contactChannel.type) }
            )
        }
    }
}

@Composable
private fun ContactOptionRow(
    state: ContactChannelState,
    onClick: () -> Unit,
) {
    // The clickable modifier comes before the padding, so the whole padded area, including the
    // 16dp margins, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this inner row all the width left over, which pushes the chevron to the
        // far end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconRes = getIconForChannel(state.type)
            // For example, UNKNOWN maps to -1, so no Icon is emitted. Since spacedBy only adds
            // gaps between children that exist, the title then starts right at the 16dp inset.
            if (iconRes != -1) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = state.title,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.iconPrimary
                )
            }
            Text(
                text = state.title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1
            )
        }
        // The chevron's contentDescription is null because the row's icon and text already
        // describe the action.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.iconPrimary
        )
    }
}

// Returns -1 when the channel has no icon
@Composable
private fun getIconForChannel(type: ContactChannelType): Int {
    // This when is an expression over the enum, so it must cover every value, and a new
    // ContactChannelType will not compile until it is mapped here.
    return when (type) {
        ContactChannelType.CALL -> R.drawable.ic_call
        ContactChannelType.CHAT -> R.drawable.ic_chat
        ContactChannelType.EMAIL -> R.drawable.ic_email
        ContactChannelType.WHATSAPP -> R.drawable.ic_whatsapp_green
        ContactChannelType.UNKNOWN -> -1
        ContactChannelType.CV -> R.drawable.ic_file_cv
    }
}
