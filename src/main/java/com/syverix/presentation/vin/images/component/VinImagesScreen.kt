/*
 * Builds a Compose screen with two photo slots, front and back, plus buttons to continue or skip.
 * VinImagesScreen reads each slot's Uri and loading flag from VinImagesState.UiState. It turns
 * slot taps and deletions into VinImagesEvent values sent through setEvent, so whoever owns the
 * state decides what each slot holds; the screen itself keeps only its scroll position.
 * ImageHolder draws one slot from its uri and isLoading pair, and VinActionBlock works out from
 * the same four values whether Next can be pressed. The back and navigation callbacks pass
 * straight through to the toolbar and buttons.
 */
package com.syverix.presentation.vin.images.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.presentation.vin.images.VinImagesEvent
import com.syverix.presentation.vin.images.VinImagesState
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.AppButton
import com.syverix.storybook.components.AppTextButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.AppCircularProgressIndicator
import net.syverix.jacars.R

@Composable
fun VinImagesScreen(
    state: VinImagesState.UiState,
    setEvent: (VinImagesEvent) -> Unit,
    onNextClickAction: () -> Unit,
    onSkipClickAction: () -> Unit,
    onBackClick: () -> Unit
) {
    // isSystemInDarkTheme is read during composition, so a change of system theme recomposes this
    // call with the new value.
    ConfigureSystemBars(isSystemInDarkTheme())
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        //Toolbar
        AppToolbar(
            title = stringResource(R.string.ad_vin_title),
            icon = ArrowsAndActions24.IcArrowBackShort,
            onNavigationIconClick = onBackClick
        )
        // The slots take the room left between the toolbar and the buttons, and scroll in it.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The front slot sends its add and delete events with isFront = true, so both actions
            // affect only the front image in the state.
            ImageHolder(
                uri = state.frontImage,
                title = stringResource(R.string.vin_left_block_text),
                onClick = { setEvent(VinImagesEvent.AdImage(isFront = true)) },
                onDelete = { setEvent(VinImagesEvent.DeleteImage(isFront = true)) },
                isLoading = state.frontImageLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
            )
            // The back slot sends the same events with isFront = false, and its top padding keeps
            // it apart from the front slot.
            ImageHolder(
                uri = state.backImage,
                title = stringResource(R.string.vin_right_block_text),
                onClick = { setEvent(VinImagesEvent.AdImage(isFront = false)) },
                onDelete = { setEvent(VinImagesEvent.DeleteImage(isFront = false)) },
                isLoading = state.backImageLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.size3x)
                    .padding(horizontal = Dimens.size3x),
            )
        }
        // Below the slots' scrolling column, so the buttons stay at the bottom of the screen
        // and the slots scroll above them, never under them.
        VinActionBlock(
            leftImage = state.frontImage,
            rightImage = state.backImage,
            anyImageLoading = state.frontImageLoading || state.backImageLoading,
            modifier = Modifier
                .padding(top = Dimens.size6x)
                .padding(horizontal = Dimens.size3x)
                .fillMaxWidth(),
            onNextClickAction = onNextClickAction,
            onSkipClickAction = onSkipClickAction
        )
    }
}

/**
 * A slot has four looks. With no uri and not loading it shows the add icon. With no uri and
 * loading it shows only the spinner. With a uri and not loading it shows the image and the delete
 * button. With a uri and loading it shows the image with the spinner over it and no delete button.
 */
@Composable
private fun ImageHolder(
    uri: Uri?,
    title: String,
    onClick: () -> Unit = {},
    onDelete: () -> Unit = {},
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before the background so the fill takes the rounded corners. Taps are
        // enabled only while uri is null, so a filled slot changes only through onDelete.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .clickable(enabled = uri == null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            if (uri != null) {
                // Coil loads the Uri, and ic_image_fill replaces it if loading fails.
                // ContentScale.Fit keeps the whole photo inside the 168dp box, which can leave
                // bands of the background showing.
                AsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    model = uri,
                    contentDescription = null,
                    error = painterResource(R.drawable.ic_image_fill),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // While a slot with no uri is loading, the add icon is hidden so that only the
                // spinner shows.
                if (!isLoading) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.iconSizeXL),
                        tint = MaterialTheme.colorScheme.iconPrimary
                    )
                }
            }
            // The delete button is hidden during loading, so a slot cannot be cleared while its
            // image is still loading.
            if (uri != null && !isLoading) {
                IconButton(
                    onClick = onDelete,
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                }
            }
            // The spinner is the last child of the Box, so it is drawn over the image or the empty
            // slot.
            if (isLoading) AppCircularProgressIndicator()
        }
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Color.Unspecified leaves the drawable's own colours untouched. The check mark shows
            // whether or not the slot holds an image.
            Icon(
                painter = painterResource(R.drawable.ic_check_circle_fill),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size5x),
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier.padding(start = Dimens.size2x),
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
        }
    }
}

/**
 * Next is enabled only when at least one slot has an image and neither slot is loading. For
 * example, with a front image set and the back slot loading, Next is disabled, and it becomes
 * enabled once the back slot stops loading. Skip has no condition and is always enabled.
 */
@Composable
fun VinActionBlock(
    leftImage: Uri?,
    rightImage: Uri?,
    anyImageLoading: Boolean,
    modifier: Modifier = Modifier,
    onNextClickAction: () -> Unit,
    onSkipClickAction: () -> Unit,
) {
    // spacedBy puts a fixed gap of size2x between the two buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.next),
            enabled = (leftImage != null || rightImage != null) && !anyImageLoading,
            onClick = onNextClickAction
        )
        AppTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.btn_skip_photo),
            onClick = onSkipClickAction
        )
    }
}
