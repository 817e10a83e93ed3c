/*
 * Renders a horizontal list of attributes, each showing an optional icon followed by its value and
 * measure unit as text. AttributesRow feeds each attribute to AttributeCompose and adds a splitter
 * text after every attribute except the last. Both composables take the same text colour and use
 * the body2 style of the app typography.
 */
package com.syverix.coreui.items.attribute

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
    // An empty list produces no LazyRow at all, so nothing is laid out and no spacing is taken.
    if (attributes.isNotEmpty()) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size0x)
        ) {
            itemsIndexed(attributes) { i, attribute ->
                AttributeCompose(
                    textColor = textColor,
                    attribute = attribute,
                )
                // The splitter goes between attributes, not after the last one
                if (i < attributes.lastIndex)
                    // The splitter text comes from the current attribute, not the next one, so
                    // with three attributes the first and second attributes' splitters are shown
                    // and the third's is not.
                    Text(
                        text = attribute.splitter,
                        modifier = Modifier.width(Dimens.size4x),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body2
                    )
            }
        }
    }
}

@Composable
fun AttributeCompose(
    textColor: Color,
    attribute: Attribute,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon appears only when iconUrl is non-null and not empty, and it has a null content
        // description.
        if (attribute.iconUrl?.isNotEmpty() == true)
            AsyncImage(
                model = attribute.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Dimens.size1x)
                    .size(Dimens.iconSize),
            )
        // Value and unit are each trimmed and then joined with one space, so a value of " 12 " and
        // a unit of "kg" give "12 kg".
        Text(
            text = listOfNotNull(
                attribute.value.trim(),
                attribute.measureUnit.trim()
            ).joinToString(" "),
            color = textColor,
            style = MaterialTheme.appTypography.body2,
        )
    }
}
