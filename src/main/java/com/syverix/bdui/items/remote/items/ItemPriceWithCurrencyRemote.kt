/*
 * Keyed price input with a currency, parsed from JSON; it holds value and currency strings,
 * placeholder and focus and required flags, optional price attributes, and nested dialog and
 * formatter objects.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.DialogInfoRemote
import com.syverix.bdui.items.remote.PriceAttributeRemote
import com.syverix.bdui.items.remote.formattes.InputFormatterRemote

class ItemPriceWithCurrencyRemote : RemoteViewTypeItem {

    @SerializedName("view_type")
    override val viewType: String = ""

    @SerializedName("key")
    val key: String = ""

    @SerializedName("value_key")
    val valueKey: String = ""

    @SerializedName("currency_key")
    val currencyKey: String = ""

    @SerializedName("currency_id")
    val currencyId: String? = null

    @SerializedName("placeholder")
    val placeholder: String? = null

    /**
     * Non-null and empty when absent, while currencyId and placeholder stay null when their keys
     * are absent.
     */
    @SerializedName("value")
    val value: String = ""

    @SerializedName("is_focused_by_default")
    val isFocusedByDefault: Boolean = false

    @SerializedName("required")
    val required: Boolean = false

    @SerializedName("attributes")
    val attributes: List<PriceAttributeRemote>? = null

    /**
     * Both nested objects default to fresh instances, so dialogInfo and formatter are non-null
     * when their keys are absent.
     */
    @SerializedName("dialog")
    val dialogInfo: DialogInfoRemote = DialogInfoRemote()

    @SerializedName("formatter")
    val formatter: InputFormatterRemote = InputFormatterRemote()
}
