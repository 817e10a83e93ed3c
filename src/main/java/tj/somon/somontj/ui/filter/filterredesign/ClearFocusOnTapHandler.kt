/*
 * Watches each pointer gesture on the Initial pass, before child handlers see it, and calls
 * clearFocus only when the gesture ends with no pointer having moved further than the touch slop
 * from the first down point.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus when a gesture ends without moving past the touch slop.
private class ClearFocusOnTapHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val touchSlop = viewConfiguration.touchSlop
        awaitEachGesture {
            val down = awaitFirstDown(
                pass = PointerEventPass.Initial
            )
            val startPosition = down.position
            var wasClick = true
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                // Distance is always measured from the first down position, so a second finger
                // landing beyond the slop from it also cancels the tap.
                val hasMoved = event.changes.any { change ->
                    (change.position - startPosition).getDistance() > touchSlop
                }
                if (hasMoved) {
                    wasClick = false
                    break
                }
                // All pointers are lifted without exceeding the slop, so wasClick stays true.
                if (event.changes.none { it.pressed }) {
                    break
                }
            }
            if (wasClick) {
                focusManager.clearFocus()
            }
        }
    }
}
