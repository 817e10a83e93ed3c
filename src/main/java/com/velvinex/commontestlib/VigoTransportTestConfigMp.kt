/*
 * Holds bandwidth test settings in a data class nested inside an otherwise empty class; no code
 * here validates or derives any value.
 */
package com.velvinex.commontestlib

class VigoTransportTestConfigMp {
    /**
     * Private constructor fields still take part in the generated equals, hashCode, toString and
     * copy, though outside code cannot read them.
     */
    data class Bandwidth(
        private val active_app_timeout: Long,
        private val inactive_app_timeout: Long,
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
        private val disabled_technologies: List<String>,
    )
}
