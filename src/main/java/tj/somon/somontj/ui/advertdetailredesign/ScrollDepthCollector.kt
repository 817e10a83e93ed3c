/*
 * Reports downward scrolling once. The first positive value sets the shared BooleanRef flag and
 * sends OnScrollingDown, and later values send nothing.
 */
package tj.somon.somontj.ui.advertdetailredesign

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDepthCollector(
    private val hasScrolledDown: Ref.BooleanRef,
    private val onEvent: (AdvertDetailRedesignEvent) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (!hasScrolledDown.element && value > 0) {
            hasScrolledDown.element = true
            onEvent(AdvertDetailRedesignEvent.OnScrollingDown)
        }
    }
}
