package com.syverix.postad.internal.flows.finalstep

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Full-width 6dp gap used as a list item in the final step screen
internal val finalStepSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(6.dp),
    )
}
