/*
 * Reads a JSON configuration asset and copies its recognized settings into the shared
 * IPConfiguration instance. loadJSONFromAsset opens the given asset, or the default name when
 * null, and hands the stream to readFile, which parses it and writes each present, non-empty URL
 * or client id; send_device_info is copied as a boolean with no emptiness check.
 */
package com.cyteto.mobile.sdk.android

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream
import org.json.JSONObject

class AuthorizationServiceConfiguration(context: Context) {
    /**
     * Default asset name, read from IPConfiguration once when this object is constructed.
     */
    private var mFileName: String = IPConfiguration.getInstance().configFileName
    lateinit var mContext: Context

    init {
        mContext = context
    }

    fun loadJSONFromAsset(context: Context, fileName: String?) {
        try {
            val name: String = fileName ?: mFileName
            val inputStream: InputStream = context.assets.open(name)
            readFile(inputStream)
        } catch (e: FileNotFoundException) {
            // Rebuilds the message with whichever name was actually opened; the original
            // exception's message is not kept.
            val error = "${fileName ?: mFileName} not found. Check the file name and try again."
            throw FileNotFoundException(error)
        }
    }

    private fun readFile(ins: InputStream) {
        // The buffer is sized from available() and filled by a single read call before the stream
        // is closed.
        val size = ins.available()
        val buffer = ByteArray(size)
        ins.read(buffer)
        ins.close()
        val jsonString = String(buffer)
        try {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("coverage_url")) {
                // A key present with an empty string leaves the existing IPConfiguration value
                // unchanged; the next three keys follow the same rule.
                if (jsonObject.getString("coverage_url") != "") {
                    IPConfiguration.getInstance().COVERAGE_URL = Uri.parse(jsonObject.getString("coverage_url"))
                }
            }

            if (jsonObject.has("authorization_url")) {
                if (jsonObject.getString("authorization_url") != "") {
                    IPConfiguration.getInstance().AUTHORIZATION_URL = Uri.parse(jsonObject.getString("authorization_url"))
                }
            }

            if (jsonObject.has("client_id")) {
                if (jsonObject.getString("client_id") != "") {
                    IPConfiguration.getInstance().CLIENT_ID = jsonObject.getString("client_id")
                }
            }

            if (jsonObject.has("redirect_uri")) {
                if (jsonObject.getString("redirect_uri") != "") {
                    IPConfiguration.getInstance().REDIRECT_URI = Uri.parse(jsonObject.getString("redirect_uri"))
                }
            }

            if (jsonObject.has("send_device_info")) {
                IPConfiguration.getInstance().enableCarrierHeaders = jsonObject.getBoolean("send_device_info")
            }
        } catch (e: Exception) {
            // Any parse or type error is rethrown as a plain Exception carrying only its message.
            throw Exception(e.localizedMessage)
        }
    }
}
