/*
 * Parcelable settings for the number input sheet, carried in fragment arguments; grouping defaults
 * to on and the keyboard to InputType.NUMBER.
 */
package com.syverix.storybook.modal.numberinput

import com.syverix.storybook.common.DomainModel
import com.syverix.storybook.common.InputType
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberInputScreenInfo(
    val title: String,
    val value: String,
    val placeholder: String,
    val button: String,
    val useThousandSeparator: Boolean = true,
    val keyboardType: InputType = InputType.NUMBER
) : DomainModel
