/*
 * Draws one tappable list row: a rounded square icon loaded from a string through Coil, a title
 * and description column, and a trailing chevron. A tap anywhere on the row sends
 * WidgetNewProjectEvent.WidgetClicked through onEvent. The composables keep no state of their own,
 * so the caller supplies the item and decides what a tap does.
 */
package com.syverix.coreui.items.widget_new_project

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import net.syverix.jacars.R

@Composable
fun WidgetNewProjectItemComposable(
    item: WidgetNewProjectItem,
    onEvent: (WidgetNewProjectEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onEvent(WidgetNewProjectEvent.WidgetClicked) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        WidgetIcon(item.icon)
        TextInfo(
            item = item,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
        )
        ChevronRight()
    }
}

@Composable
private fun WidgetIcon(
    icon: String,
    modifier: Modifier = Modifier,
) {
    // A 48dp box with 12dp padding on each side leaves a 24dp square for the image. clip comes
    // before background, so the fill takes the rounded shape.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(Dimens.size6x))
            .background(
                color = MaterialTheme.colorScheme.backgroundSecondary
            )
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the full 24dp square and ignores its aspect ratio. A
        // null contentDescription leaves the icon out of accessibility.
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
fun TextInfo(
    item: WidgetNewProjectItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title,
            modifier = Modifier.padding(top = 1.5.dp, bottom = 2.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.medium,
        )
        // The two top paddings add up, putting 5.5dp above the description, on top of the title's
        // 2dp bottom padding.
        Text(
            text = item.description,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(top = 1.5.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )
    }
}

@Composable
private fun ChevronRight() {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(com.syverix.storybook.Dimens.iconSize),
        tint = MaterialTheme.colorScheme.iconSecondary,
    )
}
