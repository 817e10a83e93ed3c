/*
 * Reports the device's connectivity for the transport tests: carrier codes for the data
 * subscription, a label such as "4G" or "WiFi", whether a VPN is up, emergency-only service and
 * cell ids. Everything lives in a companion object, so its mutable fields are shared process-wide.
 * getNetworkTypeString uses the display-info fields and activeNetwork as fallbacks, so whatever
 * assigns them decides its cellular answer. isVpnActiveFlow pushes VPN changes through
 * VpnNetworkCallback, while isVpnConnected takes a one-off reading.
 */
package vigo.sdk.transporttest

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.TELEPHONY_SERVICE
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import vigo.sdk.config

class ConnectionUtils {
    companion object {

        lateinit var nrSignal: CellSignalStrengthNr

        /**
         * Override and base network types from TelephonyDisplayInfo, read by getNetworkTypeString.
         * Both start at 0, which equals OVERRIDE_NETWORK_TYPE_NONE and NETWORK_TYPE_UNKNOWN, so
         * until they are set the cellular branch goes on to query TelephonyManager.
         */
        var activeNetworkDisplayInfo: Int = 0
        var overrideNetworkDisplayInfo: Int = 0
        /**
         * Last fallback TelephonyManager network type in getNetworkTypeString, used when neither
         * display info nor a direct query gives an answer.
         */
        var activeNetwork = 0 //current network
        var activeNetworkState = 0

        /**
         * Cold flow: each collector registers its own callback, gets true or false as VPN networks
         * appear and vanish, and unregisters when collection ends. If no VPN network exists,
         * nothing is emitted until one appears.
         */
        val isVpnActiveFlow: Flow<Boolean> = callbackFlow {
            val cm = config.context.getSystemService(CONNECTIVITY_SERVICE)
                    as? ConnectivityManager
            // Without the system service the flow fails with IllegalStateException; the return
            // skips registration and awaitClose.
            if (cm == null) {
                close(IllegalStateException("connectivity manager is null"))
                return@callbackFlow
            }

            val cb = VpnNetworkCallback(this)
            // A default NetworkRequest carries NET_CAPABILITY_NOT_VPN, which no VPN network has,
            // so it is removed or the request could never match a VPN.
            cm.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                    .build(),
                cb
            )
            // Keeps the producer open until the collector cancels, then unregisters the callback
            // so it does not stay registered.
            awaitClose { cm.unregisterNetworkCallback(cb) }
        }

        /**
         * Returns the MCC+MNC string of the registered network for the data subscription: on
         * Android R and later the active data subscription is tried first, then the default data
         * subscription, and only if both are invalid the context's own TelephonyManager.
         */
        fun getNetworkOperator(): String {
            val telephonyManager =
                config.context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val id = SubscriptionManager.getActiveDataSubscriptionId()
                if (id != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    return telephonyManager.createForSubscriptionId(id).networkOperator
                }
            }
            val defaultId = SubscriptionManager.getDefaultDataSubscriptionId()
            if (defaultId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return telephonyManager.createForSubscriptionId(defaultId).networkOperator
            }
            return telephonyManager.networkOperator
        }

        /**
         * Same subscription order as getNetworkOperator, but returns the SIM provider's code
         * rather than that of the network the device is registered on.
         */
        fun getSimOperator(): String {
            val telephonyManager =
                config.context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val id = SubscriptionManager.getActiveDataSubscriptionId()
                if (id != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    return telephonyManager.createForSubscriptionId(id).simOperator
                }
            }
            val defaultId = SubscriptionManager.getDefaultDataSubscriptionId()
            if (defaultId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return telephonyManager.createForSubscriptionId(defaultId).simOperator
            }
            return telephonyManager.simOperator
        }

        /**
         * Classifies the active connection. No connected network gives "No_connection"; Wi-Fi is
         * checked before Wi-Fi Aware and cellular, so a network with several transports reports
         * "WiFi"; any other transport gives "Unknown". For cellular the display override decides
         * first, e.g. OVERRIDE_NETWORK_TYPE_LTE_CA gives "4G+".
         */
        @SuppressLint("MissingPermission")
        fun getNetworkTypeString(mContext: Context): String { //get network type
            val connManager = mContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val tm = mContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            var connectivityStatusStringJson = ""
            val networkInfo = connManager.activeNetworkInfo
            val mVersion = Build.VERSION.SDK_INT //platform version

            if (networkInfo != null && networkInfo.isConnected) {
                // connected to internet
                val capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)

                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ) {
                    connectivityStatusStringJson = "WiFi"
                } else if (capabilities != null && capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI_AWARE
                    )
                ) {
                    connectivityStatusStringJson = "WiFi Aware"
                } else if (capabilities != null && capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                ) { //if network type is Cellular
                    when (overrideNetworkDisplayInfo) {
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> connectivityStatusStringJson =
                            "5G+"

                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA,
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO ->
                            connectivityStatusStringJson = "4G+"                // 4G+

                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA -> connectivityStatusStringJson =
                            "5G"

                        // With no override, the first source that yields a value wins:
                        // activeNetworkDisplayInfo if known, then below Android Q tm.networkType,
                        // then tm.dataNetworkType when either phone-state permission is granted,
                        // else activeNetwork. Each returns directly, bypassing
                        // connectivityStatusStringJson.
                        TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE -> {
                            if (activeNetworkDisplayInfo != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                return networkTypeToString(activeNetworkDisplayInfo)
                            }
                            var ex: Exception? = null
                            // A SecurityException or other failure from the TelephonyManager query
                            // is caught so the activeNetwork fallback still runs.
                            try {
                                if (mVersion < Build.VERSION_CODES.Q) {
                                    return networkTypeToString(tm.networkType)
                                }
                                if (ContextCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                    ||
                                    ContextCompat.checkSelfPermission(
                                        mContext,
                                        Manifest.permission.READ_BASIC_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    return networkTypeToString(tm.dataNetworkType)
                                }

                            } catch (e: Exception) {
                                ex = e
                            }
                            return networkTypeToString(activeNetwork)
                        }

                        else -> connectivityStatusStringJson = "Unknown"
                    }
                } else {
                    connectivityStatusStringJson = "Unknown"
                }
            } else {
                connectivityStatusStringJson = "No_connection"
            }
            return connectivityStatusStringJson //returning network type
        }

        /**
         * Folds TelephonyManager network types into generation labels; IWLAN counts as 4G, and
         * NETWORK_TYPE_UNKNOWN or any unlisted value yields "Unknown".
         */
        private fun networkTypeToString(networkType: Int): String = when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_GSM -> "2G"

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"

            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN,
            19 -> "4G"

            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "Unknown"
        }

        /**
         * Answers from the active network alone when its capabilities are available, so a VPN on
         * another network is then ignored; only when they are null does it scan all networks for
         * any VPN transport.
         */
        @SuppressLint("MissingPermission")
        fun isVpnConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            // the active network decides when its capabilities are known
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.let { caps ->
                    return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }

            connectivityManager.allNetworks.forEach { network ->
                val caps = connectivityManager.getNetworkCapabilities(network)
                if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true)
                    return true
            }
            return false
        }

        /**
         * True only when the service state is emergency calls only. Below Android O, on a
         * SecurityException, or with a null service state it returns false rather than failing.
         */
        @SuppressLint("MissingPermission")
        fun isEmergencyCallsOnly(): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
            val telephonyManager =
                config.context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val mServiceState = try {
                telephonyManager.serviceState
            } catch (e: SecurityException) {
                null
            } ?: return false
            return mServiceState.getState() == ServiceState.STATE_EMERGENCY_ONLY
        }

        /**
         * Returns the serving cell's identity as a Long: GSM and WCDMA cid, LTE ci, and from
         * Android Q the NR nci, which needs the Long range. Other technologies, and NR below Q,
         * give -1; a platform "unavailable" value is passed through unchanged.
         */
        fun getCellId(cell: CellInfo): Long {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return when (cell) {
                    is CellInfoGsm -> cell.cellIdentity.cid.toLong()
                    is CellInfoWcdma -> cell.cellIdentity.cid.toLong()
                    is CellInfoLte -> cell.cellIdentity.ci.toLong()
                    is CellInfoNr -> (cell.cellIdentity as CellIdentityNr).nci
                    else -> -1L
                }
            } else {
                return when (cell) {
                    is CellInfoGsm -> cell.cellIdentity.cid.toLong()
                    is CellInfoWcdma -> cell.cellIdentity.cid.toLong()
                    is CellInfoLte -> cell.cellIdentity.ci.toLong()
                    else -> -1L
                }
            }
        }

    }

}
