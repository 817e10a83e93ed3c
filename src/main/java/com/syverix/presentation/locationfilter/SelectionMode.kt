/*
 * Chooses whether the location picker returns one location or several.
 */
package com.syverix.presentation.locationfilter

enum class SelectionMode {
  SINGLE, MULTIPLE
}
