/*
 * Holds a titled, typed group of package blocks from JSON. All three properties are lateinit, so
 * each must arrive in the reply before it is read.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class MyPackagesRemote {
    @SerializedName(value = "title")
    lateinit var title: String
        private set

    @SerializedName(value = "type")
    lateinit var type: String
        private set

    @SerializedName(value = "blocks")
    lateinit var blocks: List<MyPackagesBlockRemote>
        private set
}
