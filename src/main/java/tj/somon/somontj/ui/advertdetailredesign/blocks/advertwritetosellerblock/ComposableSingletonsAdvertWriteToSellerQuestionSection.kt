package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem

// Sample question section content with fixed suggestions.
private val sampleAdvertWriteToSellerQuestionSection: @Composable () -> Unit = {
  val suggestions = listOf(
    AdvertWriteToSellerSuggestionItem(id = "still_available", text = "Is it still available?"),
    AdvertWriteToSellerSuggestionItem(id = "bargain", text = "Is the price negotiable?"),
    AdvertWriteToSellerSuggestionItem(id = "when_view", text = "When is a good time to view it?"),
  )

  AdvertWriteToSellerQuestionSection(
    suggestions = suggestions,
    onEvent = {},
  )
}
