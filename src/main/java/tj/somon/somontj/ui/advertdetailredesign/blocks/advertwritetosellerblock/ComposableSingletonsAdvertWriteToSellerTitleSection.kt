package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.runtime.Composable

// Sample title section content with fixed texts.
private val sampleAdvertWriteToSellerTitleSection: @Composable () -> Unit = {
  AdvertWriteToSellerTitleSection(
    title = "Contact the seller",
    description = "Reach out to the seller and get a reply today",
  )
}
