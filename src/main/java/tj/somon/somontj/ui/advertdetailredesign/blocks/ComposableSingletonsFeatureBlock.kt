/*
 * Holds two fixed composable lambdas that render FeatureBlock with sample vehicle features, one
 * collapsed and one expanded. Each lambda builds its FeatureBlockState inline and passes a no-op
 * expand callback, so a tap changes nothing and each preview stays in its state. Both are made
 * with composableLambdaInstance, using a fixed key and tracked set to false.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState

/**
 * Collapsed case: six items and isListExpanded false. The third argument is the same 6 as in the
 * expanded preview, so the two differ only in item count and the expanded flag.
 */
private val featureBlockCollapsedPreview = composableLambdaInstance(
    key = 348413193,
    tracked = false,
    block = @Composable {
        FeatureBlock(
            state = FeatureBlockState(
                items = listOf(
                    FeatureItemState(title = "Year", value = "2015"),
                    FeatureItemState(title = "Doors", value = "4-5 doors"),
                    FeatureItemState(title = "Drive", value = "Rear (RWD)"),
                    FeatureItemState(title = "Gearbox", value = "Automatic"),
                    FeatureItemState(title = "Mileage (in km)", value = "65 105 km"),
                    FeatureItemState(title = "Fuel type", value = "Petrol")

                ),
                isListExpanded = false,
                6
            ),
            onExpandListClick = {}
        )
    }
)

/**
 * Expanded case: ten items, four more than the collapsed preview, with isListExpanded true.
 */
private val featureBlockExpandedPreview = composableLambdaInstance(
    key = -2017801008,
    tracked = false,
    block = @Composable {
        FeatureBlock(
            state = FeatureBlockState(
                items = listOf(
                    FeatureItemState(title = "Year", value = "2015"),
                    FeatureItemState(title = "Doors", value = "4-5 doors"),
                    FeatureItemState(title = "Drive", value = "Rear (RWD)"),
                    FeatureItemState(title = "Gearbox", value = "Automatic"),
                    FeatureItemState(title = "Mileage (in km)", value = "65 105 km"),
                    FeatureItemState(title = "Fuel type", value = "Petrol"),
                    FeatureItemState(title = "Engine", value = "2.0L Turbo"),
                    FeatureItemState(title = "Color", value = "Black"),
                    FeatureItemState(title = "Condition", value = "Excellent"),
                    FeatureItemState(title = "Reference Number", value = "REF-123456")
                ),
                isListExpanded = true,
                6
            ),
            onExpandListClick = {}
        )
    }
)
