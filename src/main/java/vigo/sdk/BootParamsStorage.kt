/*
 * Saves the SDK's startup settings as one JSON string in SharedPreferences and reads them back
 * later. saveBootParams takes a snapshot of the global config (svcid-to-content-type bindings,
 * language, flags, URL) and adds the caller's ids and custom fields. getSavedBootParams parses
 * that string into a BootParams value. It returns null when nothing was saved or parsing fails.
 * Content types are stored by enum ordinal, so reordering SessionContentType changes how stored
 * entries decode.
 */
package vigo.sdk

import android.content.SharedPreferences
import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType
import org.json.JSONArray
import org.json.JSONObject
import vigo.sdk.configs.ServiceConfig
import vigo.sdk.content.ServiceToContentTypeBinding

class BootParamsStorage(private val sp: SharedPreferences) {
    /**
     * Each call overwrites the earlier snapshot under the same key. lang is written only when
     * config.lang is non-null, and customFields only when given.
     */
    fun saveBootParams(svcid: String, cid: String, customFields: Map<String, String>?) {
        val json = JSONObject()
        json.put("svcidContentTypes", extractAndSaveSvcidContentTypes())
        json.put("cid", cid)
        config.lang?.let { json.put("lang", it.asString()) }
        json.put("addBalancer", config.addBalancer)
        json.put("addStars", config.addStars)
        json.put("svcid", svcid)
        json.put("debug", config.DEBUG)
        json.put("url", ServiceConfig.url)
        customFields?.let { json.put("customFields", JSONObject(it)) }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sp.edit().putString("VigoBootParams", json.toString()).apply()
        Log.d("Boot params saved: $json")
    }

    /**
     * Any exception, such as a missing svcidContentTypes array or a non-string custom field value,
     * becomes null, so callers cannot tell corrupt data from no data.
     */
    fun getSavedBootParams(): BootParams? {
        try {
            val bootParamsString = sp.getString("VigoBootParams", null) ?: return null
            val json = JSONObject(bootParamsString)
            val svcidContentTypes =
                getSvcidContentTypes(json.getJSONArray("svcidContentTypes"))
            val cid = json.optString("cid")
            val lang = json.optString("lang")
            val addBalancer = json.optBoolean("addBalancer")
            val addStars = json.optBoolean("addStars")
            val debug = json.optBoolean("debug")
            val svcid = json.optString("svcid")
            // Snapshots saved without a url fall back to the current ServiceConfig.url. The other
            // scalar keys use the optString/optBoolean defaults.
            val url = json.optString("url", ServiceConfig.url)
            val customFields = json.optJSONObject("customFields")?.let { jsonFields ->
                jsonFields.keys().asSequence().map { it to jsonFields.getString(it) }.toMap()
            }
            return BootParams(
                svcidContentTypes = svcidContentTypes,
                cid = cid,
                lang = lang,
                addBalancer = addBalancer,
                addStars = addStars,
                debug = debug,
                svcid = svcid,
                url = url,
                customFields = customFields
            )
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Svcids whose type cannot be determined are skipped. A null svcid set gives an empty array.
     * Example: set {a, b} where only a has a type gives [{"svcid":"a","type":<ordinal of a's
     * type>}].
     */
    private fun extractAndSaveSvcidContentTypes(): JSONArray {
        val svcidContentTypesArray = JSONArray()
        val svcidsToContentTypes = config.svcidContentTypes
        svcidsToContentTypes.getSvcidSet()?.forEach { svcid ->
            val contentType = svcidsToContentTypes.determineType(svcid) ?: return@forEach
            val objectToSave = JSONObject()
                .put("svcid", svcid)
                .put("type", contentType.ordinal)
            svcidContentTypesArray.put(objectToSave)
        }
        return svcidContentTypesArray
    }

    /**
     * Entries without a svcid, or whose ordinal matches no enum entry, are dropped. A missing
     * "type" reads as 0, which maps to the first entry. For duplicate svcids the later entry wins.
     */
    private fun getSvcidContentTypes(svcidContentTypesArray: JSONArray): Map<String, SessionContentType> {
        val res = HashMap<String, SessionContentType>()
        for (i in 0 until svcidContentTypesArray.length()) {
            val jsonObject = svcidContentTypesArray.getJSONObject(i)
            val svcid = jsonObject.optString("svcid", null) ?: continue
            val contentType = SessionContentType.entries.firstOrNull {
                it.ordinal == jsonObject.optInt("type")
            } ?: continue
            res[svcid] = contentType
        }
        return res
    }

    /**
     * Outside this class only cid, debug, svcid, url and customFields can be read. The other
     * fields are private.
     */
    data class BootParams(
        private val svcidContentTypes: Map<String, SessionContentType>,
        val cid: String,
        private val lang: String,
        private val addBalancer: Boolean,
        private val addStars: Boolean,
        val debug: Boolean,
        val svcid: String,
        val url: String,
        val customFields: Map<String, String>?,
    )
}
