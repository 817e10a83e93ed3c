/*
 * Renders a consent row: a small toggle switch beside a sentence built from two string resources,
 * with the second part tinted in the home-evaluation color. The switch state lives only inside
 * this composable, starts off and is never passed to the caller. Tapping the text calls
 * trustedExpertsClick and leaves the switch unchanged.
 */
package com.syverix.home_evaluation.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable
import net.syverix.jacars.R
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation

@Composable
fun HomeEvaluationConsent(modifier: Modifier = Modifier, trustedExpertsClick: () -> Unit) {
    // remember keeps the toggle across recompositions, but the value is lost when the composable
    // leaves the composition, and it is not saved across configuration changes.
    var state by remember {
        mutableStateOf(false)
    }
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // scale(0.75f) shrinks only the drawing, not the measured size, so this fixed-size Box
        // sets how much room the switch takes in the row.
        Box(
            modifier = Modifier
                .width(Dimens.size10x)
                .height(Dimens.size6x),
            contentAlignment = Alignment.TopStart
        ) {
            // onCheckedChange writes the new value back into the local state; without it, the
            // switch would stay where it started.
            Switch(
                checked = state, onCheckedChange = { newState ->
                    state = newState
                }, modifier = Modifier
                    .scale(0.75f)
                    .padding(top = Dimens.size1dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color.Black,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = MaterialTheme.colorScheme.backgroundTertiary
                )
            )
        }
        // The click handler sits on the whole Text, so tapping either part of the sentence fires
        // trustedExpertsClick.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.widget_home_evaluation_consent_first_part))
                // This space joins the two resource strings, so neither string needs its own
                // leading or trailing space.
                append(" ")
                // Only the highlighted part gets this span color; the first part uses the Text's
                // textPrimary color.
                withStyle(
                    SpanStyle(
                        color = LineAdWidgetHomeEvaluation.HOME_EVALUATION_COLOR,
                    )
                ) {
                    append(stringResource(R.string.widget_home_evaluation_consent_highlighted_part))
                }
            },
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .noRippleClickable(onClick = trustedExpertsClick),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1
        )
    }
}
