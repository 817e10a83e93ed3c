package com.cyteto.mobile.sdk.im.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyteto.mobile.sdk.android.databinding.ImItemBinding

/**
 * One messenger row of IMListAdapter.
 */
class IMViewHolder(val binding: ImItemBinding) : RecyclerView.ViewHolder(binding.root)
