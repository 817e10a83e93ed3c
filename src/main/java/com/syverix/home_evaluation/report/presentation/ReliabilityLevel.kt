/*
 * Maps each of three reliability grades to a code string, a text and background color pair, and
 * string resources for its range, description and label. UI code can then style and describe a
 * grade from one enum value.
 */
package com.syverix.home_evaluation.report.presentation

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import net.syverix.jacars.R

/**
 * The StringRes annotation on the three Int parameters lets Android lint check that only string
 * resource ids are passed.
 */
enum class ReliabilityLevel(
    val level: String,
    val textColor: Color,
    val backgroundColor: Color,
    @param:StringRes val levelRange: Int,
    @param:StringRes val levelDescription: Int,
    @param:StringRes val levelText: Int,
) {
    /**
     * Each level string repeats its constant's name exactly, so HIGH carries "HIGH".
     */
    HIGH(
        level = "HIGH",
        textColor = Color(0xFF0B8F23),
        backgroundColor = Color(0xFFE9FBF1),
        levelRange = R.string.widget_home_evaluation_high_range,
        levelDescription = R.string.widget_home_evaluation_hight_level_description,
        levelText = R.string.widget_home_evaluation_high_reliability,
    ),
    MEDIUM(
        level = "MEDIUM",
        textColor = Color(0xFFFFAB00),
        backgroundColor = Color(0xFFFFF3D6),
        levelRange = R.string.widget_home_evaluation_medium_range,
        levelDescription = R.string.widget_home_evaluation_medium_level_description,
        levelText = R.string.widget_home_evaluation_medium_reliability,
    ),
    LOW(
        level = "LOW",
        textColor = Color(0xFF626C77),
        backgroundColor = Color(0xFFF2F3F7),
        levelRange = R.string.widget_home_evaluation_low_range,
        levelDescription = R.string.widget_home_evaluation_low_level_description,
        levelText = R.string.widget_home_evaluation_low_reliability,
    )
}
