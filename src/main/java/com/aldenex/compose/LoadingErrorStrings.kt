/*
 * Groups the three texts shown for a loading error with retry.
 */
package com.aldenex.compose

data class LoadingErrorStrings(
    val title: String,
    val description: String,
    val retryButton: String
)
