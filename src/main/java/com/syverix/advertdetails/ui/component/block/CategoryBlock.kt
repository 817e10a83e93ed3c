/*
 * Shows a category's title and a description of up to two lines inside a rounded card filled with
 * the primary background colour. A full-width Row holds one weighted Column, so the text uses the
 * whole inner width of the card.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.CategoryState
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun CategoryBlock(
    state: CategoryState,
    onCategoryClick: (categoryUuid: String) -> Unit,
) {
    // Background is applied with its shape before padding, so the 12dp rounded fill also covers
    // the 16dp inner padding around the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives this column all the width left in the row, so long text wraps inside
        // the card instead of overflowing it. With a single child, the row's SpaceBetween
        // arrangement has nothing to space out.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = 4.dp),
                text = state.title,
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary,
            )
            // The description stops after two lines and ends with an ellipsis when longer. The
            // title above has no line limit and wraps freely.
            Text(
                text = state.description,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
