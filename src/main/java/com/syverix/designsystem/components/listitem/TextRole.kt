package com.syverix.designsystem.components.listitem

/** Text-style roles. */
internal enum class TextRole { Primary, Secondary, Tertiary }
