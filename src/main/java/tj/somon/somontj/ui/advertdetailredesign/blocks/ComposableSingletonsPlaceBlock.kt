/*
 * Keeps one fixed composable lambda that draws PlaceBlock from a PlaceState holding a region and a
 * city, with no callbacks to wire.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PlaceState

private val placeBlockPreview = composableLambdaInstance(
    key = 1499002027,
    tracked = false,
    block = @Composable {
        PlaceBlock(
            state = PlaceState(region = "Город", city = "Boce")
        )
    }
)
