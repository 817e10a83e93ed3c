/*
 * Builds uniquely named files under a camera folder in the app cache and exposes them as content
 * URIs through the package's fileprovider authority.
 */
package com.aldenex

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID

fun createTemporaryFile(context: Context, extension: String = "png"): File {
    val tempFolder = File(context.cacheDir, "camera").apply {
        if (!exists()) mkdirs()
    }
    return File(tempFolder, "${UUID.randomUUID()}.$extension")
}

/**
 * With no file given, each call makes a fresh random png path; neither function writes the file to
 * disk.
 */
fun getUriForFile(
    context: Context,
    file: File = createTemporaryFile(context)
): Uri =
    FileProvider.getUriForFile(
        context.applicationContext,
        "${context.applicationContext.packageName}.fileprovider",
        file
    )
