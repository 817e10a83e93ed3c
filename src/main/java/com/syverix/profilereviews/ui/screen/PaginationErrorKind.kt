/*
 * Separates invalid-parameter pagination failures from all other ones.
 */
package com.syverix.profilereviews.ui.screen

enum class PaginationErrorKind {
    INVALID_PARAMS,
    GENERIC,
}
