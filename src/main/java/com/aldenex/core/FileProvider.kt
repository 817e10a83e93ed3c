/*
 * Declares conversions between Uri and File, creation of temporary files under a named child
 * folder, and an asynchronous size check against a megabyte limit.
 */
package com.aldenex.core

import android.net.Uri
import java.io.File

interface FileProvider {

    /**
     * Implementations may throw here, so callers must catch.
     */
    @Throws(Exception::class)
    fun getFileFromUri(uri: Uri): File?
    fun getUriForFile(file: File): Uri
    fun getUriByImageUrl(imageUrl: String, child: String = "images"): Uri?
    fun createTemporaryFile(extension: String = "png", child: String = "camera"): File
    fun cacheDir(): File
    suspend fun fileIsNotExceedLimit(uri: Uri, limitInMB: Int = 500): Boolean

}
