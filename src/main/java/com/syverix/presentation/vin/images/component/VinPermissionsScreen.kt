/*
 * Shows a full-screen prompt on an inverted background that explains adding a VIN photo and asks
 * the user either to grant access or to add the photo. VinPermissionsScreen stacks a back button
 * at the top start, a centred description and a bottom action block in one Box, and passes the
 * caller's isExpanded to the description and action blocks. With isExpanded true the texts switch
 * to the expanded description and the add-photo label, and the main button calls onAddVinClick
 * instead of onPermissionClick. ConfigureSystemBars recolours the status and navigation bars from
 * inside composition.
 */
package com.syverix.presentation.vin.images.component

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import com.syverix.palette.backgroundInvertedLight
import com.syverix.palette.textWhiteApplied
import com.syverix.storybook.components.AppButton
import com.syverix.storybook.components.AppTextButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R
import tj.somon.somontj.extension.color

@Composable
fun VinPermissionsScreen(
    isExpanded: Boolean,
    onPermissionClick: () -> Unit,
    onAddVinClick: () -> Unit,
    onSkipClickAction: () -> Unit,
    onBackClickAction: () -> Unit,
) {
    // Bars are set with true here, not with the screen's isExpanded, so they always take
    // greyscale_800 with light icons while this screen is shown.
    ConfigureSystemBars(isExpanded = true)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundInvertedLight),
        contentAlignment = Alignment.TopStart
    ) {
        // BackButton comes first in the Box, so it is drawn beneath any later child that overlaps
        // it.
        BackButton(
            onClick = onBackClickAction,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(Dimens.size2x)
        )
        DescriptionBlock(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = Dimens.size6x),
            isExpanded = isExpanded
        )
        // wrapContentWidth lets the column size itself to its widest button, at least 200.dp, and
        // BottomCenter then centres it above the bottom padding.
        VinActionBlock(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = Dimens.size8x),
            isExpanded = isExpanded,
            onPermissionClick = onPermissionClick,
            onAddVinClick = onAddVinClick,
            onSkipClickAction = onSkipClickAction
        )
    }
}

@Composable
fun ConfigureSystemBars(isExpanded: Boolean) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Without a hosting activity there is no window to change, so the function returns and leaves
    // the system bars untouched.
    val window = activity?.window ?: return
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    // For example, true picks greyscale_800 with both light-appearance flags false, and false
    // picks greyscale_0 with both flags true, so icons contrast with the bar colour.
    val colorRes = if (isExpanded) R.color.greyscale_800 else R.color.greyscale_0
    // SideEffect runs after every successful composition, so the window is written only once the
    // frame commits and is rewritten on each recomposition.
    SideEffect {
        window.statusBarColor = context.color(colorRes)
        window.navigationBarColor = context.color(colorRes)
        insetsController.isAppearanceLightStatusBars = !isExpanded
        insetsController.isAppearanceLightNavigationBars = !isExpanded
    }
}

@Composable
private fun DescriptionBlock(modifier: Modifier = Modifier, isExpanded: Boolean) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility.
        // Color.Unspecified keeps the drawable's own colours instead of tinting them.
        Icon(
            painter = painterResource(R.drawable.ic_vin_example),
            contentDescription = null,
            modifier = Modifier
                .height(170.dp)
                .fillMaxWidth(),
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(R.string.add_vin_title),
            modifier = Modifier.padding(top = Dimens.size6x),
            color = textWhiteApplied,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.h3.medium,
        )
        // isExpanded picks the longer description text and matches the button label chosen in
        // VinActionBlock.
        val description = if (isExpanded) {
            stringResource(R.string.add_vin_description_expanded)
        } else {
            stringResource(R.string.add_vin_description)
        }
        Text(
            text = description,
            modifier = Modifier.padding(top = Dimens.size3x),
            color = textWhiteApplied,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1,
        )
    }
}

@Composable
private fun VinActionBlock(
    isExpanded: Boolean,
    onPermissionClick: () -> Unit,
    onAddVinClick: () -> Unit,
    onSkipClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One flag drives both the label and the click target below, so the text and the action
        // cannot drift apart.
        val text = stringResource(if (isExpanded) R.string.addPhoto else R.string.allow_access)
        // If isExpanded is true, the button calls onAddVinClick. Otherwise it calls
        // onPermissionClick, and never both.
        AppButton(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .align(Alignment.CenterHorizontally),
            text = text,
            onClick = {
                if (isExpanded) {
                    onAddVinClick.invoke()
                } else {
                    onPermissionClick.invoke()
                }
            }
        )
        // Skip calls onSkipClickAction in both states.
        AppTextButton(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.btn_skip_photo),
            onClick = { onSkipClickAction.invoke() }
        )
    }
}

@Composable
private fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        modifier = modifier,
        onClick = onClick
    ) {
        // A forward arrow with scaleX -1 is mirrored horizontally so that it points back.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.scale(scaleX = -1f, scaleY = 1f),
            tint = Color.Unspecified
        )
    }
}
