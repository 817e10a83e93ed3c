/*
 * Holds composable lambdas stored as top-level values. One draws the shared ImageError widget as
 * an error slot for a Coil subcompose image. The other two render AdvertSellerBlock with fixed
 * sample state and a no-op click handler. The samples build AdvertSellerBlockState by position, so
 * each value's meaning depends on the constructor's parameter order, and reordering that
 * constructor would silently shift them.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * The error state argument is ignored, so every failed load shows the same ImageError whatever the
 * cause. The receiver and parameter types match Coil's subcompose error-slot signature.
 */
internal val imageErrorPlaceholder: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
    ImageError()
}

/**
 * This differs from advertSellerBlockPreview in three ways: the fourth argument is true here, it
 * has a CV channel where the other has WhatsApp, and it passes one extra trailing true.
 */
val advertSellerBlockPreviewVerified: @Composable () -> Unit = {
    AdvertSellerBlock(
        AdvertSellerBlockState(
            0,
            "Northwind Homes & Co Northwind Homes & Co",
            true,
            true,
            true,
            "Posting since February 2017",
            "76 active ads",
            "",
            null,
            emptyList(),
            "Nº 5845239",
            listOf(
                ContactChannelState(ContactChannelType.CALL, "Call"),
                ContactChannelState(ContactChannelType.CV, "CV"),
            ),
            true,
            "Отправить жалобу",
            true,
        ),
        isExperimentalButtonsStyle = false,
        onClick = { },
    )
}

/**
 * This passes one fewer argument than the sample above, so the last constructor parameter falls
 * back to its default value.
 */
val advertSellerBlockPreview: @Composable () -> Unit = {
    AdvertSellerBlock(
        AdvertSellerBlockState(
            0,
            "Northwind Homes & Co Northwind Homes & Co",
            true,
            false,
            true,
            "Posting since February 2017",
            "76 active ads",
            "",
            null,
            emptyList(),
            "Nº 5845239",
            listOf(
                ContactChannelState(ContactChannelType.CALL, "Call"),
                ContactChannelState(ContactChannelType.WHATSAPP, "WhatsApp"),
            ),
            true,
            "Отправить жалобу",
        ),
        isExperimentalButtonsStyle = false,
        onClick = { },
    )
}
