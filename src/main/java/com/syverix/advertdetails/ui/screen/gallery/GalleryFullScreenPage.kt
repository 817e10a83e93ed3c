/*
 * Shows an advert's photos full screen, one zoomable page per URL in a horizontal pager. A top bar
 * holds the title and a back button. A bottom bar shows the current position and holds the
 * favourite, share and complain buttons. All actions go out as callbacks; the page keeps only the
 * pager position and each page's zoom. The system back gesture and the toolbar arrow both call
 * onBackClick.
 */
package com.syverix.advertdetails.ui.screen.gallery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.aldenex.Dimens
import com.syverix.advertdetails.ui.icon.AdvertDetailIcons
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.report_title
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.jetbrains.compose.resources.stringResource

/**
 * The advert's photos full screen, one page each, zoomable, starting at [initialImageIndex]
 * (clamped to the list). The bar below shows the position and the favourite, share and complain
 * actions; the favourite button is disabled while [isFavoriteLoading].
 */
@Composable
fun GalleryFullScreenPage(
    imageUrls: List<String>,
    initialImageIndex: Int,
    title: String,
    isFavorite: Boolean,
    isFavoriteLoading: Boolean,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onComplainClick: () -> Unit,
) {
    // The start index is clamped into range, so 7 with five images opens page 4 and -2 opens page
    // 0. For an empty list, maxOf keeps the upper bound at 0, so coerceIn gets a valid range
    // instead of one with its maximum below its minimum. The page count is read through a lambda,
    // so the pager follows changes to the list size.
    val pagerState = rememberPagerState(
        initialPage = initialImageIndex.coerceIn(0, maxOf(imageUrls.lastIndex, 0)),
        pageCount = { imageUrls.size },
    )
    // System back goes to the same callback as the toolbar arrow, so both leave the page the same
    // way.
    BackHandler(onBack = onBackClick)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = title,
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = onBackClick,
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The pager index starts at 0, so one is added for display: the third of five
                // photos reads "3/5". The weight pushes the buttons to the end of the row.
                Text(
                    text = "${pagerState.currentPage + 1}/${imageUrls.size}",
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.body2,
                    modifier = Modifier.weight(1f),
                )
                // While isFavoriteLoading is true the button is disabled, so taps during a pending
                // change are ignored. The icon follows isFavorite only.
                IconButton(onClick = onFavoriteClick, enabled = !isFavoriteLoading) {
                    Icon(
                        painter = AdvertDetailIcons.favorite(isFavorite),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.iconPrimary,
                    )
                }
                IconButton(onClick = onShareClick) {
                    Icon(
                        painter = AdvertDetailIcons.Share,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.iconPrimary,
                    )
                }
                // The button label comes from the module's string resources, so it follows the app
                // language.
                TextButton(onClick = onComplainClick) {
                    Text(text = stringResource(Res.string.report_title))
                }
            }
        },
    ) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) { page ->
            AsyncImage(
                model = imageUrls[page],
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(rememberZoomState()),
            )
        }
    }
}
