/*
 * Defines the only event the row emits, which signals a tap.
 */
package com.syverix.coreui.items.widget_new_project

sealed interface WidgetNewProjectEvent {
    data object WidgetClicked : WidgetNewProjectEvent
}
