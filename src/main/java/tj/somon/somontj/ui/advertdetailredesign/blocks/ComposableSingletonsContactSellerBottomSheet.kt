/*
 * Defines two composable lambdas for the contact-seller sheet: a small rounded bar, and a sample
 * that places ContactSellerBottomSheetContent in a full-width column on the primary background.
 * The sample wires four contact channels to a no-op callback, so tapping a channel does nothing.
 * The bar does not depend on the sample and can sit above any content.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.surfacePrimary
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Modifier order matters here. Padding comes first, so the 50×6 dp bar sits inside 8 dp of empty
 * space, 66×22 dp overall. Clip comes before background, so the fill takes the rounded shape.
 * RoundedCornerShape(50) is a percentage, which gives fully round ends.
 */
internal val contactSellerHandle: @Composable (() -> Unit) = {
    Box(
        modifier = Modifier
            .padding(8.dp)
            .width(50.dp)
            .height(6.dp)
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.surfacePrimary),
    )
}

/**
 * The column arranges content from the top-start corner, and its height wraps its children while
 * its width fills the parent.
 */
internal val contactSellerBottomSheetPreview: @Composable (() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Covers four channel types in this order, each with a display label. The click callback
        // discards whichever channel is selected.
        ContactSellerBottomSheetContent(
            contactChannels = listOf(
                ContactChannelState(ContactChannelType.CALL, "Call"),
                ContactChannelState(ContactChannelType.CHAT, "Start chat"),
                ContactChannelState(ContactChannelType.EMAIL, "Send e-mail"),
                ContactChannelState(ContactChannelType.WHATSAPP, "Whatsapp"),
            ),
            onContactChannelClick = { },
        )
    }
}
