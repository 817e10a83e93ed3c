/*
 * Draws a contact bar pinned to the bottom of the surrounding box, made of a short fading shadow
 * strip and a rounded panel in the background colour that holds the buttons. ContactButtonsBlock
 * finds the call and chat channels in the seller state and chooses between one generic contacts
 * button and a pair of buttons, one per channel. Every button reports taps only through onEvent.
 * The generic button asks to show the seller's contacts, while a channel button sends its own
 * channel type.
 */
package com.syverix.advertdetails.ui.component.block.contactbuttonsblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import org.jetbrains.compose.resources.stringResource
import com.syverix.advertdetails.ui.component.AdvertDetailRemoteConfigType
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertSellerBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advertise_contacts
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.palette.greyscale900
import com.syverix.palette.transparent
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton

@Composable
internal fun BoxScope.ContactButtonsBlock(
    scenario: AdvertDetailRemoteConfigType,
    state: AdvertSellerBlockState,
    onEvent: (AdvertDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the channel list, so the lookup reruns only when the list changes. If several
    // channels share the CALL type, only the first is used.
    val callState = remember(state.contactChannels) {
        state.contactChannels.firstOrNull { it.type == ContactChannelType.CALL }
    }
    val chatState = remember(state.contactChannels) {
        state.contactChannels.firstOrNull { it.type == ContactChannelType.CHAT }
    }

    // An empty channel list draws nothing at all, not even the shadow strip. The remembered
    // lookups above still run first.
    if (state.contactChannels.isEmpty()) return
    val shape = RoundedCornerShape(Dimens.size4x, Dimens.size4x)
    // Aligning to BottomCenter of the caller's BoxScope overlays the bar on the content instead of
    // pushing the content up.
    Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
        // The shadow strip is size6x tall and fades from transparent at the top to 30%
        // greyscale900 at the bottom. The panel's background starts size3x below the top and is
        // drawn later, so it covers the strip's lower half, leaving the upper half and the area
        // beside the rounded corners visible.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(Dimens.size6x)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            transparent,
                            greyscale900.copy(alpha = 0.3f),
                        ),
                    ),
                    shape = RoundedCornerShape(Dimens.size2x, Dimens.size2x),
                )
        )
        // The caller's modifier is applied to this panel, not to the outer box. The top padding
        // before background leaves the gap for the shadow. The padding after background insets the
        // buttons, and navigationBarsPadding adds room for the system bar.
        Box(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .padding(top = Dimens.size3x)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = shape,
                )
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size4x,
                    end = Dimens.size4x,
                    bottom = Dimens.size6x,
                )
                .navigationBarsPadding(),
        ) {
            // Job adverts get the single contacts button whatever the scenario.
            if (state.isJob) {
                ContactsButton(
                    onEvent = onEvent,
                )
            } else {
                when (scenario) {
                    // This guarded branch needs variant B and at least one of call or chat. For
                    // example, variant B with only a chat channel renders one SecondaryButton
                    // across the row. Any other case falls back to the generic button.
                    AdvertDetailRemoteConfigType.NEW_DESIGN_VARIANT_B if callState != null || chatState != null ->
                        DoubleButtonsContactsBlock(
                            callState = callState,
                            chatState = chatState,
                            onEvent = onEvent,
                        )

                    else -> ContactsButton(onEvent = onEvent)
                }
            }
        }
    }
}

@Composable
private fun DoubleButtonsContactsBlock(
    callState: ContactChannelState?,
    chatState: ContactChannelState?,
    onEvent: (AdvertDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each present button gets weight 1f, so two buttons split the width equally with size2x
    // between them, and a lone button fills the row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.Top,
    ) {
        // Call uses the primary style and, when both buttons are present, sits left of chat.
        callState?.let { state ->
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = state.title,
                onClick = { onEvent(AdvertDetailEvent.OnContactClick(state.type)) },
            )
        }
        chatState?.let { state ->
            SecondaryButton(
                modifier = Modifier.weight(1f),
                text = state.title,
                onClick = { onEvent(AdvertDetailEvent.OnContactClick(state.type)) },
            )
        }
    }
}

@Composable
private fun ContactsButton(
    onEvent: (AdvertDetailEvent) -> Unit,
) {
    // Sends ShowContactsSeller(true) instead of a channel type, so the event's handler decides
    // which contact options to show.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(Res.string.advertise_contacts),
        onClick = { onEvent(AdvertDetailEvent.ShowContactsSeller(true)) },
    )
}
