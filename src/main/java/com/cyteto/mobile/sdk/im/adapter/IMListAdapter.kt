/*
 * Shows a mutable list of IMInfo entries as RecyclerView rows, styling each row by brand and
 * passing clicks to the given listener. onCreateViewHolder stores the parent's context, which
 * onBindViewHolder then uses to resolve colors. getItemViewType keeps known and unknown brands in
 * separate holder pools. Rows whose app is not installed are dimmed and made non-clickable only
 * when the configuration enables IM app validation.
 */
package com.cyteto.mobile.sdk.im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.R
import com.cyteto.mobile.sdk.android.databinding.ImItemBinding
import com.cyteto.mobile.sdk.im.IMService
import com.cyteto.mobile.sdk.im.data.IMInfo
import com.cyteto.mobile.sdk.im.listener.OnIMItemClickListener

class IMListAdapter(
    private var imList: MutableList<IMInfo>,
    onClick: OnIMItemClickListener
) :
    RecyclerView.Adapter<IMViewHolder>() {
    private var doOnClick: OnIMItemClickListener = onClick
    private lateinit var context: Context
    /**
     * The click handler captures the item bound here, so a click reports the entry shown at bind
     * time.
     */
    override fun onBindViewHolder(holder: IMViewHolder, position: Int) {

        val imItem = imList[position]
        holder.binding.rootView.setOnClickListener {
            doOnClick.onItemClick(imItem)
        }

        // The raw brand is the default label; the when below replaces it only for recognised
        // brands, so other brands show their brand string as is.
        holder.binding.tvProvider.text = imList[position].brand

        when {
            // Both "wa" and "whatsapp" get the WhatsApp background, text and icon.
            imItem.brand == "whatsapp" || imItem.brand == "wa" -> {
                holder.binding.rootView.setBackgroundResource(R.drawable.im_bg_whatsapp_radius)
                holder.binding.tvProvider.text = IMService.locale.whatsappText
                holder.binding.tvProvider.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.binding.ivProviderIcon.setImageResource(R.drawable.ic_whatsapp)
            }
            imItem.brand == "viber" -> {
                holder.binding.rootView.setBackgroundResource(R.drawable.im_bg_viber_radius)
                holder.binding.tvProvider.text = IMService.locale.viberText
                holder.binding.tvProvider.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.binding.ivProviderIcon.setImageResource(R.drawable.ic_viber)
            }
            imItem.brand == "telegram" -> {
                holder.binding.rootView.setBackgroundResource(R.drawable.im_bg_telegram_radius)
                holder.binding.tvProvider.text = IMService.locale.telegramText
                holder.binding.tvProvider.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.binding.ivProviderIcon.setImageResource(R.drawable.ic_telegram)
            }
        }

        // A row is disabled only when its app is missing and validation is on; the else branch
        // restores alpha and clickability because a recycled holder may have been dimmed by an
        // earlier bind.
        if(!imItem.isInstalled && IPConfiguration.getInstance().validateIMApps) {
            holder.binding.rootView.alpha = .2f
            holder.binding.rootView.isClickable = false
        } else {
            holder.binding.rootView.alpha = 1.0f
            holder.binding.rootView.isClickable = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IMViewHolder {
        // This is needed for color lookups in onBindViewHolder; RecyclerView creates a holder
        // before binding it, so the lateinit is set by then.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.im_item, parent, false)
        return IMViewHolder(ImItemBinding.bind(view))
    }

    // Brands not matched in onBindViewHolder use their own view type, so their holders keep the
    // layout's default styling instead of reusing one styled for a known brand.
    override fun getItemViewType(position: Int): Int {
        val brand = imList[position].brand
        // For example, "wa" gives 0 and "line" gives 1.
        return if (brand == "whatsapp" || brand == "wa" || brand == "viber" || brand == "telegram") 0 else 1
    }

    override fun getItemCount(): Int {
        return imList.size
    }
}
