/*
 * Kotlin extensions on Context for colors and drawables, showing the soft keyboard, finding the
 * file name behind a Uri and checking permissions. getFileName chooses its lookup by the Uri
 * scheme: a content Uri goes through a ContentResolver query, and any other Uri uses the last
 * segment of its path.
 */
package com.aldenex.extensions

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File

fun Context.color(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT requests the keyboard without forcing it; the view is expected to hold input
    // focus.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.getFileName(uri: Uri): String? {
    // For example, a file Uri with the path /storage/docs/report.pdf yields report.pdf, and a Uri
    // with no path yields null.
    val result: String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }
    return result
}

/**
 * runCatching turns any failure into null, such as a missing DISPLAY_NAME column, or an empty
 * cursor where getString throws after moveToFirst fails; a null cursor also gives null.
 */
@SuppressLint("Range")
private fun Context.getContentFileName(uri: Uri): String? = runCatching {
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        cursor.moveToFirst()
        cursor.getString(
            cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME),
        )
    }
}.getOrNull()


fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
