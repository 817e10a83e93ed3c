/*
 * Holds a text input sheet's settings as a parcelable value for fragment arguments; the defaults
 * give one minimum line, no line cap and a text keyboard.
 */
package com.syverix.storybook.modal.textinput

import com.syverix.storybook.common.DomainModel
import com.syverix.storybook.common.InputType

import kotlinx.parcelize.Parcelize

@Parcelize
data class InputScreenInfo(
    val title: String,
    val value: String,
    val placeholder: String? = null,
    val button: String,
    val minLines: Int = 1,
    val maxLines: Int? = null,
    val keyboardType: InputType = InputType.TEXT
) : DomainModel
