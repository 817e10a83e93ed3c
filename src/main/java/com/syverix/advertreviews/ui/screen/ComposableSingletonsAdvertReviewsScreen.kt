/*
 * Keeps five Compose lambdas for the advert reviews screen as single stored values, so each getter
 * hands back the same instance on every call. Three are lazy-list item bodies: a small gap, a
 * loading row and a rounded bottom divider. One is a back-arrow icon. The fifth renders
 * AdvertReviewsScreen with filled-in sample state. Only the four non-preview lambdas have getters;
 * the preview lambda is read nowhere in this object.
 */
package com.syverix.advertreviews.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Spacer

import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.advertreviews.domain.model.SortingOption
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.aldenex.Dimens

import kotlinx.collections.immutable.persistentListOf

// Shared composable lambdas used by the advert reviews screen.
internal object `ComposableSingletons$AdvertReviewsScreenKt` {
    /**
     * A fixed gap of Dimens.size1x height. Its LazyItemScope receiver means it can run only as the
     * content of a lazy-list item.
     */
    private val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.size1x))
    }
    /**
     * Loading row: a full-width box on the primary background, padded by size4x on every side,
     * with an indeterminate spinner centred in it (no progress value is passed).
     */
    private val progressLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.backgroundPrimary
                )
                .padding(Dimens.size4x), contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
    /**
     * Full-width strip of size4x height whose bottom corners use a radius equal to that height, so
     * the whole lower edge is rounded. clip comes before background, so the fill is drawn inside
     * the rounded shape; in the reverse order the colour would keep square corners.
     */
    private val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.size4x)
                .clip(
                    RoundedCornerShape(
                        bottomEnd = Dimens.size4x,
                        bottomStart = Dimens.size4x
                    )
                )
                .background(
                    MaterialTheme.colorScheme.backgroundPrimary
                )
        )
    }
    /**
     * contentDescription is null, so the icon gives no text of its own to accessibility services.
     */
    private val backIconLambda: @Composable () -> Unit = {
        Icon(imageVector = ArrowsAndActions24.IcArrowBackShort, contentDescription = null)
    }
    /**
     * Sample state that exercises the screen's branches: loading is off, four sorting options are
     * given, and the first Sorting argument matches the first option's key. The three reviews
     * differ case by case: with and without a rating, with a null comment, with an empty tag list,
     * and with dealOccurred both true and false.
     */
    private val previewLambda: @Composable () -> Unit = {
        AdvertReviewsScreen(
            state = AdvertReviewsState(
                isLoading = false,
                advert = AdvertInfo(
                    1,
                    42,
                    null,
                    "Алексей Петров",
                    "Частное лицо",
                    null
                ),
                reviewsSummary = ReviewsSummary(
                    averageRating = 4.7f,
                    totalReviewsLabel = "47 отзывов",
                    ratingDescription = "Отлично"
                ),
                sorting = Sorting(
                    "recent",
                    options = persistentListOf(
                        SortingOption(key = "recent", label = "Сначала новые"),
                        SortingOption(key = "oldest", label = "Сначала старые"),
                        SortingOption(key = "positive", label = "Положительные"),
                        SortingOption(key = "negative", label = "Отрицательные")
                    ),
                    sheetTitle = "Сортировка",
                    applyButtonTitle = "Применить"
                ),
                reviews = persistentListOf(
                    Review(
                        id = 1,
                        authorName = "Мария К.",
                        dateLabel = "Сегодня, 14:30",
                        rating = 5,
                        dealOccurred = true,
                        dealLabel = "Сделка состоялась",
                        tags = persistentListOf("Вежливый", "Точно описал товар"),
                        comment = "Всё прошло отлично, продавец очень вежливый и товар соответствует описанию."
                    ),
                    Review(
                        id = 2,
                        authorName = "Дмитрий С.",
                        dateLabel = "Вчера",
                        rating = 4,
                        dealOccurred = true,
                        dealLabel = "Сделка состоялась",
                        tags = persistentListOf("Быстрая доставка"),
                        comment = null
                    ),
                    Review(
                        id = 3,
                        authorName = "Анна В.",
                        dateLabel = "12 янв 2025",
                        rating = null,
                        dealOccurred = false,
                        dealLabel = "Сделка не состоялась",
                        tags = persistentListOf(),
                        comment = "Договорились, но продавец не вышел на связь."
                    )
                ),
                bottomControls = listOf(
                    BottomControl(
                        type = "primary_button",
                        title = "Оставить отзыв"
                    )
                )
            )
        )
    }

    /**
     * Returns the stored lambda rather than building a new one, so repeated calls give the
     * identical object.
     */
    internal fun getSpacerLambda(): @Composable LazyItemScope.() -> Unit {
        return spacerLambda
    }

    internal fun getProgressLambda(): @Composable LazyItemScope.() -> Unit {
        return progressLambda
    }

    /**
     * Same rule as the other getters: one shared divider instance no matter how many list
     * positions use it.
     */
    internal fun getDividerLambda(): @Composable LazyItemScope.() -> Unit {
        return dividerLambda
    }

    /**
     * This lambda has no LazyItemScope receiver, unlike the three item getters above, so it fits
     * any slot typed as a plain composable () -> Unit.
     */
    internal fun getBackIconLambda(): @Composable () -> Unit {
        return backIconLambda
    }
}
