/*
 * Gson matches keys by property name; each field is a nullable list of messages.
 */
package tj.somon.somontj.retrofit.response

data class CarCheckBuyError(
    private val report: List<String>? = null,
    val email: List<String>? = null,
    val phone: List<String>? = null,
    val name: List<String>? = null,
)
