/*
 * Gson-mapped device record whose fields are all nullable and default to null, so any key absent
 * from the JSON stays null. Only id, manufacturer, model and os can be read from Kotlin; the
 * private fields are filled and written only through Gson reflection.
 */
package com.syverix.core.network

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and toString also cover the private fields, so two records
 * that differ only in ip or push token are unequal.
 */
data class DeviceInfo(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("maestro_uuid")
    private val maestroUuid: String? = null,

    @SerializedName("user")
    private val user: String? = null,

    @SerializedName("push_token")
    private val pushToken: String? = null,

    @SerializedName("created")
    private val created: String? = null,

    @SerializedName("last_modified")
    private val lastModified: String? = null,

    @SerializedName("ip")
    private val ip: String? = null,

    @SerializedName("platform")
    private val platform: String? = null,

    @SerializedName("manufacturer")
    val manufacturer: String? = null,

    @SerializedName("model")
    val model: String? = null,

    @SerializedName("os")
    val os: String? = null,

    @SerializedName("app")
    private val app: String? = null,

    @SerializedName("phone")
    private val phone: String? = null
)
