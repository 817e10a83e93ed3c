/*
 * String and list conversion helpers. They parse a non-negative code, decrypt AES text given as
 * URL-safe Base64, turn a URL's query into a Retrofit map, copy a List into a RealmList and parse
 * a JSON array.
 */
package tj.somon.somontj.extension

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.aldenex.core.retrofit2.SpecialRetrofitMap

import io.realm.RealmList

import java.nio.charset.StandardCharsets
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

fun String?.appCode(): Int? {
    return try {
        // Null, non-numeric and negative input all give null: "12" gives 12 and "-3" gives null.
        this?.toInt()?.takeIf { it >= 0 }
    } catch (e: Exception) {
        null
    }
}

fun String?.decryptAES(key: String): String? = if (this == null) null else try {
    val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
    val keySpec = SecretKeySpec(key.toByteArray(), "AES")
    cipher.init(Cipher.DECRYPT_MODE, keySpec)
    val base64Bytes = this.toByteArray(StandardCharsets.UTF_8)
    val encryptedString = Base64.getUrlDecoder().decode(base64Bytes)
    String(cipher.doFinal(encryptedString))
} catch (e: Exception) {
    Timber.e(e)
    null
}

fun String.toRetrofitQueryMap(): SpecialRetrofitMap {
    val uri = Uri.parse(this)
    val queryParamMap = mutableMapOf<String, List<String>>()
    // Repeated names keep all their values in order: "?a=1&a=2" maps a to [1, 2].
    for (param in uri.queryParameterNames) {
        val mapValue = uri.getQueryParameters(param) ?: listOf()
        queryParamMap[param] = mapValue.orEmpty()
    }
    return SpecialRetrofitMap(queryParamMap)
}

fun <E> List<E>.toRealList(): RealmList<E> {
    val newList = RealmList<E>()
    this.onEach { item ->
        newList.add(item)
    }
    return newList
}

fun String.jsonToList(): List<Any> {
    val listType = object : TypeToken<List<Any>>() {}.type
    return Gson().fromJson(this, listType)
}
