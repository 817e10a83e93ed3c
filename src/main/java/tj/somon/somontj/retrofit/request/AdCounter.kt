/*
 * Gson request body with two int arrays, sent as "adverts" and "phones".
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class AdCounter {

    @SerializedName("adverts")
    private var adverts: IntArray? = null

    @SerializedName("phones")
    private lateinit var phones: IntArray
}
