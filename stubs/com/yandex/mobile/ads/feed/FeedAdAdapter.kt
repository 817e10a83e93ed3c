// Stand-in for Yandex Mobile Ads: the list adapter that shows a feed's ads. The feed never holds an
// ad, so the adapter has no items.
package com.yandex.mobile.ads.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FeedAdAdapter(private val feedAd: FeedAd) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
