/*
 * Declares the screen's events; Back is currently the only one.
 */
package com.syverix.presentation.newbuilding.writeus

sealed class WriteUsEvent {
    object Back: WriteUsEvent()
}
