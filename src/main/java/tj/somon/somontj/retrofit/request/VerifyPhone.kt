/*
 * Gson request body for phone verification: number, code and check type, each nullable and null by
 * default.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class VerifyPhone(
    @SerializedName("phone")
    private var phone: String? = null,
    @SerializedName("code")
    private var code: String? = null,
    @SerializedName("check_type")
    private var checkType: String? = null,
)
