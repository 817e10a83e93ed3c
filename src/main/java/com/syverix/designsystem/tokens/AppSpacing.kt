/*
 * Holds fixed dp sizes for borders, button gaps and padding, control heights, spacing steps and
 * element sizes, each group in its own nested object.
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.unit.dp

object AppSpacing {

    object BorderWidth {
        val default = 1.dp
        val emphasis = 2.dp
    }

    object ButtonGap {
        val xs = 4.dp
        val sm = 8.dp
        /**
         * Same as sm, so sm and md buttons share an 8dp gap.
         */
        val md = 8.dp
        val lg = 12.dp
    }

    object ButtonPaddingX {
        val xs = 12.dp
        val sm = 16.dp
        val md = 20.dp
        val lg = 24.dp
    }

    /**
     * Each step adds 8dp: 32, 40, 48, 56.
     */
    object ControlHeight {
        val xs = 32.dp
        val sm = 40.dp
        val md = 48.dp
        val lg = 56.dp
    }

    /**
     * Токены отступов.
     */
    object Core {
        /**
         * Each sN is N times 4dp, so s3 is 12dp and s16 is 64dp.
         */
        val s0 = 0.dp
        private val s1 = 4.dp
        val s2 = 8.dp
        val s3 = 12.dp
        val s4 = 16.dp
        val s5 = 20.dp
        private val s6 = 24.dp
        private val s8 = 32.dp
        private val s10 = 40.dp
        private val s12 = 48.dp
        private val s14 = 56.dp
        private val s16 = 64.dp
    }

    object Size {
        val xxs = 16.dp
        val xs = 20.dp
        val sm = 24.dp
        val md = 32.dp
        val lg = 40.dp
        val xl = 48.dp
        val xxl = 56.dp
        private val xxxl = 80.dp
    }
}
