/*
 * Reads the brand color for dark and light themes from color resources, so both must be called
 * from a composable.
 */
package com.syverix.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import tj.somon.somontj.palette.R

object BrandColor {

    @Composable
    fun dark(): Color {
        return colorResource(id = R.color.brand_color_dark)
    }

    @Composable
    fun light(): Color {
        return colorResource(id = R.color.brand_color)
    }

}
