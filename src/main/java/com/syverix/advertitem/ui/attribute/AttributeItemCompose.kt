/*
 * Draws attributes in a horizontal lazy row. AttributesRow passes each item to AttributeCompose,
 * which shows an optional icon and then the value and unit as one text. After every item except
 * the last, it places that item's own splitter in a fixed-width centred cell.
 */
package com.syverix.advertitem.ui.attribute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun AttributesRow(
    textColor: Color,
    attributes: List<Attribute>,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing, so the caller's modifier is not applied either.
    if (attributes.isEmpty()) return
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size0x),
    ) {
        itemsIndexed(attributes) { index, item ->
            AttributeCompose(
                textColor = textColor,
                attribute = item
            )
            // The splitter is shown between attributes, not after the last one
            if (index < attributes.lastIndex) {
                // With three attributes, indices 0 and 1 show their splitters and index 2 does
                // not, so the last item's splitter is never used.
                Text(
                    text = item.splitter,
                    modifier = Modifier.width(Dimens.size4x),
                    color = textColor,
                    style = MaterialTheme.appTypography.body2,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun AttributeCompose(
    textColor: Color,
    attribute: Attribute,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        attribute.iconUrl?.let {
            // Null and empty URLs both skip the image, so no space or end padding is reserved for
            // it.
            if (it.isNotEmpty()) {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Dimens.size1x)
                        .size(Dimens.iconSize),
                )
            }
        }
        // Both parts are trimmed and blanks are dropped before joining with one space, so value "
        // 120 " and unit "" give "120", not "120 ".
        Text(
            text = listOfNotNull(
                attribute.value.trim(),
                attribute.measureUnit.trim(),
            ).filter { it.isNotEmpty() }.joinToString(" "),
            color = textColor,
            style = MaterialTheme.appTypography.body2
        )
    }
}
