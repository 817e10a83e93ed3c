/*
 * Lets a screen ask a host fragment to show or hide bottom navigation.
 */
package com.aldenex

interface OnBottomNavigationProvider {
    fun showBottomNavigation(isShowBottomNavigation: Boolean)
}
