/*
 * Draws a pill-shaped button that shows an icon, a small gap and a label, using theme colours and
 * a slight elevation. Its defaults show the list icon and the menu_list string, and callers can
 * pass another vector and titleRes.
 */
package com.syverix.presentation.newbuilding.map.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R

/**
 * titleRes must be a string resource id. The default vector is loaded from resources while
 * composing, because the default expression runs in the composable context.
 */
@Composable
public fun ViewTypeButton(
  modifier: Modifier = Modifier,
  vector: ImageVector = ImageVector.vectorResource(R.drawable.ic_list),
  titleRes: Int = R.string.menu_list,
  onClickAction: () -> Unit
  ): Unit = run {
  // The custom contentPadding replaces the button's default horizontal padding with size4x on each
  // side.
  Button(
    onClick = onClickAction,
    modifier = modifier.wrapContentWidth().height(Dimens.size10x),
    shape = RoundedCornerShape(35.dp),
    colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.surfaceSecondary,
        contentColor = MaterialTheme.colorScheme.textPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
        disabledContentColor = MaterialTheme.colorScheme.textTertiary,
      ),
    elevation = ButtonDefaults.buttonElevation(
        Dimens.size1x,
      ),
    contentPadding = PaddingValues(horizontal = Dimens.size4x)) {
    // Button content lays out as a row, so the icon, the size2x gap and the label appear in this
    // order from left to right.
    ButtonIcon(vector = vector)
    Spacer(modifier = Modifier.width(Dimens.size2x))
    Text(text = stringResource(titleRes), style = MaterialTheme.appTypography.body1.medium)
  }
}
