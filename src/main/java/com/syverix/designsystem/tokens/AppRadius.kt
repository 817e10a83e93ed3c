/*
 * Sets dp corner steps, maps control and surface roles onto them, and builds RoundedCornerShape
 * values from those roles; the shapes are made once and shared by all callers.
 */
package com.syverix.designsystem.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object AppRadius {

    /**
     * Core names count 4dp units: core1 is 4dp, core3 is 12dp, and core0_5 is half a unit, 2dp.
     */
    private val core0 = 0.dp
    private val core0_5 = 2.dp
    val core1 = 4.dp
    val core2 = 8.dp
    val core3 = 12.dp
    val core4 = 16.dp
    private val core5 = 20.dp
    private val coreFull = 999.dp

    // Радиусы контролов
    private val checkbox = core0_5
    private val controlSm = core1
    private val controlMd = core2
    private val controlLg = core3

    // Поверхностные псевдонимы
    private val surface = controlLg
    private val overlay = core4
    private val pill = coreFull

    private val checkboxShape: Shape = RoundedCornerShape(checkbox)
    val controlSmShape: Shape = RoundedCornerShape(controlSm)
    val controlMdShape: Shape = RoundedCornerShape(controlMd)
    /**
     * Uses surface, which equals controlLg, so this shape is 12dp.
     */
    val controlLgShape: Shape = RoundedCornerShape(surface)
    private val surfaceShape: Shape = RoundedCornerShape(surface)
    private val overlayShape: Shape = RoundedCornerShape(overlay)
    val pillShape: Shape = RoundedCornerShape(pill)
}
