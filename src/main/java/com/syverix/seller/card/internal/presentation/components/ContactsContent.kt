/*
 * Shows a seller's contacts as a vertical list, or a centred placeholder text when there are none.
 * Each contact becomes a full-width clickable row, and a tap passes that row's ContactItem to
 * onContactClicked. The composables keep no state of their own and redraw from the ContactsState
 * they are given. ContactListItem places an icon beside a label-over-value text pair, and
 * ContactIcon picks that icon from the contact's type.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.basic.icPhone
import com.syverix.icons._24.card.icEmail
import com.syverix.icons._24.card.icPlace
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.seller.card.internal.presentation.icon.SellerCardIconPack
import com.syverix.seller.card.internal.presentation.icon.sellercardiconpack.IcWeb
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ContactType
import com.syverix.seller.card.internal.presentation.model.ContactsState
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
internal fun ContactsContent(
    state: ContactsState,
    onContactClicked: (ContactItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is added after the caller's modifier, so any size or padding the caller set
    // is applied first and is covered by the fill.
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This branch decides between the list and the placeholder. If contacts is empty and
        // emptyContactsText is null, the padded Text is still drawn but shows no characters.
        if (state.contacts.isNotEmpty()) {
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(Dimens.size4x),
            )

            // Each lambda captures its own contact, so a tap reports the item in that row. Because
            // clickable comes before ContactListItem adds its own height and padding, the whole
            // padded row responds to taps.
            state.contacts.forEach { contact ->
                ContactListItem(
                    item = contact,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable { onContactClicked(contact) },
                )
            }

            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(Dimens.size4x),
            )
        } else {
            Text(
                text = state.emptyContactsText.orEmpty(),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Dimens.size8x),
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}

@Composable
private fun ContactListItem(
    item: ContactItem,
    modifier: Modifier = Modifier,
) {
    // heightIn is set before padding, so the minimum height of Dimens.size18x includes the
    // vertical padding. Rows with longer text grow past that minimum.
    Row(
        modifier =
            modifier
                .heightIn(min = Dimens.size18x)
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon keeps a fixed size. The text column uses weight(1f) to take the remaining
        // width, so long values wrap instead of pushing the icon aside.
        ContactIcon(
            type = item.type,
            modifier = Modifier.size(Dimens.size6x),
        )

        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.label,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
            )
            Text(
                text = item.value,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}

@Composable
private fun ContactIcon(
    type: ContactType,
    modifier: Modifier = Modifier,
) {
    // This when is an expression with no else branch, so the compiler requires every ContactType
    // to be covered. ADDRESS and LOCATION share the same place icon.
    val iconVector =
        when (type) {
            ContactType.ADDRESS -> Card24.icPlace
            ContactType.PHONE -> Basic24.icPhone
            ContactType.WEBSITE -> SellerCardIconPack.IcWeb
            ContactType.EMAIL -> Card24.icEmail
            ContactType.LOCATION -> Card24.icPlace
        }

    // contentDescription is null because the label and value text beside the icon already describe
    // the contact.
    Icon(
        imageVector = iconVector,
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.iconPrimary,
    )
}
