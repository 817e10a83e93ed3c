/*
 * Lets a class expose a navigation manager typed by its navigation event.
 */
package com.aldenex.viewmodel

interface WithNavigationManager<NavEvent> {
    val navManager: NavigationManager<NavEvent>
}
