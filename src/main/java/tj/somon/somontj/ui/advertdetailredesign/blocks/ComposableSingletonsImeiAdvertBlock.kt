/*
 * Keeps one fixed composable lambda that renders ImeiAdvertBlock for a device marked clean, with a
 * summary line and a single feature row.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiFeature

private val imeiAdvertBlockPreview = composableLambdaInstance(
    key = -514642199,
    tracked = false,
    block = @Composable {
        // Both click callbacks are empty lambdas, so the manufacturer-check and call-center
        // actions do nothing here. Because isClean is true, only the clean variant is drawn.
        ImeiAdvertBlock(
            state = ImeiAdvertBlockState(
                isClean = true,
                summary = "Not on the blacklist, unlocked, can be used freely",
                items = listOf(
                    ImeiFeature(
                        title = "asdasd",
                        value = "asdasd",
                    )
                ),
            ),
            onClickManufacturerCheck = {},
            onClickCallCenter = {}
        )
    }
)
