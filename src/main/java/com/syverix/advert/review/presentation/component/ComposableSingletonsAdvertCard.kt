/*
 * Holds composable lambdas as single shared values: a close icon that other card code can reuse,
 * and two private lambdas that render AdvertCardFull and AdvertCardCompact with fixed sample
 * AdvertInfo data. Because each lambda is a val inside an object, every caller that passes
 * closeIcon gets the same instance.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.syverix.advert.review.R
import com.syverix.advert.review.domain.model.AdvertInfo
import com.syverix.palette.iconPrimary
import com.aldenex.Dimens

internal object ComposableSingletonsAdvertCard {
    /**
     * The icon is sized by Dimens.iconSize and tinted with the theme's iconPrimary color. Its
     * content description comes from R.string.cd_close.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
            contentDescription = stringResource(R.string.cd_close),
            modifier = Modifier.size(Dimens.iconSize),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
    }

    /**
     * This full-card sample fills every text field but leaves avatarUrl null.
     */
    private val advertCardFullPreview: @Composable () -> Unit = {
        AdvertCardFull(
            advert = AdvertInfo(
                adId = 12345,
                owner = "Иван",
                subtitle = "Установка ремонт и очистка водонагревателей бойлер Термекс",
                lastContact = "Связывались 6 дней назад",
                avatarUrl = null,
            ),
        )
    }

    /**
     * This compact sample passes a null lastContact and a shortened subtitle, with showButton on
     * and a no-op onClick.
     */
    private val advertCardCompactPreview: @Composable () -> Unit = {
        AdvertCardCompact(
            advert = AdvertInfo(
                adId = 12345,
                owner = "Иван",
                subtitle = "Установка ремонт и очистка...",
                lastContact = null,
                avatarUrl = null,
            ),
            showButton = true,
            onClick = {},
        )
    }
}
