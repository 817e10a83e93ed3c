/*
 * Renders one step of a home evaluation survey as a stateless Compose screen, so every value shown
 * comes from the UiState passed in and every user action goes out through onEvent as a
 * HomeEvaluationFeatureStateEvent. The screen stacks a header, a scrolling list and a bottom
 * action button. The list holds a location row first, then one row per entry in state.features,
 * then the consent block. Feature and LocationFeature draw clickable rounded rows whose text
 * switches from secondary to primary colour once a value is set, and a full-screen progress
 * indicator covers everything while state.isLoading is true.
 */
package com.syverix.home_evaluation.feature_state.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeader
import com.syverix.home_evaluation.common.presentation.HomeEvaluationHeaderStateModel
import com.syverix.home_evaluation.consent.HomeEvaluationConsent
import com.syverix.home_evaluation.user_info_state.presentation.DoMagicButton
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.FullScreenCircularProgressBar
import net.syverix.jacars.R

/**
 * The header shows state.step against state.stepsCount, and its back arrow only emits
 * BackButtonClicked, leaving navigation to whoever handles the event.
 */
@Composable
fun HomeEvaluationFeatureStateScreen(
    state: HomeEvaluationFeatureState.UiState,
    onEvent: (HomeEvaluationFeatureStateEvent) -> Unit,
) {
    // Children of a Box are drawn in declaration order, so the progress bar declared after the
    // Column is painted on top of it.
    Box {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val headerModel = HomeEvaluationHeaderStateModel(
                subtitle = stringResource(R.string.widget_home_evaluation_survey_subtitle),
                title = state.title,
                step = state.step,
                stepsCount = state.stepsCount
            )
            HomeEvaluationHeader(
                model = headerModel,
                onBackButtonClick = {
                    onEvent(HomeEvaluationFeatureStateEvent.BackButtonClicked)
                }
            )

            // Filling the remaining height gives the bottom-aligned button the bottom edge of the
            // screen as its anchor. The button shares this Box with the LazyColumn and is declared
            // after it, so it is drawn over the list area rather than placed below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(Dimens.size4x),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn {
                    item {
                        LocationFeature(
                            locationId = state.locationId,
                            locationName = state.locationName,
                            onEvent = onEvent
                        )
                    }
                    // Rows are indexed by position in state.features with no explicit keys. For
                    // example, three features produce rows for indices 0, 1 and 2, placed between
                    // the location row and the consent block.
                    items(state.features.size) {
                        Feature(
                            feature = state.features[it],
                            onEvent = onEvent
                        )
                    }
                    item {
                        HomeEvaluationConsent(
                            modifier = Modifier.padding(vertical = Dimens.size4x),
                            trustedExpertsClick = {
                                onEvent(HomeEvaluationFeatureStateEvent.TrustedExpertsClicked)
                            }
                        )
                    }
                }

                // On the last step, for example step 3 of 3, DoMagicButton replaces the generic
                // next button. Both buttons send the same NextButtonClicked event, so the event
                // handler must tell the final step apart from the state, not from the event.
                if (state.step == state.stepsCount) {
                    DoMagicButton(
                        onClick = {
                            onEvent(HomeEvaluationFeatureStateEvent.NextButtonClicked)
                        },
                        enabled = state.isNextButtonEnabled,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                } else {
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        text = stringResource(R.string.btn_next_step),
                        enabled = state.isNextButtonEnabled,
                        onClick = {
                            onEvent(HomeEvaluationFeatureStateEvent.NextButtonClicked)
                        }
                    )
                }

            }
        }
        // Visibility is driven only by state.isLoading.
        FullScreenCircularProgressBar(visible = state.isLoading)
    }
}

/**
 * Clicking a row emits FeatureClicked carrying the whole feature object, not just its title.
 */
@Composable
private fun Feature(
    feature: HomeEvaluationFeature,
    onEvent: (HomeEvaluationFeatureStateEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = Dimens.size2x)
            .fillMaxWidth()
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable {
                onEvent(HomeEvaluationFeatureStateEvent.FeatureClicked(feature))
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty selectedValue counts as nothing chosen. For example, title "Heating" with
        // selectedValue "Gas" shows "Heating: Gas" in primary colour, while an empty value shows
        // just "Heating" in secondary colour.
        val featureValueSelected = feature.selectedValue.isNotEmpty()
        val featureTitle = if (featureValueSelected) {
            "${feature.title}: ${feature.selectedValue}"
        } else {
            feature.title
        }
        // weight(1f) lets the text take all width the icon leaves free, which keeps the chevron at
        // the right edge and makes long text end in an ellipsis on a single line.
        Text(
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .weight(1f),
            text = featureTitle,
            style = MaterialTheme.appTypography.body2,
            color = if (featureValueSelected) {
                MaterialTheme.colorScheme.textPrimary
            } else {
                MaterialTheme.colorScheme.textSecondary
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Icon(
            modifier = Modifier
                .padding(start = Dimens.size1x)
                .padding(end = Dimens.size3x)
                .size(Dimens.size6x),
            painter = painterResource(id = R.drawable.ic_expand_more),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconTertiary
        )
    }
}

/**
 * The row for the chosen location. locationId may be null, and the click handler passes the
 * current id and name back in LocationClicked even when nothing has been chosen yet.
 */
@Composable
private fun LocationFeature(
    locationId: Long?,
    locationName: String,
    onEvent: (HomeEvaluationFeatureStateEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size12x)
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable {
                onEvent(
                    HomeEvaluationFeatureStateEvent.LocationClicked(
                        locationId = locationId,
                        locationName = locationName
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 14.dp)
                .size(18.dp),
            painter = painterResource(id = R.drawable.ic_place), contentDescription = null,
            tint = MaterialTheme.colorScheme.iconTertiary
        )

        // An empty locationName is treated as no location. In that case the placeholder string
        // resource is shown in secondary colour, otherwise the name is shown in primary colour.
        val locationNameSelected = locationName.isNotEmpty()
        val locationNamePlaceHolder = if (locationNameSelected) {
            locationName
        } else {
            stringResource(
                R.string.widget_home_evaluation_location_feature_placeholder
            )
        }
        Text(
            modifier = Modifier.padding(start = Dimens.size2x),
            text = locationNamePlaceHolder,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.appTypography.body2,
            color = if (locationNameSelected) {
                MaterialTheme.colorScheme.textPrimary
            } else {
                MaterialTheme.colorScheme.textSecondary
            }
        )
    }
}
