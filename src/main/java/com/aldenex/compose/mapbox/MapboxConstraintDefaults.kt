/*
 * Supplies a default ConstraintSet that pins whatever layout element uses the control-button
 * reference id to the parent's top-end corner.
 */
package com.aldenex.compose.mapbox

import androidx.constraintlayout.compose.ConstraintSet

object MapboxConstraintDefaults {
    val defaultConstraintSet = ConstraintSet {
        constrain(createRefFor(".control_button_constraint")) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
