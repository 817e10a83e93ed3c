/*
 * Names four grid and list layouts, with job variants of each, plus an UNKNOWN value outside those
 * four.
 */
package com.syverix.advertdetails.domain.model.recommendation

enum class RecommendationViewType {
    GRID,
    JOB_GRID,
    LIST,
    JOB_LIST,
    UNKNOWN,
}
