/*
 * Renders the trusted-experts screen with Jetpack Compose from a UiState and keeps no state of its
 * own. A single lazy column shows a header, then one rounded card per expert in list order, then a
 * footer. Each card shows a fixed white square, the expert's name, a VerifiedBadge and the
 * expert's date. VerifiedBadge draws an icon and a localized label in one shared color.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import net.syverix.jacars.R

/**
 * The icon tint and the label text in VerifiedBadge both use this value, so they always match.
 */
private val VERIFIED_EXPERT_COLOR = Color(0xFF25931E)

@Composable
fun HomeEvaluationTrustedExpertsScreen(
    state: HomeEvaluationTrustedExpertsState.UiState,
) {
    // The horizontal padding applies to every row. spacedBy puts a 10.dp gap between all items,
    // including the gaps after the header and before the footer.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            ExpertsHeader()
        }

        // Items are built by count and then indexed into the list. For example, three experts give
        // five rows in total, and an empty list still shows the header and the footer.
        items(state.experts.size) { i ->
            HomeEvaluationTrustedExpertItem(state.experts[i])
        }

        item {
            ExpertsFooter()
        }
    }
}

@Composable
fun HomeEvaluationTrustedExpertItem(
    expert: HomeEvaluationTrustedExpert,
) {
    // This alias is only used to reach the appTypography extension for the two text styles below.
    val theme = MaterialTheme

    // Modifier order matters here: clipping before the background gives the background rounded
    // corners, and the padding that comes last insets the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The square has a fixed size and an empty body, so the text column always starts at the
        // same offset from the card's edge.
        Box(
            modifier = Modifier
                .size(Dimens.size20x)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
        }

        Column(
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .padding(vertical = Dimens.size1x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = expert.name,
                color = MaterialTheme.colorScheme.textPrimary,
                style = theme.appTypography.body1
            )

            // An empty Modifier is passed, which has the same effect as the default, so the badge
            // gets no extra layout.
            VerifiedBadge(Modifier)

            // The top padding separates the date from the badge above it.
            Text(
                text = expert.date,
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.textSecondary,
                style = theme.appTypography.body2
            )
        }
    }
}

@Composable
fun VerifiedBadge(modifier: Modifier = Modifier) {
    // The caller's modifier applies only to the outer row, and the icon and the label keep their
    // own sizing.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // label next to it.
        Icon(
            painter = painterResource(R.drawable.ic_verified_expert),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 3.dp, vertical = 2.dp)
                .width(14.dp)
                .height(19.dp),
            tint = VERIFIED_EXPERT_COLOR
        )

        Text(
            text = stringResource(R.string.verified),
            modifier = Modifier.padding(start = 3.dp),
            color = VERIFIED_EXPERT_COLOR,
            style = MaterialTheme.appTypography.body1
        )
    }
}
