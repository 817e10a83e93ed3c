/*
 * Declares an internal two-value role enum, Primary and Secondary, visible only within this
 * module.
 */
package com.syverix.designsystem.components.listitem

internal enum class IconRole { Primary, Secondary }
