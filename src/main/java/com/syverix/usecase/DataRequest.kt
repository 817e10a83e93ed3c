package com.syverix.usecase

/**
 * How the home feed is loaded: FRESH reloads the page from the server, MORE appends the next page
 * of recommendations, MEMORY shows the loaded page again with the local favourite and viewed marks
 * refreshed.
 */
enum class DataRequest {
    FRESH,
    MORE,
    MEMORY,
}
