/*
 * Keeps one fixed composable lambda that draws VacancyAdvertTitleBlock with sample title and
 * counter data.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VacancyAdvertTitleBlockState

private val vacancyAdvertTitleBlockPreview = composableLambdaInstance(
    key = -1787415799,
    tracked = false,
    block = @Composable {
        // The counts are 2 views and 0 favorites, so the zero favorites case is shown. The
        // favorites and share callbacks are empty, so clicks have no effect.
        VacancyAdvertTitleBlock(
            state = VacancyAdvertTitleBlockState(
                company = "Договорная",
                date = "Мастер по установке и настройке телевизоров в районе Исфара",
                viewsCount = 2,
                favoritesCount = 0,
                timeAgo = "1 долоо хоногийн өмнө"
            ),
            onClickFavorites = {},
            onClickShare = {},
        )
    }
)
