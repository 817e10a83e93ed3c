/*
 * Shows the listing's ads as price-label markers on a Google Map inside a nested map fragment and
 * reports where the user has panned. Ads arrive through show(); if the map is not ready yet the
 * work is stored as a Runnable and replayed in onMapReady. A BiMap links each ad's internal key to
 * its marker, so selection can be looked up by key or by marker. Camera-idle bounds go into a
 * BehaviorSubject that exists only between onStart and onStop and is debounced before reaching the
 * listing callback. mIgnoreMapIdleEvent suppresses the idle event that follows a camera move made
 * by restoreState.
 */
package tj.somon.somontj.ui.listing

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.util.ObjectsCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.maps.android.ui.IconGenerator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.databinding.AdMapFragmentBinding
import tj.somon.somontj.databinding.LayoutMapMarkerBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges

class MapListingFragment : BaseListingFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    private var binding: AdMapFragmentBinding? = null
    /**
     * Ads from the last showMapData call; marker tags are indexes into this list, including ads
     * that got no marker.
     */
    private var ads: List<LiteAd> = emptyList()
    private var mMap: GoogleMap? = null
    /**
     * Set just before a camera move made by restoreState, and cleared after every idle event, so
     * exactly one following idle event is not reported.
     */
    private val mIgnoreMapIdleEvent = AtomicBoolean()
    private var mSubscribe1: Disposable? = null

    /**
     * A repeated ad key replaces the earlier entry, and that earlier marker stays on the map
     * without a key.
     */
    private val mMarkerMap: BiMap<String, Marker> =
        HashBiMap.create()
    private var mSelectedAdKey: String? = null

    /**
     * Null outside onStart..onStop, so idle bounds that arrive while stopped are dropped.
     */
    private var mBehaviorSubject: BehaviorSubject<LatLngBounds?>? = null

    /**
     * Each deferral replaces the previous one, so only the latest request runs once the map is
     * ready.
     */
    private var mPendingInitialPositionMove: Runnable? = null
    private var mPendingMapUpdate: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = AdMapFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as NestedScrollSupportMapFragment?

        mapFragment?.let {
            // A touch on the map asks the listing to stop scrolling, so vertical drags pan the map
            // instead of the outer list.
            it.listener = object : NestedScrollSupportMapFragment.OnTouchListener {
                override fun onTouch() {
                    listingCallback?.disableScroll()
                }
            }
            changeLocationButtonPosition(mapFragment.view)
            it.getMapAsync(this)
        }
    }

    private fun changeLocationButtonPosition(view: View?) {

        // Finds a view by a fixed numeric id, then a sibling under that view's parent by a second
        // id. If the first lookup fails, no layout change is made.
        if (view?.findViewById<View>('1'.toString().toInt()) != null) {
            val locationButton = (view.findViewById<View>('1'.toString().toInt())
                .parent as View).findViewById<View>('2'.toString().toInt())
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams

            // position on right bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // Margins are in pixels, not dp.
            rlp.setMargins(30, 0, 0, 30)
        }
    }

    override fun onStart() {
        super.onStart()

        mBehaviorSubject = BehaviorSubject.create()
        // debounce passes on only the last bounds after 1000 ms without a new one. Idle events at
        // 0 ms and 400 ms yield a single call at about 1400 ms carrying the second bounds.
        mSubscribe1 = mBehaviorSubject!!.subscribeOn(Schedulers.io())
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { latLngBounds ->
                listingCallback?.onCameraIdle(
                    latLngBounds!!
                ) }, Consumer { error -> Timber.e(error) })
    }

    override fun onStop() {
        // Completing the subject before disposing ends the chain, and onStart builds a fresh one
        // each time.
        mBehaviorSubject?.onComplete()
        mBehaviorSubject = null

        mSubscribe1?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCameraMove() {
    }

    override fun onCameraIdle() {
        Timber.v("onCameraIdle (skip=%s)", mIgnoreMapIdleEvent.get())

        if (!mIgnoreMapIdleEvent.get()) {
            // mMap is non-null here, because this listener is only registered in onMapReady after
            // mMap is assigned.
            val projection = mMap!!.projection
            val latLngBounds = projection.visibleRegion.latLngBounds

            mBehaviorSubject?.onNext(latLngBounds)
        }

        // Reset unconditionally, so a skipped event never causes a later user pan to be skipped
        // too.
        mIgnoreMapIdleEvent.set(false)
    }

    override fun show(aAdChanges: AdChanges, state: ListingViewState?,
                      userProfileCache: String?, preselectedTab: Category?) {
        super.show(aAdChanges, state, userProfileCache, preselectedTab)

        when {
            // Only this latest call is replayed, so earlier calls made before the map is ready are
            // lost.
            mMap == null -> mPendingMapUpdate = Runnable {
                showMapData(aAdChanges, state, userProfileCache) }

            else -> showMapData(aAdChanges, state, userProfileCache)
        }
    }

    /**
     * Must run after addMarkersOnMap, since the selected marker is looked up in mMarkerMap, which
     * that method rebuilds.
     */
    protected fun restoreState(state: ListingViewState?) {
        Timber.v("restoreState state=%s", state)

        if (state != null) {
            val m = mMarkerMap[state.selectedAdKey]
            m?.let { setSelectedMarker(it) }

            if (mMap != null) {
                val cameraPosition = state.mapCameraPosition
                val cameraZoom = state.mapCameraZoom

                if (cameraZoom != null && cameraPosition != null) {
                    // Marks the coming idle event as self-caused, so restoring a position does not
                    // trigger a new query through onCameraIdle.
                    mIgnoreMapIdleEvent.set(true)
                    val update = CameraUpdateFactory.newLatLngZoom(cameraPosition, cameraZoom)
                    mMap!!.moveCamera(update)
                }
            } else {
                Timber.v("restoreState: map is not ready -> no zoom/position can be restored")
            }
        }
    }

    override fun showLoadingProgress() {
        super.showLoadingProgress()
        // The safe calls make progress changes no-ops once onDestroyView has cleared the binding.
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoadingProgress(recyclerNotEmpty: Boolean, hasMoreData: Boolean) {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Timber.v("onMarkerClick: %s", marker.tag)
        setSelectedMarker(marker)

        // The tag is the ad's index in the full list given to addMarkersOnMap. The size check
        // guards against a marker outliving a shorter list.
        val index = marker.tag as Int
        if (ads.size > index) {
            val bottomSheetDialog = MapAdvertBottomSheetFragment.newInstance(ads[index])
            bottomSheetDialog.setListingCallback(listingCallback)
            bottomSheetDialog.show(childFragmentManager)
        }

        // Returning true consumes the click, so the map's default centering and info window do not
        // happen.
        return true
    }

    override fun onMapReady(aGoogleMap: GoogleMap) {
        Timber.v("onMapReady")

        mMap = aGoogleMap
        aGoogleMap.uiSettings.isZoomControlsEnabled = true
        aGoogleMap.uiSettings.isRotateGesturesEnabled = false
        aGoogleMap.uiSettings.isCompassEnabled = true
        aGoogleMap.uiSettings.isMyLocationButtonEnabled = true

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
            // Only enabled when fine location is already granted; no permission is requested here.
            mMap?.isMyLocationEnabled = true
        }

        moveCameraToInitialPosition(null)
        aGoogleMap.isBuildingsEnabled = true
        aGoogleMap.setOnCameraMoveListener(this)
        aGoogleMap.setOnCameraIdleListener(this)
        aGoogleMap.setOnMarkerClickListener(this)

        aGoogleMap.setOnMyLocationButtonClickListener {
            showLocationSettingDialog()
            // Returning false lets the map still run its default my-location behavior after the
            // settings check is started.
            false
        }

        // Pending work runs after the listeners are set, so a deferred update's markers and camera
        // move go through the configured map.
        mPendingInitialPositionMove?.run()
        mPendingInitialPositionMove = null

        mPendingMapUpdate?.run()
        mPendingMapUpdate = null
    }

    private fun showLocationSettingDialog() {
        var locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = TimeUnit.SECONDS.toMillis(30)
        locationRequest.fastestInterval = TimeUnit.SECONDS.toMillis(5)

        // setAlwaysShow asks for the dialog to be shown even when the user turned location off
        // earlier.
        var builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        val activity = activity

        if (activity != null) {
            val getLocationSettingsTask = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())

            getLocationSettingsTask.addOnFailureListener(
                activity) { e ->
                when (e) {
                    is ResolvableApiException -> try {
                        // 789 must match the request code checked in onActivityResult. Failures
                        // that cannot be resolved are ignored.
                        e.startResolutionForResult(
                            activity,
                            789
                        )
                    } catch (e1: IntentSender.SendIntentException) {
                        Timber.e(e1)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 789) {
            // Returns the camera to the default country view after the settings dialog, whatever
            // its result.
            moveCameraToInitialPosition(null)
        }
    }

    private fun showMapData(changes: AdChanges,
                            state: ListingViewState?,
                            userProfileCache: String?) {
        Timber.v("showMapData (hasState=%s)", state != null)
        // Clearing the map removes all markers, so addMarkersOnMap must rebuild mMarkerMap next.
        mMap?.clear()
        ads = changes.mAds

        addMarkersOnMap(ads, state)
        restoreState(state)

        // Если первый показ после перехода таба, и состояние не сохранялось,
        // то выбрать ранее выделенное объявление, если данное подходит под фильтр.
        // Если состояние сохранялось, то оно уже применено в restoreState.
        if (state != null) {
            // With saved state, the selection comes from the state, not from mSelectedAdKey.
            return
        }

        if (mSelectedAdKey != null) {
            val m = mMarkerMap[mSelectedAdKey]
            if (m != null) {
                displayAsSelected(m)
            }
        }
    }

    private fun setSelectedMarker(marker: Marker) {
        Timber.v("setSelectedMarker: %s", marker.tag)
        displayAsSelected(marker)
        // The inverse lookup gives the ad key for the marker, or null if the marker is not in the
        // map.
        mSelectedAdKey = mMarkerMap.inverse()[marker]
    }

    private fun displayAsSelected(marker: Marker?) {
        Timber.v("displayAsSelected: %s", marker?.tag)

        // At most one marker is raised to zIndex 1, so the loop demotes the first one found, gives
        // it the unselected icon, and stops.
        for ((adId, m) in mMarkerMap) {
            if (m.zIndex == 1f) {
                m.zIndex = 0f

                val selectedAdMarker = ads.find { it.internalKey == adId }
                if (selectedAdMarker != null) {
                    m.setIcon(
                        BitmapDescriptorFactory.fromBitmap(markerIcon(selectedAdMarker, false))
                    )
                }
                break
            }
        }

        // With a null marker only the demotion above happens, leaving nothing selected.
        val adId = mMarkerMap.inverse()[marker]
        if (adId != null) {
            // find ad by adId
            val selectedAdMarker = ads.find { it.internalKey == adId }
            if (selectedAdMarker != null) {
                marker?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(markerIcon(selectedAdMarker, true))
                )
            }
        }

        marker?.zIndex = 1f
    }

    private fun addMarkersOnMap(list: List<LiteAd>, state: ListingViewState?) {
        mMarkerMap.clear()
        val selectedKey = state?.selectedAdKey
        // Ads without coordinates get no marker, but i still indexes the full list, so tags stay
        // valid positions in ads.
        for (i in list.indices) {
            val ad = list[i]
            val internalKey = ad.internalKey
            val coordinates = ad.coordinates
            if (coordinates != null) {
                val options = MarkerOptions().position(LatLng(
                    coordinates.latitude,
                    coordinates.longitude
                )).visible(true)

                // With no state, selectedKey is null, so this is true only for an ad whose
                // internalKey is also null.
                val isSelected = ObjectsCompat.equals(selectedKey, internalKey)
                if (state == null) {
                    options.zIndex(0f)
                } else {
                    options.zIndex(if (isSelected) 1f else 0f)
                }

                options.icon(BitmapDescriptorFactory.fromBitmap(markerIcon(ad, isSelected)))

                // If the map is null, no marker is added and the ad is left out of mMarkerMap.
                val marker = mMap?.addMarker(options)
                if (marker != null) {
                    marker.tag = i
                    mMarkerMap[internalKey] = marker
                }
            }
        }
    }

    private fun markerIcon(ad: LiteAd, isSelected: Boolean): Bitmap {
        // A fresh layout is inflated per icon. Its selected flag lets the layout's state-dependent
        // drawables differ between the two icons.
        val markerBinding = LayoutMapMarkerBinding.inflate(LayoutInflater.from(requireContext()))
        markerBinding.root.isSelected = isSelected
        markerBinding.text.text = ad.priceShort

        val iconGenerator = IconGenerator(requireContext())
        iconGenerator.setContentView(markerBinding.root)
        // A null background leaves only the inflated layout in the bitmap, without the generator's
        // default bubble.
        iconGenerator.setBackground(null)

        return iconGenerator.makeIcon()
    }

    private fun moveCameraToInitialPosition(lng: LatLng?) {
        var lng = lng

        if (lng == null) {
            val value = TypedValue()
            // The coordinates are stored as float dimension resources, so float precision applies.
            resources.getValue(R.dimen.country_center_lat, value, true)
            val latitude = value.float.toDouble()

            resources.getValue(R.dimen.country_center_lng, value, true)
            val longitude = value.float.toDouble()

            lng = LatLng(latitude, longitude)
        }

        val update = CameraUpdateFactory.newLatLngZoom(lng, resources.getInteger(R.integer.default_zoom).toFloat())
        when {
            // The move is instant, not animated, and mIgnoreMapIdleEvent is not set, so the idle
            // event that follows is reported.
            mMap != null -> mMap?.moveCamera(update)
            else -> mPendingInitialPositionMove = Runnable { mMap!!.moveCamera(update) }
        }
    }

    companion object {

        fun newInstance(): MapListingFragment {
            val fragment = MapListingFragment()
            // The arguments bundle is empty.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
