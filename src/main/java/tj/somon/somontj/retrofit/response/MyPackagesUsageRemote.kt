/*
 * Holds one package-usage record from a JSON reply, with Gson mapping the snake_case keys onto
 * camelCase properties.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class MyPackagesUsageRemote(

        @SerializedName("ads_total")
        val adsTotal: Int,
        @SerializedName("ads_used")
        val adsUsed: Int,
        @SerializedName("status")
        val status: String,
        @SerializedName("label")
        val label: String
)
