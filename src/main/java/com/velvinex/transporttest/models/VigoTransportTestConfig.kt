/*
 * Holds a transport test configuration as an immutable tree of data classes: the top-level record
 * carries timing and auto-launch values, a Heartbeat, optional active and inactive Triggers, and
 * optional DNS, bandwidth, ping, video and server sections. Nullable sections and fields such as
 * auto_launch_interval may be absent, so readers must check for null first. Private properties are
 * readable only inside their own class, yet the generated equals, hashCode, copy and toString
 * still include them.
 */
package com.velvinex.transporttest.models

/**
 * Equality covers all fifteen constructor properties, so two configs that differ only in a private
 * section such as servers are not equal.
 */
data class VigoTransportTestConfig (
    val test: Byte,
    val ttl: Long,
    val auto_launch: Boolean,
    val auto_launch_interval: Long?,
    val auto_launch_lifetime: Long,
    val session_inactive_lifetime: Long,
    val heartbeat: Heartbeat,
    val active_trigger: Trigger?,
    val inactive_trigger: Trigger?,
    val dns: Dns?,
    val bandwidth: Bandwidth?,
    val ping: Ping?,
    private val videoUx: VideoUx?,
    private val servers: List<TestServerData>?,
    private val serversLocationConfig: TestServerSelectionConfiguration?
) {
    companion object {
        /**
         * Companion members exist once per class, so this single monitor object is shared by every
         * config instance.
         */
        private val lock = Object()
    }

    data class Heartbeat(
        private val media: Long,
        val api: Long
    )

    /**
     * app_minimized is private, so outside code cannot read it, but copy and equality still carry
     * its value.
     */
    data class Trigger(
        val min_trigger_interval: Long,
        val vpn: Boolean,
        val connection_technology: Boolean,
        val cell: Boolean,
        val cells: List<Long>,
        val location: Boolean,
        val location_step: Int,
        val locations: List<LocationTriggerData>,
        private val app_minimized: Boolean,
        val locationRequestMode: LocationRequestMode,
        val location_update_timeout: Long,
        val location_update_min_distance: Int,
    )

    /**
     * The type sets no unit or range for the coordinates or the integer radius.
     */
    data class LocationTriggerData(
        val lat: Double,
        val lon: Double,
        val radius: Int
    )

    data class VideoUx(
        private val startDelay: Int,
        private val stopTimeout: Int,
        private val disabledTechnologies: List<String>,
        private val activeAppTimeout: Long,
        private val inactiveAppTimeout: Long,
        private val videoReferences: List<VideoReference>
    )

    data class VideoReference(
        private val name: String,
        private val description: String,
        private val url: String,
        private val quality: String
    )

    data class Bandwidth(
        val active_app_timeout: Long,
        val inactive_app_timeout: Long,
        val start_delay: Int,
        val ul_max_bytes: Int,
        val start_timeout: Int,
        val start_threshold: Int,
        val stop_timeout: Int,
        val dl_reference_ip_tp: List<String>,
        val dl_reference_host_tp: List<String>,
        val ul_reference_ip_tp: List<String>,
        val ul_reference_host_tp: List<String>,
        val dl_service_ip_tp: List<String>,
        val dl_service_host_tp: List<String>,
        val ul_service_ip_tp: List<String>,
        val ul_service_host_tp: List<String>,
        val disabled_technologies: List<String>
    )

    data class Dns(
        val active_app_timeout: Long,
        val inactive_app_timeout: Long,
        val stop_amount: Int,
        private val stop_timeout: Int,
        val reference_host_tp: List<String>,
        val reference_dns_ip: List<String>,
        val disabled_technologies: List<String>
    )

    data class Ping(
        val active_app_timeout: Long,
        val inactive_app_timeout: Long,
        val stop_amount: Int,
        val stop_timeout: Int,
        val reference_ip_tp: List<String>,
        val reference_host_tp: List<String>,
        val reference_http_tp: List<String>,
        val disabled_technologies: List<String>
    )

    data class TestServerData(
        private val ip: String,
        private val host: String,
        private val name: String,
        private val lat: Double,
        private val lon: Double,
        private val maxThroughput: Int,
        private val default: Boolean
    )

    /**
     * Every field except locationMethod is nullable, so a selection configuration can name only a
     * method.
     */
    data class TestServerSelectionConfiguration(
        private val locationMethod: TestServerSelectionMethod,
        private val ipLocationUrl: String?,
        private val stopAmount: Int?,
        private val stopTimeoutMills: Int?
    )

    /**
     * The stored strings differ from the constant names; IP_PING.name is "IP_PING" but its value
     * is "ping", so a lookup by string must match on value.
     */
    enum class TestServerSelectionMethod(val value: String) {

        IP_PING("ping"),

        DISTANCE("distance")
    }

    /**
     * The same split applies here: ACTIVE.name is "ACTIVE", while getId() returns "active" from
     * the private id.
     */
    enum class LocationRequestMode(private val id: String) {
        PASSIVE("passive"),
        ACTIVE("active");

        fun getId(): String = id
    }
}
