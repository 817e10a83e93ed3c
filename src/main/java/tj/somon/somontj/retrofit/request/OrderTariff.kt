/*
 * Gson body that sends a single tariff id, a Long, under "tariff".
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class OrderTariff(
    @SerializedName("tariff") private val tariff: Long
)
