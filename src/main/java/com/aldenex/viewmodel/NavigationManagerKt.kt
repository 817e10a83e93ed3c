/*
 * Extensions that let a WithNavigationManager send navigation events and collect them from its
 * navManager flow.
 */
@file:JvmName("NavigationManagerKt")

package com.aldenex.viewmodel

fun <NavEvent> WithNavigationManager<NavEvent>.navigate(event: NavEvent) =
    navManager.navigate(event)

suspend fun <NavEvent> WithNavigationManager<NavEvent>.provideNavigation(onEvent: (NavEvent) -> Unit) {
    navManager.nav.collect { event -> onEvent(event) }
}
