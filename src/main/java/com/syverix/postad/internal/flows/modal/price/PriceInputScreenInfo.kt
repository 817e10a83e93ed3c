/*
 * Parcelable data for the price-input screen: button text, optional current value and placeholder,
 * and the dialog info, as a DomainModel.
 */
package com.syverix.postad.internal.flows.modal.price

import com.syverix.bdui.items.domain.DialogInfo
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PriceInputScreenInfo(
    val button: String,
    val value: String?,
    val placeholder: String?,
    val dialogInfo: DialogInfo
) : DomainModel
