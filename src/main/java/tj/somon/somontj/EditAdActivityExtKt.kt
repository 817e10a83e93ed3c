/*
 * Extension functions for the ad-editing screen. They load an existing advert into a local draft,
 * resolve its location filter, and chain a place-picker result into an optional map screen for
 * picking a geo point. A place result goes through handlePlaceResult, which saves the first
 * selected location. It then either opens the map through the launcher made by geoLauncher or goes
 * straight to nextStepAfterGeoData. processAdvertise does its fetching off the main thread and
 * switches to Main to build the draft, fill the views and report errors.
 */
@file:JvmName("EditAdActivityExtKt")

package tj.somon.somontj

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.domain.common.Coordinates
import com.syverix.presentation.locationfilter.LocationFilterTable
import io.sentry.Breadcrumb
import java.security.SecureRandom
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.syverix.jacars.R
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs

/**
 * The geo launcher is passed in, so it must be created before this one. Context is a lambda, so it
 * is read when the result arrives rather than at registration.
 */
fun PlaceHandler.placeLauncher(
    context: () -> Context,
    geoLauncher: ActivityResultLauncher<Intent>
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handlePlaceResult(it, this, geoLauncher, context)
    }

/**
 * True when at least one attribute description is a geo one; an empty map gives false.
 */
fun EditAdActivity.hasGeoPointFeature(availableAttributes: Map<String, AdAttributeDescription>) =
    availableAttributes.values.any { it.isGeoAttrDescription }

fun EditAdActivity.getLocationFilter(
    locationId: Long,
    callback: (LocationFilter) -> Unit
) {
    // The callback runs on the same Default-dispatcher thread as getLocation, so any callback that
    // touches views must switch to the UI thread itself.
    lifecycleScope.launch(Dispatchers.Default) {
        val locationFilter = locationFilterRepository.getLocation(locationId)
        callback(locationFilter)
    }
}

fun EditAdActivity.bindLocation(item: AdItem) {
    // Only fetches when the item has a location id but no resolved filter. The callback ignores
    // the fetched value and only posts fillCityData to the UI thread.
    if (item.location != null && item.locationFilter == null) {
        getLocationFilter(item.location!!.toLong()) {
            runOnUiThread { fillCityData() }
        }
    }
}

private fun handlePlaceResult(
    result: ActivityResult,
    placeHandler: PlaceHandler,
    launcher: ActivityResultLauncher<Intent>,
    context: () -> Context
) {
    // A non-OK result or missing data does nothing here: neither nextStepAfterGeoData nor
    // geoCanceled is called.
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val searchResult = result.data?.let { intent ->
            val key = LocationFilterTable::class.java.name
            // API 33 and later use the typed overload; older versions fall back to the untyped
            // one.
            val table = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(key, LocationFilterTable::class.java)
            } else {
                intent.getParcelableExtra<LocationFilterTable>(key)
            }
            // Throws IllegalArgumentException if the table extra is absent.
            requireNotNull(table)
        }
        // Only the first selected filter is saved. With none, selected is null and the map may
        // still open.
        val selected = searchResult?.selectedLocationFilters?.firstOrNull()?.also {
            placeHandler.saveLocation(it)
        }
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context())
        val hasGeoPoint = placeHandler.hasGeoPointFeature()
        // The map opens only when the ad has a geo attribute and Play Services reports SUCCESS.
        // Otherwise the flow continues with no description and no point.
        if (hasGeoPoint && status == ConnectionResult.SUCCESS) {
            // Without selected coordinates, the default becomes the point (-1.0, -1.0) and
            // location is passed as null.
            val latLng =
                selected?.coordinates?.toLatLng() ?: Coordinates(-1.0, -1.0, 0.0).toLatLng()
            launcher.launch(
                GeoPointMapActivity.getStartIntent(
                    context(),
                    GeoPointArgs(
                        defaultCoordinates = latLng,
                        activityTitle = context().getString(R.string.location),
                        placeTitle = selected?.name,
                        location = selected?.coordinates?.toLatLng()
                    )
                )
            )
        } else {
            placeHandler.nextStepAfterGeoData(null, null)
        }
    }
}

// Local draft ids are negative
private fun generateLocalId() = abs(SecureRandom().nextInt()) * -1

/**
 * originalId equals the local id. For example, -42 gives id -42 and originalId -42, with the
 * profile's contact fields copied into a new Author.
 */
fun createNewDraftAd(
    aLocalId: Int,
    aProfile: Profile
) = AdItem(aLocalId).apply {
    originalId = aLocalId
    author = Author().apply {
        id = aProfile.id
        name = aProfile.name
        email = aProfile.email
        phone = aProfile.phone
    }
}

private fun createDraftForExistsAd(
    editedAdItem: AdItem?,
    aUser: Profile
): AdItem {
    // generateLocalId negates abs of a random int, so 42 gives -42. Int.MIN_VALUE stays MIN_VALUE
    // through abs and the negation, and 0 gives 0, so the id is never positive.
    val newLocalId = generateLocalId()
    editedAdItem
        ?: return createNewDraftAd(newLocalId, aUser)
    // Mutates the passed item: the server id moves to originalId and id becomes the local one. For
    // example, id 1234 becomes id -42 with originalId 1234.
    val tmpId = editedAdItem.id
    editedAdItem.id = newLocalId
    editedAdItem.originalId = tmpId
    return editedAdItem
}

fun EditAdActivity.processAdvertise(){
    binding.pnlSelectCategory.isEnabled = false
    showLoadingProgress()
    // A missing extra yields -1, which is still requested from the repository.
    val id = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
    ErrorHandling.addBreadcrumb(Breadcrumb.navigation("processAdvertise: real Ad: $id", ""))
    lifecycleScope.launch(Dispatchers.Default) {
        try {
            val response = personalRepository.getMyAdvert(id)
            val item =
                Advertises.createOrUpdateAd(response.string())
            // An advert without a location throws on !!. The catch below then reports it through
            // the generic error branch.
            val locationFilter = locationFilterRepository.getLocation(item.location!!.toLong())
            item.locationFilter = locationFilter
            // blockingGet blocks its thread, so it runs on IO.
            profile = withContext(Dispatchers.IO) {
                profileInteractor.getProfile(true).blockingGet()
            }
            // View work and the draftItem assignment happen on Main. draftItem must be set before
            // fillAdData, fillUserData and the event logging read it.
            withContext(Dispatchers.Main) {
                draftItem = createDraftForExistsAd(item, profile)
                bindPhotos(item)
                if (draftItem.vinDocumentIds != null) {
                    initialVinDocumentIds = draftItem.vinDocumentIds
                }
                ErrorHandling.addBreadcrumb(
                    Breadcrumb.navigation(
                        "processAdvertise: created ${draftItem.id}",
                        ""
                    )
                )
                enableEditing()
                fillAdData(draftItem)
                draftItem.category.let { category ->
                    getParentCategories(category) {
                        eventTracker.logEvent(
                            Event.EditAdOpen(draftItem.originalId, it!!),
                            AnalyticsType.DEFAULT
                        )
                    }
                }
                fillUserData(profile, draftItem)
                fillCityData()
                if (draftItem.coordinates != null) {
                    geoPoint.latLng = draftItem.coordinates?.toLatLng()
                }
                hideLoadingProgress()
            }
        } catch (th: Throwable) {
            withContext(Dispatchers.Main) {
                hideLoadingProgress()
                ErrorHandling.addBreadcrumb(
                    Breadcrumb.navigation(
                        "processAdvertise: http error ${th.message}",
                        ""
                    )
                )
                // FinishException shows the read-only moderating message. Any other throwable is
                // passed to handleHttpError and shows the socket-timeout message.
                if (th is FinishException) {
                    proceedAdUpdateError(R.string.error_message_edit_readonly_moderating_ad_failed)
                } else {
                    ErrorHandling.handleHttpError(th)
                    proceedAdUpdateError(R.string.error_message_socket_timeout)
                }
            }
        }
    }
}

fun PlaceHandler.geoLauncher(): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing point stays null, and a missing title becomes an empty string.
            val selected: LatLng? = result.data?.getParcelableExtra("EXTRA_LAT_LNG")
            val description: String? = result.data?.getStringExtra("place_title")
            nextStepAfterGeoData(description ?: "", selected)
        } else {
            // Every non-OK result, including cancellation, calls geoCanceled.
            geoCanceled()
        }
    }
