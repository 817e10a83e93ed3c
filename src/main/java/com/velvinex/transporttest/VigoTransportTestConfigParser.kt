/*
 * Turns a transport-test configuration JSON object into a VigoTransportTestConfig.
 * parseTransportTestJson reads the top-level scalars first, then hands each nested block to a
 * private parser, and each of those builds its nested model from keys read with opt* defaults.
 * Required blocks are fetched with getJSONObject, so a missing one throws out of the whole parse.
 * Optional blocks (video_ux, servers, servers_location_configuration) become null or an empty list
 * instead. The object keeps no state between calls, so calls may come in any order.
 */
package com.velvinex.transporttest

import com.velvinex.domain.Log
import com.velvinex.transporttest.models.VigoTransportTestConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object VigoTransportTestConfigParser {

    /**
     * Returns null only from the NullPointerException path. A JSONException thrown while reading
     * the leading scalars and arrays is logged and parsing goes on, but one thrown by the later
     * required getJSONObject calls reaches the caller.
     */
    fun parseTransportTestJson(obj: JSONObject): VigoTransportTestConfig? {

        var test = 0.toByte()
        var ttl: Long = 0
        var ipRefs: MutableList<String>
        var hostRefs: MutableList<String>
        var dnsIps: MutableList<String>
        try {
            test = if (obj.has("test")) {
                // toByte keeps only the low 8 bits, so a "test" of 300 becomes 44 (300 - 256). A
                // non-numeric value throws JSONException.
                obj.getInt("test").toByte()
            } else {
                0
            }
            ttl = if (obj.has("ttl")) {
                // optLong gives 0 for a value that is not a number, so only an absent key and a
                // non-numeric value both end up as 0 here.
                obj.optLong("ttl")
            } else {
                0
            }
            ipRefs = mutableListOf()
            if (obj.has("reference_ip_tp")) {
                val jsonArray = obj.getJSONArray("reference_ip_tp")
                val len = jsonArray.length()
                for (i in 0 until len) {
                    val ip = jsonArray.getString(i)
                    ipRefs.add(ip)
                }
            }
            hostRefs = mutableListOf()
            if (obj.has("reference_host_tp")) {
                val jsonArray = obj.getJSONArray("reference_host_tp")
                val len = jsonArray.length()
                for (i in 0 until len) {
                    val host = jsonArray.getString(i)
                    hostRefs.add(host)
                }
            }
            dnsIps = mutableListOf()
            if (obj.has("reference_dns_ip")) {
                val jsonArray = obj.getJSONArray("reference_dns_ip")
                val len = jsonArray.length()
                for (i in 0 until len) {
                    val ip = jsonArray.getString(i)
                    dnsIps.add(ip)
                }
            }

        } catch (e: NullPointerException) {
            Log.d("VigoTransportTestConfigParser", "parseTransportTest: no transport test config")
            return null
        } catch (e: JSONException) {
            // The catch resets test and the three lists but not ttl, so ttl keeps whatever value
            // was read before the failure.
            Log.d("VigoTransportTestConfigParser", "parseTransportTest: Invalid config")
            ipRefs = mutableListOf()
            hostRefs = mutableListOf()
            dnsIps = mutableListOf()
            test = 0
        }

        // Each of these blocks is required: getJSONObject throws JSONException when the key is
        // absent or not an object, and that exception is not caught here.
        val activeTrigger = parseTriggerData(obj.getJSONObject("active_app_trigger"))
        val inactiveTrigger = parseTriggerData(obj.getJSONObject("inactive_app_trigger"))
        val heartbeat = parseHeartbeatData(obj.getJSONObject("heartbeat"))

        // The defaults apply when a key is absent or its value cannot be read as the requested
        // type.
        val autoLaunch = obj.optBoolean("auto_launch", false)
        val sessionInactiveLifetime =
            obj.optLong("session_inactive_lifetime", 3600000L)
        val autoLaunchInterval =
            obj.optLong("auto_launch_interval", 900000L)
        val autoLaunchLifetime =
            obj.optLong("auto_launch_lifetime", 120000L)

        val dns = parseDnsData(obj.getJSONObject("dns"))
        val ping = parsePingData(obj.getJSONObject("ping"))
        val bandwidth = parseBandwidthData(obj.getJSONObject("bandwidth"))

        val videoUx = parseVideoUxData(obj.optJSONObject("video_ux"))

        // Array entries that are not objects are dropped by toJsonObjectsList, and a server whose
        // parsing throws is dropped by mapNotNull, so the list may be shorter than the array.
        val servers = toJsonObjectsList(obj.optJSONArray("servers")).mapNotNull { parseTestServer(it) }

        val serversLocationConfig =
            parseServerLocationConfig(obj.optJSONObject("servers_location_configuration"))

        return VigoTransportTestConfig(
            test,
            ttl,
            autoLaunch,
            autoLaunchInterval,
            autoLaunchLifetime,
            sessionInactiveLifetime,
            heartbeat,
            activeTrigger,
            inactiveTrigger,
            dns,
            bandwidth,
            ping,
            videoUx,
            servers,
            serversLocationConfig
        )
    }

    /**
     * A null block yields null. Otherwise an absent or unrecognised location_method falls back to
     * DISTANCE, and the other absent fields fall back to optString and optInt defaults.
     */
    private fun parseServerLocationConfig(obj: JSONObject?): VigoTransportTestConfig.TestServerSelectionConfiguration? {
        if (obj == null) {
            return null
        }

        // optString is called again for each enum entry. Both the default and the ?: branch
        // resolve to DISTANCE.
        val method = VigoTransportTestConfig.TestServerSelectionMethod.entries.find {
            it.value == obj.optString(
                "location_method", VigoTransportTestConfig.TestServerSelectionMethod.DISTANCE.value
            )
        } ?: VigoTransportTestConfig.TestServerSelectionMethod.DISTANCE

        val ipLocationUrl = obj.optString("ip_location_url")
        // stop_timeout is passed as stopTimeoutMills. Absent stop values become 0.
        val stopTimeout = obj.optInt("stop_timeout")
        val stopAmount = obj.optInt("stop_amount")

        return VigoTransportTestConfig.TestServerSelectionConfiguration(
            locationMethod = method,
            ipLocationUrl = ipLocationUrl,
            stopAmount = stopAmount,
            stopTimeoutMills = stopTimeout
        )
    }

    /**
     * Absent scalar keys fall back to 0 or false, except for the location request settings below,
     * which carry explicit defaults.
     */
    private fun parseTriggerData(obj: JSONObject): VigoTransportTestConfig.Trigger {

        val minTriggerInterval = obj.optLong("min_trigger_interval")
        val triggersVpn = obj.optBoolean("vpn")
        val triggerConnectionTechnologyChange = obj.optBoolean("connection_technology")
        val triggerOnLocation = obj.optBoolean("location")
        val locationStep = obj.optInt("location_step")
        // getJSONObject throws for a non-object element, and nothing here catches it, so one bad
        // location entry makes the whole parse fail.
        val locations = obj.optJSONArray("locations")?.let { array ->
            (0 until array.length()).map { index -> parseLocationTriggerData(array.getJSONObject(index)) }
        } ?: emptyList()
        // optLong turns a non-numeric cell entry into 0 rather than dropping it, so the list
        // length always matches the array length.
        val triggersCellIds = obj.optJSONArray("cells")?.let { cells ->
            (0 until cells.length()).map { index -> cells.optLong(index) }
        } ?: emptyList()
        // The boolean from "cell" is passed as cellIdRegionsInCentimetres, separate from the
        // "cells" id list above.
        val cellIdRegionsInCentimetres = obj.optBoolean("cell")

        val appMinimized = obj.optBoolean("app_minimized")

        // Matches the string against each LocationRequestMode's getId(). An unmatched string falls
        // back to PASSIVE.
        val locationRequest = with(obj.optString("location_request", "passive")) {
            VigoTransportTestConfig.LocationRequestMode.entries.firstOrNull { it.getId() == this }
                ?: VigoTransportTestConfig.LocationRequestMode.PASSIVE
        }

        val locationUpdateTimeout = obj.optLong("location_update_timeout", 60000L)
        val locationUpdateMinDistance = obj.optInt("location_update_min_distance", 10)

        return VigoTransportTestConfig.Trigger(
            minTriggerInterval,
            triggersVpn,
            triggerConnectionTechnologyChange,
            cellIdRegionsInCentimetres,
            triggersCellIds,
            triggerOnLocation,
            locationStep,
            locations,
            appMinimized,
            locationRequest,
            locationUpdateTimeout,
            locationUpdateMinDistance
        )
    }

    /**
     * An absent lat or lng comes back from optDouble as NaN, and an absent radius as 0.
     */
    private fun parseLocationTriggerData(obj: JSONObject): VigoTransportTestConfig.LocationTriggerData {

        val lat = obj.optDouble("lat")
        val lng = obj.optDouble("lng")
        val radius = obj.optInt("radius")


        return VigoTransportTestConfig.LocationTriggerData(
            lat,
            lng,
            radius
        )
    }

    /**
     * The timeouts, stop values and lists here are read from inside the dns block, not from the
     * top-level keys of the same names.
     */
    private fun parseDnsData(obj: JSONObject): VigoTransportTestConfig.Dns {
        val activeAppTimeout = obj.optLong("active_app_timeout")
        val inactiveAppTimeout = obj.optLong("inactive_app_timeout")
        val executionStopAmount = obj.optInt("stop_amount")
        val executionStopTimeout = obj.optInt("stop_timeout")
        val referenceHostTp = toStringList(obj.optJSONArray("reference_host_tp"))
        val referenceDnsIpTp = toStringList(obj.optJSONArray("reference_dns_ip"))
        val disabledTechnologiesDns = toStringList(obj.optJSONArray("disabled_technologies"))

        return VigoTransportTestConfig.Dns(
            activeAppTimeout,
            inactiveAppTimeout,
            executionStopAmount,
            executionStopTimeout,
            referenceHostTp,
            referenceDnsIpTp,
            disabledTechnologiesDns,
        )
    }

    /**
     * Absent arrays become empty lists through toStringList. Absent numbers become 0.
     */
    private fun parsePingData(obj: JSONObject): VigoTransportTestConfig.Ping {
        val activeAppTimeout = obj.optLong("active_app_timeout")
        val inactiveAppTimeout = obj.optLong("inactive_app_timeout")
        val executionStopAmount = obj.optInt("stop_amount")
        val executionStopTimeout = obj.optInt("stop_timeout")
        val referenceIpTp = toStringList(obj.optJSONArray("reference_ip_tp"))
        val referenceHostTp = toStringList(obj.optJSONArray("reference_host_tp"))
        val referenceHttpTp = toStringList(obj.optJSONArray("reference_http_tp"))
        val disabledTechnologiesPing = toStringList(obj.optJSONArray("disabled_technologies"))

        return VigoTransportTestConfig.Ping(
            activeAppTimeout,
            inactiveAppTimeout,
            executionStopAmount,
            executionStopTimeout,
            referenceIpTp,
            referenceHostTp,
            referenceHttpTp,
            disabledTechnologiesPing,
        )
    }

    /**
     * Every field is optional here, and absent values become 0 or an empty list.
     */
    private fun parseBandwidthData(obj: JSONObject): VigoTransportTestConfig.Bandwidth {
        val activeAppTimeout = obj.optLong("active_app_timeout")
        val inactiveAppTimeout = obj.optLong("inactive_app_timeout")
        val executionStartDelay = obj.optInt("start_delay")
        val executionStartTimeout = obj.optInt("start_timeout")
        val executionStartThreshold = obj.optInt("start_threshold")
        val executionStopTimeout = obj.optInt("stop_timeout")
        val ulMaxBytes = obj.optInt("ul_max_bytes")
        val dlReferenceIpTp = toStringList(obj.optJSONArray("dl_reference_ip_tp"))
        val dlReferenceHostTp = toStringList(obj.optJSONArray("dl_reference_host_tp"))
        val ulReferenceIpTp = toStringList(obj.optJSONArray("ul_reference_ip_tp"))
        val ulReferenceHostTp = toStringList(obj.optJSONArray("ul_reference_host_tp"))
        val dlServiceIpTp = toStringList(obj.optJSONArray("dl_service_ip_tp"))
        val dlServiceHostTp = toStringList(obj.optJSONArray("dl_service_host_tp"))
        val ulServiceIpTp = toStringList(obj.optJSONArray("ul_service_ip_tp"))
        val ulServiceHostTp = toStringList(obj.optJSONArray("ul_service_host_tp"))
        val disabledTechnologiesBandwidth = toStringList(obj.optJSONArray("disabled_technologies"))
        // The arguments are positional and their order differs from the reading order (ulMaxBytes
        // comes fourth), so a change must follow the constructor's parameter order.
        return VigoTransportTestConfig.Bandwidth(
            activeAppTimeout,
            inactiveAppTimeout,
            executionStartDelay,
            ulMaxBytes,
            executionStartTimeout,
            executionStartThreshold,
            executionStopTimeout,
            dlReferenceIpTp,
            dlReferenceHostTp,
            ulReferenceIpTp,
            ulReferenceHostTp,
            dlServiceIpTp,
            dlServiceHostTp,
            ulServiceIpTp,
            ulServiceHostTp,
            disabledTechnologiesBandwidth
        )
    }

    /**
     * The return statements inside runCatching leave the function directly. Any exception thrown
     * while building the model, such as a malformed video reference, makes the whole block null
     * instead of failing the parse.
     */
    private fun parseVideoUxData(obj: JSONObject?): VigoTransportTestConfig.VideoUx? = runCatching {
        if (obj == null) {
            return null
        }

        return VigoTransportTestConfig.VideoUx(
            startDelay = obj.optInt("start_delay"),
            stopTimeout = obj.optInt("stop_timeout"),
            disabledTechnologies = toStringList(obj.optJSONArray("disabled_technologies")),
            activeAppTimeout = obj.optLong("active_app_timeout"),
            inactiveAppTimeout = obj.optLong("inactive_app_timeout"),
            videoReferences = toStringList(obj.optJSONArray("reference_video_url")).map {
                // Each reference_video_url entry is read as a string and parsed again as JSON. Its
                // absent fields become empty strings.
                JSONObject(
                    it
                ).run {
                    VigoTransportTestConfig.VideoReference(
                        name = optString(
                            "name", ""
                        ),
                        description = optString("description", ""),
                        url = optString("url", ""),
                        quality = optString("quality", "")
                    )
                }
            })
    }.getOrElse { null }

    /**
     * A null object yields null, and an exception thrown while reading yields null, which
     * mapNotNull at the call site then drops. The coordinates come back as NaN when absent,
     * maxThroughput as 100 and default as false.
     */
    private fun parseTestServer(obj: JSONObject?): VigoTransportTestConfig.TestServerData? = runCatching {
        if (obj == null) {
            return null
        }
        return VigoTransportTestConfig.TestServerData(
            ip = obj.optString("reference_ip_tp"),
            host = obj.optString("reference_host_tp"),
            lat = obj.optDouble("lat"),
            lon = obj.optDouble("lng"),
            name = obj.optString("reference_ui_name", ""),
            maxThroughput = obj.optInt("max_throughput", 100),
            default = obj.optBoolean("default", false)
        )
    }.getOrElse { null }

    /**
     * The defaults apply when the heartbeat block lacks "media" or "api". The block itself is
     * required.
     */
    private fun parseHeartbeatData(obj: JSONObject): VigoTransportTestConfig.Heartbeat {
        val mediaData = obj.optLong("media", 30000L)
        val apiData = obj.optLong("api", 60000L)
        return VigoTransportTestConfig.Heartbeat(mediaData, apiData)
    }

    /**
     * A null array yields an empty list.
     */
    private fun toStringList(array: JSONArray?): List<String> {
        if (array == null) {
            return emptyList()
        }

        // optString keeps one element per index, so the list length always equals the array
        // length.
        return (0 until array.length()).map { index -> array.optString(index) }
    }

    private fun toJsonObjectsList(array: JSONArray?): List<JSONObject> {
        if (array == null) {
            return emptyList()
        }

        // Unlike toStringList, this skips entries that are not JSON objects, so the result can be
        // shorter than the array.
        return (0 until array.length()).mapNotNull { index -> array.optJSONObject(index) }
    }

}
