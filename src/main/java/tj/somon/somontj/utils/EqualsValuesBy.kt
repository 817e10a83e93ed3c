package tj.somon.somontj.utils

/**
 * True when every selector gives equal values (by equals) for this and other: the content check of
 * list diffing.
 */
fun <T> T.equalsValuesBy(other: T, vararg selectors: (T) -> Any?): Boolean =
    selectors.all { selector -> selector(this) == selector(other) }

// The function form equalsValuesBy(a, b, ...) is declared in ViewExt.kt.
