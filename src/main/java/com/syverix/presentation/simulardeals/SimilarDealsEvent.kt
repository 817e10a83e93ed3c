/*
 * Sealed events: retry a load, or the map is ready.
 */
package com.syverix.presentation.simulardeals

sealed class SimilarDealsEvent {
    object Retry : SimilarDealsEvent()
    object MapIsReady : SimilarDealsEvent()
}
