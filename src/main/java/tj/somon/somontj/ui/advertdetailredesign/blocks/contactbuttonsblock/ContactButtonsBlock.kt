/*
 * Draws the bottom action bar of the advert detail screen, pinned to the bottom of the enclosing
 * Box. ContactButtonsBlock chooses the layout from the remote-config scenario. Variant E gets
 * contact tabs plus a favourite toggle, and every other scenario gets one contacts button over a
 * shadow strip. In variant E, selectVisibleChannels trims the seller's channels to at most three
 * prioritised tabs, and if none qualify while contacts exist, a pill that scrolls to the contacts
 * block takes their place. No state is kept here: clicks go upward through onEvent or
 * onScrollToContacts.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.contactbuttonsblock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcCall
import com.syverix.icons._24.basic.IcChat
import com.syverix.icons._24.basic.IcFileCv
import com.syverix.icons._24.card.IcEmail
import com.syverix.icons._24.card.IcFavorite
import com.syverix.icons._24.card.IcFavoriteFill
import com.syverix.icons._24.card.IcWhatsapp
import com.syverix.palette.Greyscale900
import com.syverix.palette.transparent
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderDefault
import com.syverix.palette.favoriteColor
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRemoteConfigType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * A 50 percent corner radius gives fully rounded ends at any height; shadow, clip and border all
 * use this one shape so their outlines match.
 */
private val PillShape = RoundedCornerShape(50)

/**
 * Declared on BoxScope so the children can call align. Only NEW_DESIGN_VARIANT_E selects the
 * tabbed bar, and any other value falls to DefaultButton. DefaultButton ignores state, isFavorite
 * and onScrollToContacts.
 */
@Composable
fun BoxScope.ContactButtonsBlock(
    state: AdvertSellerBlockState,
    isFavorite: Boolean,
    scenario: AdvertDetailRemoteConfigType,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    onScrollToContacts: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (scenario) {
        AdvertDetailRemoteConfigType.NEW_DESIGN_VARIANT_E -> IOSLikeButtons(
            state = state,
            isFavorite = isFavorite,
            onEvent = onEvent,
            onScrollToContacts = onScrollToContacts,
            modifier = modifier,
        )
        else -> DefaultButton(onEvent = onEvent, modifier = modifier)
    }
}

/**
 * The caller's modifier is applied only to the inner sheet, not to the outer bottom-aligned
 * container.
 */
@Composable
private fun BoxScope.DefaultButton(
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(
        topStart = Dimens.size4x,
        topEnd = Dimens.size4x,
    )
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth(),
    ) {
        // The outer Box is as tall as its tallest child, so the sheet starts size3x below the top
        // while this strip is size6x tall. The top size3x of the gradient therefore shows above
        // the sheet's rounded corners as a soft shadow, and the rest is painted over by the sheet
        // drawn after it.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(Dimens.size6x)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            transparent,
                            Greyscale900.copy(alpha = 0.3f),
                        ),
                    ),
                    shape = RoundedCornerShape(
                        topStart = Dimens.size2x,
                        topEnd = Dimens.size2x,
                    ),
                ),
        )
        // Modifier order matters here. The first top padding comes before background, so it leaves
        // the transparent gap for the shadow strip. The padding after background insets the button
        // inside the sheet. navigationBarsPadding comes last, so the sheet colour extends under
        // the system navigation bar.
        Box(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .padding(
                    top = Dimens.size3x,
                )
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.background, shape = shape)
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size4x,
                    end = Dimens.size4x,
                    bottom = Dimens.size6x,
                )
                .navigationBarsPadding(),
        ) {
            // The click only emits ShowContactsSeller(true); what follows is decided by whoever
            // handles onEvent.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.advertise_contacts),
                onClick = { onEvent(AdvertDetailRedesignEvent.ShowContactsSeller(true)) },
            )
        }
    }
}

/**
 * Fallback pill used when the seller has contacts but none of the prioritised types. It calls
 * onScrollToContacts directly instead of emitting an event. Shadow comes before clip so the shadow
 * stays outside the clipped area, and clickable comes after clip so the ripple stays inside the
 * pill.
 */
@Composable
private fun ContactsFullWidthButton(
    onScrollToContacts: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .shadow(1.dp, PillShape)
            .clip(PillShape)
            .height(Dimens.buttonSize)

            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary,
            )
            .border(
                width = Dimens.size1dp,
                color = MaterialTheme.colorScheme.borderDefault,
                shape = PillShape,
            )
            .clickable { onScrollToContacts() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.advert_contact_seller_block_title),
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun BoxScope.IOSLikeButtons(
    state: AdvertSellerBlockState,
    isFavorite: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    onScrollToContacts: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // hasExtraButton and hasContacts are computed independently. With only EMAIL and CV channels,
    // the list is empty but contacts exist, so the fallback pill appears. With no channels at all,
    // neither branch draws anything and a Spacer takes the space.
    val priorityChannels = selectVisibleChannels(state.contactChannels)
    val hasExtraButton = priorityChannels.isEmpty()
    val hasContacts = state.contactChannels.isNotEmpty()

    // ── Bottom Bar ──────────────────────────────────────────────────────
    Row(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(horizontal = Dimens.size6x, vertical = Dimens.size4x)
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // This Row takes all width left over after the fixed-size favourite button.
        if (hasContacts) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!hasExtraButton) {
                    // The tab pill is weighted by its tab count and the Spacer below by 3 minus
                    // that count, so the weights always sum to 3 and each tab is one third wide.
                    // For example, two tabs give the pill weight 2 and the Spacer weight 1, so the
                    // pill fills two thirds.
                    val visibleWeight = priorityChannels.size.toFloat()
                    Row(
                        modifier = Modifier
                            .weight(visibleWeight)
                            .shadow(elevation = 1.dp, shape = PillShape)
                            .clip(PillShape)
                            .height(Dimens.buttonSize)
                            .background(
                                color = MaterialTheme.colorScheme.backgroundSecondary,
                            )
                            .border(
                                width = Dimens.size1dp,
                                color = MaterialTheme.colorScheme.borderDefault,
                                shape = PillShape,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        priorityChannels.forEach { channel ->
                            ContactTab(
                                state = channel,
                                onClick = { onEvent(AdvertDetailRedesignEvent.OnContactClick(channel.type)) },
                                modifier = Modifier.weight(1f).height(Dimens.buttonSize),
                            )
                        }
                    }
                    // The guard skips the Spacer at three tabs, because Compose's weight modifier
                    // throws on a weight of 0.
                    if (priorityChannels.size < 3) {
                        Spacer(modifier = Modifier.weight((3 - priorityChannels.size).toFloat()))
                    }
                } else {
                    // As the only child, its weight fills the whole inner row; 3f just matches the
                    // three-slot scale used above.
                    ContactsFullWidthButton(
                        onScrollToContacts,
                        modifier = Modifier.weight(3f),
                    )
                }
            }
        } else {
            // Keeps the favourite button pushed to the right edge when the seller has no contacts.
            Spacer(modifier = Modifier.weight(1f))
        }

        // Кнопка избранного (правый край)
        Box(
            modifier = Modifier
                .size(Dimens.buttonSize)
                .shadow(elevation = 1.dp, shape = PillShape)
                .clip(PillShape)
                .background(
                    color = MaterialTheme.colorScheme.backgroundSecondary,
                )
                .border(
                    width = Dimens.size1dp,
                    color = MaterialTheme.colorScheme.borderDefault,
                    shape = PillShape,
                )
                .clickable {
                    // The same event is sent whether or not the advert is already a favourite; the
                    // new state comes back through isFavorite.
                    onEvent(AdvertDetailRedesignEvent.OnFavoriteClick)
                },
            contentAlignment = Alignment.Center,
        ) {
            // Both the icon shape and its tint switch on isFavorite.
            Icon(
                imageVector = if (isFavorite) Card24.IcFavoriteFill else Card24.IcFavorite,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = if (isFavorite) {
                    MaterialTheme.colorScheme.favoriteColor
                } else {
                    MaterialTheme.colorScheme.iconPrimary
                },
            )
        }
    }
}

/**
 * clickable comes before padding, so the touch and ripple area includes the padding around the
 * icon and title.
 */
@Composable
private fun ContactTab(
    state: ContactChannelState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is held to one ellipsised line so long labels do not change the tab height.
        Icon(
            imageVector = state.type.toFilledIcon(),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
        Text(
            text = state.title,
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Возвращает видимые вкладки (до 3):
 * есть Call → Call и ещё до двух каналов / есть WhatsApp → WhatsApp и ещё один канал /
 * есть Chat → только Chat / иначе пусто (будет показана кнопка-резерв)
 */
private fun selectVisibleChannels(contacts: List<ContactChannelState>): List<ContactChannelState> {
    // firstOrNull means only the first entry of each type can lead the list.
    val call = contacts.firstOrNull { it.type == ContactChannelType.CALL }
    val whatsApp = contacts.firstOrNull { it.type == ContactChannelType.WHATSAPP }
    val chat = contacts.firstOrNull { it.type == ContactChannelType.CHAT }
    return when {
        // Example: [WHATSAPP, CHAT, CALL, EMAIL] gives CALL followed by the first two non-call
        // entries in list order, WHATSAPP and CHAT, so EMAIL is dropped. Every CALL entry is
        // filtered out, so a second CALL cannot appear.
        call != null -> listOf(call) + contacts.filter { it.type != ContactChannelType.CALL }.take(2)
        // Reached only without CALL. Example: [CHAT, WHATSAPP, EMAIL] gives WHATSAPP then CHAT.
        // The other slot may also hold EMAIL or CV if it comes first in the list.
        whatsApp != null -> listOf(whatsApp) + contacts.filter { it.type != ContactChannelType.WHATSAPP }.take(1)
        // With neither CALL nor WHATSAPP, CHAT is shown alone even when EMAIL or CV are also
        // present.
        chat != null -> listOf(chat)
        else -> emptyList()
    }
}

/**
 * The when has no else branch, so any new ContactChannelType value must be mapped here for this to
 * compile.
 */
private fun ContactChannelType.toFilledIcon(): ImageVector = when (this) {
    ContactChannelType.CALL -> ArrowsAndActions24.IcCall
    ContactChannelType.CHAT -> Basic24.IcChat
    ContactChannelType.WHATSAPP -> Card24.IcWhatsapp
    ContactChannelType.EMAIL -> Card24.IcEmail
    ContactChannelType.CV -> Basic24.IcFileCv
    // UNKNOWN reuses the call icon.
    ContactChannelType.UNKNOWN -> ArrowsAndActions24.IcCall
}
