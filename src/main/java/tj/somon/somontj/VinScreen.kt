/*
 * Builds a Compose screen where the user attaches up to two document photos, side by side, then
 * goes on to the next step or skips. VinScreen puts a toolbar and VinScreenContent inside a
 * Scaffold and passes each callback down. VinScreenContent stacks two BlockCards, an info panel
 * and an example image in a scroll area, with the buttons pinned underneath. Each card shows
 * either the attached Vin preview with a remove icon or an add-photo placeholder. While the state
 * holds a pending upload Uri for either slot, a retry/cancel dialog is requested; all data comes
 * from EditVinState.UiState.
 */
package tj.somon.somontj

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundPrimaryDark
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.decorBlue100
import com.syverix.palette.iconBlackApplied
import com.syverix.palette.iconPrimary
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.AppButton
import com.syverix.storybook.components.AppTextButton
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.DialogState
import com.aldenex.compose.DefaultInfoDialogView
import com.aldenex.compose.FullScreenCircularProgressBar
import com.aldenex.compose.StateDialog
import com.aldenex.compose.rememberDialogState
import net.syverix.jacars.R
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.presentation.vin.EditVinState

/**
 * The Boolean in onDocumentRemoveClick tells which slot a removal came from, because both cards
 * share that single callback. The progress overlay gets the same loading flag that disables the
 * buttons.
 */
@Composable
private fun VinScreenContent(
    state: EditVinState.UiState,
    paddingValues: PaddingValues,
    onLeftBlockClick: () -> Unit,
    onRightBlockClick: () -> Unit,
    onDocumentRemoveClick: (Long, Boolean) -> Unit,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // The outer Box paints the dark colour across the whole screen. The inner Column draws its own
    // background only inside paddingValues, so the dark colour shows only in the area the Scaffold
    // reserves.
    Box(Modifier
        .fillMaxSize()
        .background(backgroundPrimaryDark)) {

        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(R.color.background_primary))
        ) {
            // weight(1f) gives this scroll column whatever height is left after ButtonsContent is
            // measured. That keeps the buttons on screen however long the content gets.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .weight(1f)
                    .padding(
                        horizontal = Dimens.size4x
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.vin_header),
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textPrimary
                )
                // Both cards take weight(1f), so they split the row width equally once the spacer
                // between them is subtracted.
                Row(
                    Modifier
                        .fillMaxSize()
                        .padding(top = Dimens.size3x),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // left block
                    BlockCard(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        text = stringResource(R.string.vin_left_block_text),
                        isFirst = true,
                        vin = state.firstDocument,
                        onClick = onLeftBlockClick,
                        onRemoveClick = onDocumentRemoveClick
                    )
                    Spacer(Modifier.width(Dimens.size2x))
                    // right block
                    BlockCard(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        text = stringResource(R.string.vin_right_block_text),
                        isFirst = false,
                        vin = state.secondDocument,
                        onClick = onRightBlockClick,
                        onRemoveClick = onDocumentRemoveClick
                    )
                }
                // Comes directly under the cards and above the example image, all inside the same
                // scroll column.
                ParagraphBox()
                // defaultMinSize gives the example image at least 178dp of height when
                // wrapContentHeight would make it shorter.
                Image(
                    painter = painterResource(id = R.drawable.ic_vin_example),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = Dimens.size3x)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .defaultMinSize(minHeight = 178.dp)
                )
            }
            // Sits outside the scroll column as its sibling, so the buttons stay visible while the
            // content above them scrolls.
            ButtonsContent(state.isLoadingState,
                state.isNextActionEnable, onNextClick, onSkipClick
            )
        }

        // Declared last inside the Box, so it is drawn on top of the whole column, buttons
        // included.
        FullScreenCircularProgressBar(state.isLoadingState)
    }
}

/**
 * Next needs both conditions: with isNextEnabled true and isLoading true, it stays disabled. Skip
 * depends only on loading. The false defaults are never used here, because the only caller passes
 * both flags.
 */
@Composable
private fun ButtonsContent(
    isLoading: Boolean = false,
    isNextEnabled: Boolean = false,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    Column(
        Modifier.padding(
            start = Dimens.size4x,
            top = Dimens.size4x,
            end = Dimens.size4x,
            bottom = Dimens.size8x
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.btn_next_step),
            enabled = isNextEnabled && !isLoading,
            onClick = onNextClick
        )
        AppTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.size2x),
            text = stringResource(id = R.string.btn_skip_photo),
            enabled = !isLoading,
            onClick = onSkipClick
        )
    }
}

/**
 * Modifier order matters. The first top padding sits outside the panel; clip comes before
 * background, so the blue fill gets rounded corners; the last horizontal padding insets the
 * content inside the fill.
 */
@Composable
private fun ParagraphBox() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = Dimens.size3x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(decorBlue100)
            .wrapContentHeight()
            .padding(
                horizontal = Dimens.size3x
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ParagraphItem(
            text = stringResource(id = R.string.vin_paragraph_1),
            topSpacing = 14.dp,
            icon = R.drawable.ic_cards_star
        )
        ParagraphItem(
            text = stringResource(id = R.string.vin_paragraph_2),
            topSpacing = Dimens.size2x,
            icon = R.drawable.ic_verified_user
        )
        // A bottomSpacing of zero leaves only the label's own top padding between the third item
        // and the green badge.
        ParagraphItem(
            text = stringResource(id = R.string.vin_paragraph_3),
            topSpacing = Dimens.size2x,
            bottomSpacing = Dimens.size0x,
            icon = R.drawable.ic_thumb_up
        )
        // The outer padding places the badge, the clip and background turn it into a rounded green
        // pill, and the inner padding spaces the text inside it. Its 14dp bottom padding matches
        // the first item's 14dp top spacing, so the panel's top and bottom insets are equal.
        Text(
            text = stringResource(id = R.string.vin_checked_label),
            modifier = Modifier
                .padding(
                    start = Dimens.size6x,
                    top = Dimens.size1x,
                    bottom = 14.dp
                )
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(R.color.colorFloorPlanGreen))
                .padding(
                    horizontal = 6.dp,
                    vertical = Dimens.size1x
                ),
            style = MaterialTheme.appTypography.caption,
            color = colorResource(R.color.greyscale_0)
        )
    }
}

/**
 * It has no container of its own, so its two spacers and its Row go straight into the caller's
 * Column and stack vertically. With the defaults, each item gets 6dp above and 6dp below.
 */
@Composable
private fun ParagraphItem(
    text: String,
    topSpacing: Dp = 6.dp,
    bottomSpacing: Dp = 6.dp,
    @DrawableRes icon: Int,
) {
    Spacer(Modifier.height(topSpacing))
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painterResource(id = icon),
            tint = iconBlackApplied,
            contentDescription = null
        )
        Spacer(Modifier.width(Dimens.size2x))
        Text(
            text = text,
            style = MaterialTheme.appTypography.body2,
            color = textBlackApplied
        )
    }
    Spacer(Modifier.height(bottomSpacing))
}

/**
 * This is the public entry point. It takes the full UI state plus every callback and routes each
 * one to the part of the screen that uses it.
 */
@Composable
fun VinScreen(
    uiState: EditVinState.UiState,
    onNavigationIconClickAction: () -> Unit,
    onLeftBlockClickAction: () -> Unit,
    onRightBlockClickAction: () -> Unit,
    onDocumentRemoveClickAction: (Long, Boolean) -> Unit,
    onSkipActionClick: () -> Unit,
    onNextActionClick: () -> Unit,
    onRetryUploadClickAction: (Uri?, Boolean) -> Unit,
    onCancelUploadClickAction: (Boolean) -> Unit,
) {

    // The dialog's retry sends the first upload Uri if it is set, otherwise the second, along with
    // whether the first slot is the one. For example, first null and second set gives
    // retry(second, false), and cancel then reports false. The dialog state is remembered inside
    // the content lambda.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.ad_vin_title),
                icon = ArrowsAndActions24.icArrowBackShort,
                onNavigationIconClick = onNavigationIconClickAction
            )
        },
        content = { paddingValues ->
            val errorDialogState = rememberDialogState(false)
            VinScreenContent(
                state = uiState, paddingValues = paddingValues,
                onLeftBlockClick = onLeftBlockClickAction,
                onRightBlockClick = onRightBlockClickAction,
                onDocumentRemoveClick = onDocumentRemoveClickAction,
                onNextClick = onNextActionClick,
                onSkipClick = onSkipActionClick
            )
            ErrorDialog(errorDialogState,
                stringResource(R.string.create_ad_pick_image_error),
                onRetry = {
                    onRetryUploadClickAction.invoke(
                        uiState.firstUploadDocumentUri ?: uiState.secondUploadDocumentUri,
                        uiState.firstUploadDocumentUri != null,
                    )
                },
                onDismiss = {
                    onCancelUploadClickAction.invoke(uiState.firstUploadDocumentUri != null)
                })
            if ((uiState.firstUploadDocumentUri != null) or (uiState.secondUploadDocumentUri != null)) {
                // This runs during composition, on every pass in which either Uri is set. `or` is
                // the non-short-circuit Boolean infix: it evaluates both sides but gives the same
                // result as ||.
                errorDialogState.show()
            }
        }
    )
}

/**
 * The card has a fixed height of 108dp, and its contents fill it. The isFirst value is passed back
 * through onRemoveClick, so the caller knows which slot's document to remove.
 */
@Composable
fun BlockCard(
    modifier: Modifier = Modifier,
    text: String,
    isFirst: Boolean = true,
    vin: Vin? = null,
    onClick: () -> Unit,
    onRemoveClick: (Long, Boolean) -> Unit,
) {
    Card(
        modifier = modifier
            .height(108.dp)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
    ) {
        // With an attached Vin, only the close icon reacts to taps and the preview itself does
        // not. With no Vin, the whole card opens the picker through onClick.
        if (vin != null)
            Box(Modifier.fillMaxSize()) {
                // ContentScale.Crop fills the card with the preview, trimming the edges instead of
                // letting the image shape the card. The clip rounds it to the same radius as the
                // card.
                AsyncImage(
                    vin.previewImage, modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(Dimens.size2x)),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
                // The padding comes before size, so the icon is inset from the top-end corner. The
                // clip comes before background and clickable, so both the translucent circle and
                // the touch area are round. A tap reports the Vin's documentId together with
                // isFirst.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    tint = MaterialTheme.colorScheme.iconPrimary,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Dimens.size2x)
                        .size(Dimens.iconSize)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(percent = 50))
                        .background(colorResource(R.color.colorWhite55Opacity))
                        .clickable { onRemoveClick(vin.documentId, isFirst) }
                )
            }
        else {
            // clickable sits on the full-size Column, so a tap anywhere on the empty card opens
            // the picker, not only a tap on the icon or text.
            Column(
                Modifier
                    .fillMaxSize()
                    .clickable {
                        onClick()
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_add_photo_fill),
                    modifier = Modifier.size(Dimens.iconSize),
                    contentDescription = null
                )
                Spacer(Modifier.height(Dimens.size2x))
                Text(
                    text = text, modifier = Modifier.padding(
                        horizontal = Dimens.size3x
                    ),
                    style = MaterialTheme.appTypography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }

    }

}

/**
 * Nothing is composed while state.isShowing is false. Both buttons hide the state before running
 * their callback. Cancel and the dialog's own dismissal both call onDismiss, so the caller sees
 * the same event either way, while only the positive button triggers onRetry.
 */
@Composable
private fun ErrorDialog(
    state: DialogState,
    message: String,
    onRetry: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    if (state.isShowing) {
        StateDialog(state, onDismissed = {
            onDismiss?.invoke()
        }) {
            DefaultInfoDialogView(
                message = message,
                positiveButtonText = R.string.retry,
                onPositiveClick = {
                    state.hide()
                    onRetry()
                },
                negativeButtonText = R.string.cancel,
                onNegativeClick = {
                    state.hide()
                    onDismiss?.invoke()
                })
        }
    }

}
