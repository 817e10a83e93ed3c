/*
 * Keeps the draft ad's description and location in sync with the description screen and reports
 * geo capability for its category. `onAttach` pushes the saved description to the view and loads
 * the category's attribute map asynchronously into `availableAttributes`. The text, district and
 * coordinate handlers each write to the draft inside a Realm transaction. `hasGeoPointFeature`
 * reads the loaded attributes. `onGeoDataRetrieved` then lets the view navigate onward via
 * `afterGeoData`.
 */
package tj.somon.somontj.presentation.createadvert.description

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdDescriptionPresenter @Inject constructor(
	categoryInteractor: CategoryInteractor,
	commonRepository: CommonRepository, schedulers: SchedulersProvider,
	eventTracker: EventTracker
) :
	BaseAdPresenter<AdDescriptionContract.View>(
		null,
		categoryInteractor,
		schedulers,
		commonRepository,
		eventTracker
	),
	AdDescriptionContract.Presenter {

	/**
	 * Empty until the attribute request succeeds. If it fails or has not finished,
	 * `hasGeoPointFeature` returns false.
	 */
	private var availableAttributes: Map<String, AdAttributeDescription> = mutableMapOf()

	override fun onAttach() {
		// Sent before the attribute request starts, so the field is filled even if that request
		// never completes.
		viewState.bindDescription(draftItem.description)

		// The subscription is tracked by the base class's disposables, so it does not outlive the
		// presenter's cleanup.
		addToDisposable(
			categoryInteractor.getMapAttributesByCategoryId(draftItem.category)
				.subscribeBy(onError = {
					// Attributes stay empty when loading fails.
				}) {
					availableAttributes = it
				}
		)
	}

	fun descriptionChanged(desc: String) {
		// Runs on every text change, so each keystroke commits its own transaction.
		val r = realm
		r.beginTransaction()
		draftItem.description = desc
		// `copyToRealmOrUpdate` writes the draft by its primary key, creating the record if it is
		// not stored yet.
		r.copyToRealmOrUpdate(draftItem)
		r.commitTransaction()
	}

	fun onDistrictsRetrieved(locationFilter: LocationFilter) {
		val r = realm
		r.beginTransaction()
		// Unlike `descriptionChanged`, this step only assigns inside the transaction and relies on
		// `draftItem` already being a managed object.
		draftItem.locationFilter = locationFilter
		r.commitTransaction()
	}

	fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
		// With no point, nothing is written, but the flow still continues to the final step.
		if (latLng != null) {
			realm.beginTransaction()
			val coordinates = Coordinates()
			coordinates.latitude = latLng.latitude
			coordinates.longitude = latLng.longitude
			// The new coordinates are copied into Realm first, so the draft references a stored
			// object instead of the unmanaged one.
			draftItem.coordinates = realm.copyToRealm(coordinates)
			draftItem.coordinatesTitle = title
			realm.commitTransaction()
		}
		viewState?.afterGeoData(draftItem.id, type)
	}

	/**
	 * True if at least one attribute of the draft's category is a geo attribute.
	 */
	fun hasGeoPointFeature(): Boolean =
		availableAttributes.any { it.value.isGeoAttrDescription() }
}
