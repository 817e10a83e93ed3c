/*
 * Wraps the vararg ids in an object that Gson writes as {"ids":[...]}.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class FavoriteList(vararg ids: Int) {
    @SerializedName("ids")
    private val ids: IntArray = ids
}
