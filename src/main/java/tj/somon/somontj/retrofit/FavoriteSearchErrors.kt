package tj.somon.somontj.retrofit

import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * The server's reason for refusing to save a search, such as the saved-search limit: the first
 * entry of "errors" in the error body. Null for any other failure or body.
 */
fun parseFavoriteSearchErrorMessage(error: Throwable): String? = try {
    (error as? HttpException)
        ?.response()
        ?.errorBody()
        ?.string()
        ?.let { JsonParser.parseString(it) }
        ?.asJsonObject
        ?.getAsJsonArray("errors")
        ?.firstOrNull()
        ?.asString
} catch (e: Exception) {
    null
}
