/*
 * Shows a modal bottom sheet that lists the ways to contact a seller, with one tappable row for
 * each channel state. ContactSellerBottomSheet owns the sheet state and its chrome.
 * ContactSellerBottomSheetContent draws a title and then each channel in list order, and
 * ContactOptionRow draws the icon, title and chevron for one channel. A tap reports only the
 * channel's type through onChannelClick and does not call onDismiss here, so the caller decides
 * both what each type does and when the sheet goes away.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advert_contact_seller_block_title
import com.syverix.icons.resources.Res as IconRes
import com.syverix.icons.resources.ic_call
import com.syverix.icons.resources.ic_chat
import com.syverix.icons.resources.ic_chevron_right
import com.syverix.icons.resources.ic_email
import com.syverix.icons.resources.ic_file_cv
import com.syverix.icons.resources.ic_whatsapp
import com.syverix.palette.iconPrimary
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ContactSellerBottomSheet(
    contactChannels: List<ContactChannelState>,
    onChannelClick: (ContactChannelType) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop on the way up or down.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // onDismissRequest fires on a scrim tap, a back press or a swipe down, and the caller is
    // expected to stop composing the sheet in response. The custom drag handle is a 50 by 6 dp
    // pill: RoundedCornerShape(50) means 50 percent, so the 6 dp height gives 3 dp radius ends
    // that are fully round.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        shape = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = Dimens.size4x,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .width(50.dp)
                    .height(6.dp)
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colorScheme.surfacePrimary)
            )
        }
    ) {
        // The content receives only the click callback, so nothing inside the sheet can close it.
        ContactSellerBottomSheetContent(
            contactChannels = contactChannels,
            onChannelClick = onChannelClick
        )
    }
}

@Composable
private fun ContactSellerBottomSheetContent(
    contactChannels: List<ContactChannelState>,
    onChannelClick: (ContactChannelType) -> Unit
) {
    // Horizontal padding stays at 0 so each row's click ripple spans the full sheet width, while
    // the title and rows add their own 16 dp inset.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.advert_contact_seller_block_title),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 4.dp,
            ),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )
        // Rows follow list order. An empty list leaves only the title, and duplicate types produce
        // duplicate rows that report the same type.
        contactChannels.forEach { state ->
            ContactOptionRow(
                state = state,
                onClick = { onChannelClick(state.type) }
            )
        }
    }
}

@Composable
private fun ContactOptionRow(
    state: ContactChannelState,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 16 dp padding is part of the tap target and not a
    // dead border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the left group all leftover width, which pins the chevron to the end
        // however long the title is.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = getIconForChannel(state.type)
            // With no icon, only the Text remains in the group, so spacedBy adds no gap and the
            // title starts at the 16 dp inset.
            icon?.let {
                Icon(
                    painter = painterResource(icon),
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

        // The chevron is decorative, so it has a null description and the row is announced by its
        // icon and title alone.
        Icon(
            painter = painterResource(IconRes.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.iconPrimary
        )
    }
}

@Composable
private fun getIconForChannel(type: ContactChannelType): DrawableResource? = when (type) {
    ContactChannelType.CALL -> IconRes.drawable.ic_call
    ContactChannelType.CHAT -> IconRes.drawable.ic_chat
    ContactChannelType.EMAIL -> IconRes.drawable.ic_email
    ContactChannelType.WHATSAPP -> IconRes.drawable.ic_whatsapp
    // UNKNOWN maps to null, which gives a text-only row.
    ContactChannelType.UNKNOWN -> null
    ContactChannelType.CV -> IconRes.drawable.ic_file_cv
}
