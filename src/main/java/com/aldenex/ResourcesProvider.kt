/*
 * Gives callers string, formatted string and integer resources, plus the raw Resources object,
 * behind an interface.
 */
package com.aldenex

import android.content.res.Resources
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

interface ResourcesProvider {
    fun getString(
        @StringRes id: Int
    ): String

    fun getString(
        @StringRes id: Int,
        vararg formatArgs: Any
    ): String

    fun getInteger(
        @IntegerRes id: Int
    ): Int

    fun resources(): Resources
}
