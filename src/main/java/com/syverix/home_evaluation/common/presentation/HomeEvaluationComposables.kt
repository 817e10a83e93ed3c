/*
 * Draws the header of a multi-step evaluation screen: a toolbar with a back arrow and a centred
 * "AI" badge, then a subtitle and title from the state model, then a row of progress segments.
 * HomeEvaluationHeader passes the back callback down to HomeEvaluationToolbar and the step numbers
 * to the private progress row. No state is kept here, so the caller must supply a new model for
 * the text or the progress to change.
 */
package com.syverix.home_evaluation.common.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import net.syverix.jacars.R

import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation

@Composable
fun HomeEvaluationHeader(
    model: HomeEvaluationHeaderStateModel,
    onBackButtonClick: () -> Unit
) {
    // Children stack in the order written: toolbar, subtitle, title, then the progress row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HomeEvaluationToolbar(
            onBackButtonClick = onBackButtonClick
        )

        Text(
            text = model.subtitle,
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2
        )

        // The two padding calls add up, giving 2dp above the title and the same side inset as the
        // subtitle.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(top = 2.dp)
                .padding(horizontal = Dimens.size4x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4.medium
        )

        HomeEvaluationProgressTabs(stepsCount = model.stepsCount, step = model.step)
    }
}

/**
 * Draws stepsCount equal bars, where step is how many are filled, counted from index zero. With
 * stepsCount 4 and step 2, indices 0 and 1 take the evaluation colour and 2 and 3 stay in the
 * background colour. A step of 0 or less fills none, a step of stepsCount or more fills all, and a
 * stepsCount of 0 or less draws no bars at all.
 */
@Composable
private fun HomeEvaluationProgressTabs(
    stepsCount: Int,
    step: Int
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .padding(top = Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(stepsCount) {
            // Steps before the current one are highlighted
            val background = if (it < step) {
                LineAdWidgetHomeEvaluation.HOME_EVALUATION_COLOR
            } else {
                MaterialTheme.colorScheme.backgroundSecondary
            }

            // weight(1f) splits the row width evenly among the bars. Padding comes before it, so
            // adjacent bars are 4dp apart, and clip comes before background so the colour gets the
            // rounded corners.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .height(Dimens.size1x)
                    .weight(1f)
                    .clip(RoundedCornerShape(2.dp))
                    .background(background)
            )
        }
    }
}

/**
 * Fixed-height box that lays the back arrow at top-start and the badge over its centre. The
 * default empty callback makes a tap on the arrow do nothing unless one is passed.
 */
@Composable
fun HomeEvaluationToolbar(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.size14x),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable comes before padding, so the tap area takes in the padding around the icon and
        // not just the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_short),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    onClick = onBackButtonClick
                )
                .padding(Dimens.size4x)
                .size(Dimens.size6x),
            tint = MaterialTheme.colorScheme.textPrimary
        )

        // FillBounds stretches the circle drawable to the square, and align centres the badge in
        // the toolbar whatever the outer box's contentAlignment is.
        Box(
            modifier = Modifier
                .size(Dimens.size8x)
                .paint(
                    painterResource(id = R.drawable.ic_ai_gradient_background_circled),
                    contentScale = ContentScale.FillBounds
                )
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "AI",
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.textInverted,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h4.medium.copy(
                    fontSize = 15.sp
                )
            )
        }
    }
}
