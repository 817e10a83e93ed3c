/*
 * Price, old price and salary as nullable strings, plus extra text lines that default to an empty
 * list.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemotePrice(
    val price: String? = null,
    @SerializedName("old_price") val oldPrice: String? = null,
    val salary: String? = null,
    val extras: List<String> = emptyList(),
)
