/*
 * Holds one messaging-app entry with its brand, package names, message and install flag; brandName
 * reports brand "wa" as "whatsapp" and returns other brands unchanged.
 */
package com.cyteto.mobile.sdk.im.data

class IMInfo(brand: String, packageName: String, packageName2: String?, val message: String, isInstalled: Boolean) {
    val brand: String
    var packageName: String
    val packageName2: String?
    var isInstalled : Boolean = false

    val brandName: String
        get() = if (brand == "wa") "whatsapp" else brand

    init {
        this.brand = brand
        this.packageName = packageName
        this.packageName2 = packageName2
        this.isInstalled = isInstalled
    }
}
