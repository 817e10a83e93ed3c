/*
 * Commands a view model sends through its navigation channel: generated directions, a destination
 * id with optional arguments and options, or a step back.
 */
package com.aldenex.base

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavigationCommand {
    data class Next(val directions: NavDirections) : NavigationCommand()
    data class To(
        val id: Int = 0,
        val bundle: Bundle? = null,
        val options: NavOptions? = null
    ) : NavigationCommand()

    object Back : NavigationCommand()
}
