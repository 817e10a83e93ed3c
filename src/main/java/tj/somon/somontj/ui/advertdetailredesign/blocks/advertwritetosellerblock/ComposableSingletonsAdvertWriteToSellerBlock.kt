/*
 * Defines a private composable lambda that draws AdvertWriteToSellerBlock inside a top-start
 * column, using one fixed state with a title, a subtitle, a seller id and three suggestions.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.advertwritetosellerblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem

// Sample block content with fixed data.
private val sampleAdvertWriteToSellerBlock: @Composable () -> Unit = {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Each suggestion gets its own id, "0" to "2", next to the question text.
    val suggestions = listOf(
      AdvertWriteToSellerSuggestionItem("0", "Еще продаете?"),
      AdvertWriteToSellerSuggestionItem("1", "Торг уместен?"),
      AdvertWriteToSellerSuggestionItem("2", "Когда можно посмотреть?"),
    )
    // The state bundles the seller id, the texts and the suggestion list into the one object that
    // the block receives.
    val state = AdvertWriteToSellerBlockState(
      sellerId = "12131",
      title = "Написать продавцу",
      subtitle = "Свяжитесь с продавцом и получите ответ сегодня",
      suggestions = suggestions,
    )
    // The event handler does nothing, so taps in this sample have no effect.
    AdvertWriteToSellerBlock(state = state, onEvent = {})
  }
}
