/*
 * Gson body that sends a single URL under the key "url".
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class FindCategoryIdRequest(
    @SerializedName("url") private var url: String
)
