/*
 * Extension helpers that sit between raw input, network errors, map libraries and views. Strings
 * are parsed leniently into numbers that fall back to a default, and typed amounts are checked for
 * at most two decimals. Google Maps LatLng, Mapbox Point and CoordinateBounds, and the app's
 * MapRegion are converted into one another. HTTP error bodies are turned into user-facing
 * messages, and prices and advert images get their display form. The functions share no state,
 * though some call each other: toMessage uses toBaseResponse, the vacancy price calls
 * convertToPriceConversation, and input validation ends in checkAfterDot.
 */
package tj.somon.somontj.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.cloudinary.android.MediaManager
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.aldenex.ResourcesProvider
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import net.syverix.jacars.R
import retrofit2.HttpException
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.AppVersion
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.filter.MapRegion
import tj.somon.somontj.ui.login.LoginException
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.Networks

/**
 * Every parse failure falls back to defaultValue, including empty, non-numeric and out-of-range
 * input. With the default of -1, a real "-1" can't be told apart from invalid input.
 */
fun String.safeToInt(defaultValue: Int = -1): Int {
    return try {
        this.toInt()
    } catch (exception: Throwable) {
        defaultValue
    }
}

fun String.safeToFloat(defaultValue: Float = -1f): Float {
    return try {
        this.toFloat()
    } catch (exception: Throwable) {
        defaultValue
    }
}

fun String.safeToDouble(defaultValue: Double = -1.0): Double {
    return try {
        this.toDouble()
    } catch (exception: Throwable) {
        defaultValue
    }
}

/**
 * Accepts a comma as the decimal separator, so "12,5" gives 12.5 and "abc" gives -1.0.
 */
fun String.safeConvertAmountToDouble(): Double = replace(",", ".").safeToDouble()

/**
 * No locale is passed, so the device's default locale picks the separator. For example, 3.14159
 * becomes "3.14" or "3,14".
 */
fun Double.roundAmountFormat(): String = String.format("%.2f", this)

/**
 * Normalises commas like safeConvertAmountToDouble but returns a Float, so "1,5" gives 1.5f and
 * invalid text gives -1f.
 */
fun String.validateAmountByApplicationType(): Float {
    return this.replace(",", ".").safeToFloat()
}

/**
 * Accepts only digits and dots, with at most one dot and at most two digits after it. "12.345"
 * fails and "12." passes. Commas are rejected by the first loop, and an empty string passes every
 * check and returns true.
 */
fun String.validateInputAmountByApplicationType(): Boolean {
    if (this.startsWith(".")) {
        return false
    } else {
        for (element in this.indices) {
            if (!(this[element].isDigit() || this[element] == '.')) {
                return false
            }
        }

        // Counts the dots so a second one, as in "1.2.3", is rejected.
        var digitBeforeDot = 0
        for (element in this.indices) {
            if (this[element] == '.') {
                digitBeforeDot++
            }
        }

        return digitBeforeDot <= 1 && this.checkAfterDot('.')
    }
}

/**
 * BigDecimal's scale is the number of digits after the point, so "4.50" has scale 2 and passes.
 * Text without the symbol skips parsing, which would throw on malformed input.
 */
private fun String.checkAfterDot(symbol: Char): Boolean {
    return indexOf(symbol) == -1 || (BigDecimal(replace(',', '.')).scale() <= 2)
}

/**
 * Builds the class simple name plus hashCode, so the name is only as distinct as hashCode() is for
 * the live objects.
 */
fun Any.objectScopeName() = "${this::class.java.simpleName}_${hashCode()}"

fun AdFilter.toBuilder() = AdFilter.Builder().withFilter(this)

fun Navigator.setLaunchScreen(screen: Screen) {
    // In Cicerone, BackTo(null) returns to the root of the stack and Replace then swaps that root,
    // leaving screen as the only entry.
    applyCommands(arrayOf(BackTo(null), Replace(screen)))
}

/**
 * Reads the "intent_path" Uri list, using the typed overload from API 33 on. A missing extra
 * yields an empty list.
 */
fun parseCustomGalleryUri(data: Intent): List<Uri> {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        data.getParcelableArrayListExtra<Uri>("intent_path")
    } else {
        data.getParcelableArrayListExtra("intent_path", Uri::class.java)
    }.orEmpty()
}

/**
 * The focus check runs before posting, and post defers the InputMethodManager call until the view
 * has handled pending work.
 */
private fun View.showTheKeyboardNow() {
    if (isFocused) {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * The keyboard can only be shown once the window has focus. When it lacks focus, a listener waits
 * for the first gain and then removes itself so it fires once.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    if (hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showTheKeyboardNow()
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

/**
 * Returns the distance in metres as computed by Location.distanceBetween into the one-element
 * array.
 */
fun LatLng.distanceTo(toPoint: LatLng): Float {
    val results = FloatArray(1)
    Location.distanceBetween(latitude, longitude, toPoint.latitude, toPoint.longitude, results)
    return results[0]
}

fun LocationArea.toLatLng() = LatLng(latitude, longitude)

/**
 * Mapbox points take longitude first, the reverse of LatLng.
 */
fun LocationArea.toMapbox(): Point = Point.fromLngLat(longitude, latitude)

fun LatLng.toPoint() = Point.fromLngLat(longitude, latitude)

/**
 * Argument order follows MapRegion's constructor: southwest latitude and longitude, then
 * northeast.
 */
fun CoordinateBounds.toMapRegion() = MapRegion(
    southwest.latitude(),
    southwest.longitude(),
    northeast.latitude(),
    northeast.longitude()
)

fun Coordinates.toLatLng() = LatLng(latitude, longitude)

fun com.syverix.domain.common.Coordinates.toLatLng() = LatLng(latitude, longitude)

/**
 * A centre alignment is swapped for bottom alignment below Android Q.
 */
fun TextView.applyHintWithIcon(@DrawableRes icon: Int, hint: String, align: Int = ImageSpan.ALIGN_BASELINE) {
    // ALIGN_CENTER is only supported from Android Q, older versions fall back to ALIGN_BOTTOM
    val imageSpan = if (align == ImageSpan.ALIGN_CENTER) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSpan(context, icon, align)
        } else {
            ImageSpan(context, icon, ImageSpan.ALIGN_BOTTOM)
        }
    } else {
        ImageSpan(context, icon, align)
    }

    // The hint is prefixed with three spaces. The icon span covers only the first character, so
    // the other two separate the icon from the text.
    val spannableString = SpannableString("   $hint")
    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = spannableString
}

/**
 * Order matters. Login errors join all their messages, and HTTP errors use the server's first
 * error or the default. Connection failures get the connection string, and anything else gets
 * defaultMessage, which is a remove-account error string unless given.
 */
fun Throwable.toMessage(
    resources: ResourcesProvider,
    defaultMessage: String = resources.getString(R.string.activity_remove_account_error)
) = when {
    this is LoginException -> errors.joinToString("\n")
    this is HttpException -> toBaseResponse()?.firstError() ?: defaultMessage
    Networks.isConnectionException(this) -> resources.getString(R.string.connection_error)
    else -> defaultMessage
}

/**
 * Parses the HTTP error body as JSON with Gson. A missing body, unreadable JSON or a read failure
 * yields null, as does any non-HTTP throwable. An OkHttp body can be read only once.
 */
fun Throwable.toBaseResponse(): BaseResponse? {
    return if (this is HttpException) {
        response()?.errorBody()?.let { error ->
            try {
                val remoteModel = Gson().fromJson(error.string(), BaseResponseRemote::class.java)
                remoteModel?.toDomain()
            } catch (e: Exception) {
                null
            }
        }
    } else {
        null
    }
}

/**
 * For show dialog to allow the notification permission.
 * */
@Deprecated("Deprecated")
fun FragmentActivity.requestNotificationPermissions(view: View) {
    // Acts only on Android 13 and later. Each call registers a new launcher, and
    // registerForActivityResult must run before the activity reaches STARTED.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        //Registers a callback to check request result
        val requestNotificationLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    showSnack(view)
                }
            }

        // When the user has already declined, a snackbar pointing to settings replaces the system
        // dialog.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showSnack(view)
        } else {
            requestNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/**
 * The action opens this app's details page in system settings. The duration set later overrides
 * LENGTH_LONG with 5000 ms.
 */
private fun FragmentActivity.showSnack(view: View) {
    Snackbar.make(
        view,
        R.string.notification_enable_request_info,
        Snackbar.LENGTH_LONG
    ).setAction(
        R.string.settings
    ) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.fromParts("package", packageName, null)
        }

        startActivity(intent)
    }.setDuration(TimeUnit.SECONDS.toMillis(5).toInt()).show()
}

/**
 * A null price gives "". For an empty price, per isNotEmptyPrice, it also gives "". With a
 * currencyId whose short name is found, the result is that name plus the decimal-formatted
 * original amount, and the converted text is dropped. Otherwise the converted text is returned.
 */
fun BigDecimal?.convertToPriceConversation(
    context: Context,
    currencyId: Int = -1
): String {
    return this?.run {
        (if (isNotEmptyPrice()) {
            CustomFormats.formatPriceWithConversion(context, toDouble()).run {
                if (currencyId != -1) {
                    context.getCurrencyShortNameUsedInMultiCurrencyById(currencyId)?.run {
                        "$this${CustomFormats.getDecimalFormat().format(this@convertToPriceConversation)}"
                    } ?: this
                } else {
                    this
                }
            }
        } else "")
    } ?: ""
}

/**
 * Same flow as the id-based overload, but an explicit symbol is prefixed. An empty symbol keeps
 * the converted text.
 */
fun BigDecimal?.convertToPriceConversation(
    context: Context,
    currencySymbol: String
): String {
    return this?.run {
        (if (isNotEmptyPrice()) {
            CustomFormats.formatPriceWithConversion(context, toDouble()).run {
                if (currencySymbol.isNotEmpty()) {
                    currencySymbol + CustomFormats.getDecimalFormat().format(this@convertToPriceConversation)
                } else {
                    this
                }
            }
        } else "")
    } ?: ""
}

/**
 * A null price, or one that isNotEmptyPrice rejects, shows description instead of a number.
 */
fun BigDecimal?.convertToVacancyPriceConversation(
    context: Context,
    description: String,
    currencyId: Int
): String {
    return this?.run {
        (if (isNotEmptyPrice()) {
            this.convertToPriceConversation(context, currencyId)
        } else description)
    } ?: description
}

/**
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters. It returns ""
 * if MD5 is unavailable.
 */
fun String.md5(): String {
    return try {
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        digest.update(this.toByteArray())
        val messageDigest: ByteArray = digest.digest()
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF removes the sign of negative bytes, so -1 becomes "ff". The loop
            // then pads short values, so 10 becomes "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }
}

/**
 * A null video gives null. Otherwise a 500×300 "preview" transformation is applied to the video's
 * public id, and a .jpg URL is generated.
 */
fun CloudinaryVideo?.getVideoPreview(
    mediaManager: MediaManager
): String? {
    return this?.let {
        val transformation = mediaManager.url().transformation()
        transformation.effect("preview")
        transformation.width(500)
        transformation.height(300)
        mediaManager.url().transformation(transformation)
            .resourcType("video").publicId(it.id).generate("${it.id}.jpg")
    }
}

/**
 * Labels are matched by their localised text. Separate loops give "new in stock" priority over
 * "new to order" wherever it appears in the list. Without either label the stroke is cleared and
 * the shadow background is used.
 */
fun ShapeableImageView.setAdvertBackground(liteAd: LiteAd) {
    for (label in liteAd.labels) {
        if (label.text == context.resources.getString(R.string.new_in_stock)) {
            strokeColor = ColorStateList.valueOf(
                context.color(R.color.new_in_stock_color)
            )
            strokeWidth = context.resources.getDimension(R.dimen.size_1dp)
            setBackgroundColor(context.color(R.color.transparent))
            return
        }
    }

    for (label in liteAd.labels) {
        if (label.text == context.resources.getString(R.string.new_to_order)) {
            strokeColor = ColorStateList.valueOf(
                context.color(R.color.new_to_order_color)
            )
            strokeWidth = context.resources.getDimension(R.dimen.size_1dp)
            setBackgroundColor(context.color(R.color.transparent))
            return
        }
    }

    strokeColor = ColorStateList.valueOf(
        context.color(R.color.transparent)
    )
    strokeWidth = context.resources.getDimension(R.dimen.size_0x)
    setBackgroundColor(context.color(R.color.image_shadow))
}

/**
 * headerColor comes without "#", so "FF0000" gives red. Text that Color.parseColor rejects falls
 * back to greyscale_0.
 */
fun Context.logoBackground(headerColor: String): GradientDrawable {
    return GradientDrawable().apply {
        cornerRadius = this@logoBackground.resources.getDimension(R.dimen.size_2x)
        try {
            setColor(Color.parseColor("#$headerColor"))
        } catch (e: Exception) {
            setColor(this@logoBackground.color(R.color.greyscale_0))
        }
    }
}

/**
 * "1.2.3" gives AppVersion(1, 2, 3), and any parts after the third are ignored. "1.2", "1.x.3" and
 * null all give null.
 */
fun String?.toAppVersion(): AppVersion? {
    var dotValue = this?.split(".").orEmpty()
    return try {
        if (dotValue.size >= 3) {
            AppVersion(
                dotValue[0].toInt(),
                dotValue[1].toInt(),
                dotValue[2].toInt()
            )
        } else {
            null
        }
    } catch (exception: NumberFormatException) {
        null
    }
}

/**
 * Reports true only when all four corners are non-null.
 */
fun MapRegion.hasValidCoordinates(): Boolean {
    return listOf(
        northEastLatitude,
        northEastLongitude,
        southWestLatitude,
        southWestLongitude
    ).all { it != null }
}

/**
 * Returns null as soon as any corner is missing. LatLngBounds takes the southwest corner first,
 * then the northeast.
 */
fun MapRegion.toLatLngBounds(): LatLngBounds? {
    val northEastLatitude = northEastLatitude ?: return null
    val northEastLongitude = northEastLongitude ?: return null
    val southWestLatitude = southWestLatitude ?: return null
    val southWestLongitude = southWestLongitude ?: return null
    return LatLngBounds(
        LatLng(southWestLatitude, southWestLongitude),
        LatLng(northEastLatitude, northEastLongitude)
    )
}
