/*
 * Holds fixed composable lambdas for the advert detail screen: two sized icons, a complaint label,
 * an empty slot, and four grid item bodies for a recommendation area. Each is a val set once when
 * the object is first used, so every read returns the same lambda instance instead of a new one.
 * The grid bodies take LazyGridItemScope as receiver, so they fit only where lazy grid item
 * content is expected.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.ui.icon.AdvertDetailIcons
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.activity_ad_recommendation_caption
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the advert detail screen.
internal object `ComposableSingletons$AdvertDetailScreenKt` {
  /**
   * Draws nothing and serves as a ready no-op value for any composable slot.
   */
  internal val emptyContent: @Composable () -> Unit =
      {
      }

  /**
   * The string passed to Icon is its content description for accessibility; size comes from
   * Dimens.iconSize, shared with moreOptionsIcon so both icons match.
   */
  internal val backIcon: @Composable () -> Unit =
      {
          Icon(
              AdvertDetailIcons.Back,
              "Back",
              Modifier.size(Dimens.iconSize),
          )
      }

  internal val moreOptionsIcon: @Composable () -> Unit =
      {
          Icon(
              AdvertDetailIcons.MoreVert,
              "More options",
              Modifier.size(Dimens.iconSize),
          )
      }

  internal val complainText: @Composable () -> Unit =
      {
          Text(text = "Пожаловаться")
      }

  /**
   * Adds a fixed 4.dp vertical gap and draws nothing visible.
   */
  internal val spacerItem: @Composable LazyGridItemScope.() -> Unit =
      {
        Spacer(
            modifier = Modifier.height(4.dp),
        )
      }

  /**
   * Only the top corners are rounded, at 12.dp, while the bottom edge stays square; the text sits
   * inside 16.dp padding on every side.
   */
  internal val recommendationCaptionItem: @Composable LazyGridItemScope.() -> Unit =
      {
          Box(
              modifier = Modifier
                  .fillMaxWidth()
                  .background(
                      MaterialTheme.colorScheme.backgroundPrimary,
                      RoundedCornerShape(
                          topStart = 12.dp,
                          topEnd = 12.dp,
                      ),
                  ),
          ) {
              // The caption comes from string resources and follows the current locale, while the
              // text of complainText is a fixed literal.
              Text(
                  text = stringResource(Res.string.activity_ad_recommendation_caption),
                  modifier = Modifier.padding(16.dp),
                  color = MaterialTheme.colorScheme.textPrimary,
                  style =
                      MaterialTheme.appTypography.body1.medium,
              )
          }
      }

  /**
   * A block with no content, always 276.dp tall and full width, filled with the primary background
   * colour.
   */
  internal val backgroundPlaceholderItem: @Composable LazyGridItemScope.() -> Unit =
      {
          Box(
              modifier = Modifier
                  .fillMaxWidth()
                  .height(276.dp)
                  .background(MaterialTheme.colorScheme.backgroundPrimary),
          )
      }

  /**
   * Wraps RecommendationLoadingItem so it can be stored as grid item content; the receiver scope
   * is not used inside.
   */
  internal val recommendationLoadingItem: @Composable LazyGridItemScope.() -> Unit = {
    RecommendationLoadingItem()
  }
}
