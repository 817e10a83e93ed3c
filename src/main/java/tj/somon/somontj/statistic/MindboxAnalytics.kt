/*
 * Sends analytics events to the Mindbox SDK as asynchronous operations, but only while the Maestra
 * preference flag is on. canLog screens out events, and logEvent builds a nested parameter map for
 * the event name through one of the per-event builders. That map is turned into a JSON string by
 * hand and passed to Mindbox.executeAsyncOperation, with the event name used as the operation
 * name. Most builders add a "customer" entry from userDetection, which picks the stored profile id
 * or the device id. Every Mindbox field key starts with the lowercase prefix held in the companion
 * object.
 */
package tj.somon.somontj.statistic

import android.content.Context
import cloud.mindbox.mobile_sdk.Mindbox
import com.syverix.core.network.providers.DeviceIdProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.AppSettings

/**
 * Keeps no mutable state of its own, so the sign-in flag, profile id and device id are read fresh
 * on each call.
 */
@Singleton
class MindboxAnalytics @Inject constructor(
    private val context: Context,
    private val deviceIdProvider: DeviceIdProvider,
    private val prefManager: PrefManager
) : AnalyticsTracker {

    /**
     * Marks this tracker as the Mindbox one among the AnalyticsTracker implementations.
     */
    override val trackerType = AnalyticsType.MINDBOX

    /**
     * Returns false when the Maestra flag is off, and also for the two favorites events while
     * signed in. Any other event returns true. For example, "Jacars.AddToFavorites" gives false
     * when signed in and true when signed out.
     */
    override fun canLog(event: Event): Boolean {
        if (prefManager.isMaestraEnabled().not()) return false

        // The favorites filter applies only to signed-in users, so signed-out users still send
        // both favorites events.
        if (prefManager.isSingIn) {
            val notAllowedEvents = arrayOf(
                "Jacars.AddToFavorites",
                "Jacars.RemoveFromFavorites",
            )
            if (notAllowedEvents.contains(event.eventName)) {
                return false
            }
        }
        return true
    }

    /**
     * Checks the Maestra flag again on its own, so a caller that skips canLog still sends nothing
     * while the flag is off. The favorites filter from canLog is not applied here.
     */
    override fun logEvent(event: Event) {
        if (prefManager.isMaestraEnabled()) {
            val mindboxParams = buildMindboxParams(event)
            // Конвертируем Map в JSON-строку
            val paramsJsonString = if (mindboxParams.isNotEmpty()) {
                convertParamsToJson(mindboxParams)
            } else {
                ""
            }
            // The event name is passed unchanged as the operation name, so the names matched in
            // buildMindboxParams double as Mindbox operation names.
            Mindbox.executeAsyncOperation(
                context = context,
                operationSystemName = event.eventName,
                operationBody = paramsJsonString
            )
        }
    }

    /**
     * Picks a builder by exact event name. Several names share one builder: Call, Wapp and Write
     * use the contact builder, SendForm and BeginForm the form builder, and SendCV and BeginCV the
     * CV builder. The device id is fetched once and handed to each builder.
     */
    private fun buildMindboxParams(event: Event): Map<String, Any?> {
        val deviceId = deviceIdProvider.getDeviceId()
        return when (event.eventName) {
            "Jacars.Call" -> {
                buildContactParams(event.param, deviceId)
            }

            "Jacars.Wapp" -> {
                buildContactParams(event.param, deviceId)
            }

            "Jacars.Share" -> {
                buildShareParams(event.param, deviceId)
            }

            "Jacars.Write" -> {
                buildContactParams(event.param, deviceId)
            }

            "Jacars.SendForm" -> {
                buildFormParams(event.param, deviceId)
            }

            "Jacars.RemoveFromFavorites" -> {
                buildRemoveFromFavoritesParams(event.param, deviceId)
            }

            "Jacars.SendCV" -> {
                buildCVParams(event.param, deviceId)
            }

            "Jacars.ViewCategory" -> {
                buildViewCategoryParams(event.param, deviceId)
            }

            "Jacars.BeginAdPost" -> {
                buildBeginAdPostParams(event.param, deviceId)
            }

            "Jacars.Authorize" -> {
                buildAuthorizeParams(event.param, deviceId)
            }

            "Jacars.AddToFavorites" -> {
                buildAddToFavoritesParams(event.param, deviceId)
            }

            "Jacars.ShowOnMap" -> {
                buildMapParams(event.param, deviceId)
            }

            "Jacars.ClickDelivery" -> {
                buildDeliveryParams(event.param, deviceId)
            }

            "Jacars.ViewAdvertAuth" -> {
                buildViewAdvertAuthParams(event.param, deviceId)
            }

            "Jacars.Askwire" -> {
                buildAskWireParams(event.param, deviceId)
            }

            "Jacars.BeginForm" -> {
                buildFormParams(event.param, deviceId)
            }

            "Jacars.BeginCV" -> {
                buildCVParams(event.param, deviceId)
            }

            "Jacars.ViewAdvert" -> {
                buildViewAdvertParams(event.param, deviceId)
            }

            else -> {
                // Для событий, которые не требуют специальной обработки, возвращаем исходные параметры
                event.param
            }
        }
    }

    /**
     * Writes the top-level map as a JSON object. Strings and other unknown types are quoted
     * through their string form, numbers and booleans are written raw, nested maps recurse and
     * null becomes null. For example, mapOf("a" to 1, "b" to mapOf("c" to null)) becomes
     * {"a":1,"b":{"c":null}}.
     */
    private fun convertParamsToJson(params: Map<String, Any?>): String {
        return try {
            // Простая реализация конвертации Map<String, Any?> в JSON-строку
            val sb = StringBuilder("{")
            params.entries.forEachIndexed { index, (key, value) ->
                if (index > 0) sb.append(",")
                sb.append("\"$key\":")
                when (value) {
                    is String -> sb.append("\"$value\"")

                    is Number -> sb.append(value)

                    is Boolean -> sb.append(value)

                    is Map<*, *> -> sb.append(convertMapToJson(value))

                    null -> sb.append("null")

                    else -> sb.append("\"$value\"")
                }
            }
            sb.append("}")
            sb.toString()
        } catch (e: Exception) {
            "" // Возвращаем пустую строку в случае ошибки
        }
    }

    /**
     * Applies the same value rules to nested maps, with keys of any type written through their
     * string form. It has no catch of its own, so any exception reaches the catch in
     * convertParamsToJson, and the whole body then becomes empty.
     */
    private fun convertMapToJson(map: Map<*, *>): String {
        val sb = StringBuilder("{")
        map.entries.forEachIndexed { index, (key, value) ->
            if (index > 0) sb.append(",")
            sb.append("\"$key\":")
            when (value) {
                is String -> sb.append("\"$value\"")

                is Number -> sb.append(value)

                is Boolean -> sb.append(value)

                is Map<*, *> -> sb.append(convertMapToJson(value))

                null -> sb.append("null")

                else -> sb.append("\"$value\"")
            }
        }
        sb.append("}")
        return sb.toString()
    }

    /**
     * Builds viewProduct with the price and the advert id under the key "jacarsAdvert". plus then
     * appends the "customer" pair from userDetection.
     */
    private fun buildViewAdvertParams(params: Map<String, Any?>, deviceId: String?): Map<String, Any?> {
        val price =
            params["price"] // Предполагаем, что цена находится в параметрах

        return mapOf(
            "viewProduct" to mapOf(
                "price" to price,
                "product" to mapOf(
                    "ids" to mapOf(
                        mindboxFieldPrefix + "Advert" to params["advertId"],
                    )
                )
            )
        ).plus(userDetection())
    }

    /**
     * Unlike buildViewAdvertParams, this takes the customer ids from the event's "userID" value
     * and the passed-in device id, not from userDetection.
     */
    private fun buildViewAdvertAuthParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        val price =
            params["price"] // Предполагаем, что цена находится в параметрах

        return mapOf(
            "viewProduct" to mapOf(
                "price" to price,
                "product" to mapOf(
                    "ids" to mapOf(
                        mindboxFieldPrefix + "Advert" to params["advertId"],
                    )
                )
            ),
            "customer" to mapOf(
                "ids" to mapOf(
                    mindboxFieldPrefix + "AppDeviceID" to deviceId,
                    mindboxFieldPrefix + "UserID" to params["userID"]
                )
            )
        )
    }

    /**
     * The category id is stored under the "jacarsAdvert" key inside the productCategory ids. The
     * customer pair comes first here, which only changes the entry order in the JSON.
     */
    private fun buildViewCategoryParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            userDetection(),
            "viewProductCategory" to mapOf(
                "productCategory" to mapOf(
                    "ids" to mapOf(
                        mindboxFieldPrefix + "Advert" to params["categoryId"],
                    )
                )
            )
        )
    }

    /**
     * Builds addProductToList with pricePerItem and the advert id, plus the customer entry.
     */
    private fun buildAddToFavoritesParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        val pricePerItem = // Предполагаем, что цена находится в параметрах
            params["pricePerItem"]

        return mapOf(
            "addProductToList" to mapOf(
                "pricePerItem" to pricePerItem,
                "product" to mapOf(
                    "ids" to mapOf(
                        mindboxFieldPrefix + "Advert" to params["advertId"],
                    )
                )
            )
        ).plus(
            userDetection()
        )
    }


    /**
     * Has the same shape as the add builder, but under "removeProductFromList".
     */
    private fun buildRemoveFromFavoritesParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        val pricePerItem = // Предполагаем, что цена находится в параметрах
            params["pricePerItem"]

        return mapOf(
            "removeProductFromList" to mapOf(
                "pricePerItem" to pricePerItem,
                "product" to mapOf(
                    "ids" to mapOf(
                        mindboxFieldPrefix + "Advert" to params["advertId"],
                    )
                )
            )
        ).plus(
            userDetection()
        )
    }

    /**
     * Copies every event parameter into customFields with the prefix glued on without a separator,
     * so "step" becomes "jacarsstep". The customer entry is added too.
     */
    private fun buildBeginAdPostParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap()
        ).plus(
            "customerAction" to mapOf(
                "customFields" to params.mapKeys { mindboxFieldPrefix + it.key }
            )
        )
    }

    /**
     * The customer ids come only from the event's "userID" and the device id, never from the
     * stored profile.
     */
    private fun buildAuthorizeParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            "customer" to mapOf(
                "ids" to mapOf(
                    mindboxFieldPrefix + "UserID" to params["userID"],
                    mindboxFieldPrefix + "AppDeviceID" to deviceId,
                )
            )
        )
    }

    /**
     * Map lookups are case-sensitive, so the product id here is read from "advertId" while
     * buildCustomerActionParams reads "advertID".
     */
    private fun buildContactParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        val pricePerItem =
            params["pricePerItem"]

        return mapOf(
            "addProductToList" to mapOf(
                "pricePerItem" to pricePerItem,
                "product" to mapOf(
                    "ids" to mapOf(
                        mindboxFieldPrefix + "Advert" to params["advertId"],
                    )
                )
            ),
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Produces the same two entries as the form, CV, map, askwire and delivery builders: the
     * customer and customerAction.
     */
    private fun buildShareParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Used for both SendForm and BeginForm.
     */
    private fun buildFormParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Used for both SendCV and BeginCV.
     */
    private fun buildCVParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Used for ShowOnMap.
     */
    private fun buildMapParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Used for Askwire.
     */
    private fun buildAskWireParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Used for ClickDelivery.
     */
    private fun buildDeliveryParams(
        params: Map<String, Any?>,
        deviceId: String?
    ): Map<String, Any?> {
        return mapOf(
            buildUserIdsMap(),
            buildCustomerActionParams(params)
        )
    }

    /**
     * Reads the advert and seller ids from the params. A missing key gives null, which is written
     * as null in the JSON.
     */
    private fun buildCustomerActionParams(params: Map<String, Any?>): Pair<String, Any?> {
        return "customerAction" to mapOf(
            "customFields" to mapOf(
                mindboxFieldPrefix + "AdvertID" to params["advertID"],
                mindboxFieldPrefix + "SellerID" to params["sellerID"],
            )
        )
    }

    /**
     * Returns the same "customer" pair as userDetection.
     */
    private fun buildUserIdsMap(): Pair<String, Any?> {
        return userDetection()
    }

    // Identifies the customer by profile id when signed in, otherwise by device id
    private fun userDetection(): Pair<String, Any?> {
        // A null device id is sent as an empty string, and the profile id is sent as a string. For
        // example, profile 42 gives {"customer":{"ids":{"jacarsUserID":"42"}}}.
        return if (prefManager.getProfileId() == AppSettings.NO_PROFILE_ID) {
            "customer" to mapOf(
                "ids" to mapOf(
                    mindboxFieldPrefix + "AppDeviceID" to deviceIdProvider.getDeviceId().orEmpty()
                )
            )
        } else {
            "customer" to mapOf(
                "ids" to mapOf(
                    mindboxFieldPrefix + "UserID" to prefManager.getProfileId().toString()
                )
            )
        }
    }

    companion object {
        /**
         * Gives "jacars". Using Locale.ROOT keeps the lowercasing independent of the device
         * locale.
         */
        private val mindboxFieldPrefix = "Jacars".lowercase(Locale.ROOT)
    }

}
