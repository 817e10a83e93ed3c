package tj.somon.somontj.statistic

import android.os.Bundle

/**
 * Событие для seller cabinet.
 * Расширяет [Event]: для Firebase содержимое вложенной map'ы `event_parametres`
 * разворачивается в плоский Bundle, значения обрезаются до 100 символов.
 */
class SellerCabinetEvent(
    eventName: String,
    param: Map<String, Any>,
) : Event(eventName, param) {

    /**
     * Only a Map stored under event_parametres is flattened. Its keys become top-level Bundle
     * entries, and an inner key equal to an outer key overwrites whichever was written first.
     */
    override fun firebaseParamsBuilder(): Bundle {
        val bundle = Bundle()
        param.forEach { (key, value) ->
            if (key == "event_parametres" && value is Map<*, *>) {
                value.forEach { (innerKey, innerValue) ->
                    bundle.putString(innerKey.toString(), innerValue.toFirebaseString())
                }
            } else {
                bundle.putString(key, value.toFirebaseString())
            }
        }
        return bundle
    }

    /**
     * Null becomes an empty string, and a 150-character value is cut to its first 100 characters.
     */
    private fun Any?.toFirebaseString(): String = this?.toString().orEmpty().take(100)
}
