/*
 * Gson model of an income block holding title, profit texts and IncomeProfitRemote entries.
 */
package tj.somon.somontj.retrofit.response.personal

import com.google.gson.annotations.SerializedName

class IncomeRemote {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("profit")
    val profit: String? = null

    @SerializedName("profit_description")
    val description: String? = null

    /**
     * Stays empty when the JSON omits info.
     */
    @SerializedName("info")
    val info: List<IncomeProfitRemote> = emptyList()
}
