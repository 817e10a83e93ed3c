/*
 * Declares the outward actions handed to the system: links, WhatsApp, the dialer and maps.
 */
package com.syverix.core.providers

interface SystemProvider {
    fun openUrl(url: String): Boolean
    fun openUrlInApp(url: String): Boolean
    fun handleWhatsappClick(whatsapp: String)
    fun handleCallToPhone(phone: String)
    fun openGoogleMaps(latitude: Double, longitude: Double)
}
