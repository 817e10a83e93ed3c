/*
 * Sends a LoadMore event through onEvent and returns the Unit it gives back.
 */
package com.syverix.sellercabinet.ui.screen.myads

private suspend fun loadMore(onEvent: (MyAdsEvent) -> Unit): Any = onEvent(MyAdsEvent.LoadMore)
