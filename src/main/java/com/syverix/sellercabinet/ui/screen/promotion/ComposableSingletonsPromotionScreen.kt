/*
 * Holds composable lambdas kept as fields, each created once, for the promotion screen's lazy list
 * and previews. The spacers and shimmer placeholders fill rows while content loads. The previews
 * render PromotionScreen with mock selection or loading state.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.sellercabinet.ui.component.PackageOfferCardShimmer
import com.syverix.sellercabinet.ui.component.SectionHeaderShimmer
import com.syverix.sellercabinet.ui.component.WalletServiceCardShimmer
import com.syverix.storybook.Dimens

@Suppress("ktlint")
internal object ComposableSingletonsPromotionScreen {
  /**
   * A size4x vertical gap added as a lazy list item; secondSpacerItem draws the same spacer.
   */
  @kotlin.jvm.JvmField
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.height(Dimens.size4x))
  }
  @kotlin.jvm.JvmField
  internal val sectionHeaderShimmerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    SectionHeaderShimmer()
  }
  /**
   * Receives the row index, and every row draws the same package offer card shimmer.
   */
  @kotlin.jvm.JvmField
  internal val packageOfferShimmerItem: @Composable LazyItemScope.(Int) -> Unit = @Composable { index ->
    PackageOfferCardShimmer()
  }
  /**
   * Unlike sectionHeaderShimmerItem, this puts a size2x spacer above the header shimmer.
   */
  @kotlin.jvm.JvmField
  internal val spacedSectionHeaderShimmerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.height(Dimens.size2x))
    SectionHeaderShimmer()
  }
  /**
   * Same indexed shape as packageOfferShimmerItem, drawing one wallet service card shimmer per
   * row.
   */
  @kotlin.jvm.JvmField
  internal val walletServiceShimmerItem: @Composable LazyItemScope.(Int) -> Unit = @Composable { index ->
    WalletServiceCardShimmer()
  }
  @kotlin.jvm.JvmField
  internal val secondSpacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(modifier = Modifier.height(Dimens.size4x))
  }
  /**
   * Shows the whole screen with mock state; the callbacks do nothing, so it only shows layout.
   */
  @kotlin.jvm.JvmField
  internal val selectPromotionPreview: @Composable () -> Unit = @Composable {
    PromotionScreen(
      state = mockSelectPromotionState(),
      onBackClick = {  },
      onPackageClick = {  },
      onWalletServiceClick = {  }
    )
  }
  @kotlin.jvm.JvmField
  internal val secondSelectPromotionPreview: @Composable () -> Unit = @Composable {
    PromotionScreen(
      state = mockSelectPromotionState(),
      onBackClick = {  },
      onPackageClick = {  },
      onWalletServiceClick = {  }
    )
  }
  // Preview of the screen while both sections are still loading
  @kotlin.jvm.JvmField
  internal val loadingPreview: @Composable () -> Unit = @Composable {
    // Both loading flags are set; all other state fields keep their PromotionState defaults.
    PromotionScreen(
      state = PromotionState(isLoading = true, isLoadingBlocks = true),
      onBackClick = {  },
      onPackageClick = {  },
      onWalletServiceClick = {  }
    )
  }
}
