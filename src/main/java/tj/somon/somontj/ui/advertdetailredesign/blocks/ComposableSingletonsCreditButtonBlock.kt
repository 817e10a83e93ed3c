/*
 * Provides two composable lambdas that render CreditButtonBlock with fixed states. Both states
 * share the same subtitle and differ only in credit type and title. Both use the standard button
 * style and ignore clicks.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType

/**
 * Only creditType and title separate this sample from the ALIF sample below, so any visual
 * difference between them comes from those two fields.
 */
val creditButtonZeelmePreview: @Composable () -> Unit = {
    CreditButtonBlock(
        state = CreditButtonState(
            creditType = CreditType.ZEELME,
            title = "Зээл",
            subtitle = "Кредит от 3 601 c./мес.",
        ),
        isExperimentalButtonsStyle = false,
        onClick = { },
    )
}

val creditButtonAlifPreview: @Composable () -> Unit = {
    CreditButtonBlock(
        state = CreditButtonState(
            creditType = CreditType.ALIF,
            title = "В кредит",
            subtitle = "Кредит от 3 601 c./мес.",
        ),
        isExperimentalButtonsStyle = false,
        onClick = { },
    )
}
