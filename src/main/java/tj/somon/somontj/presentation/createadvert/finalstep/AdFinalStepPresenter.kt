/*
 * Runs the last stage of the ad-creation wizard. It loads settings, the draft's category and that
 * category's attribute descriptions, then fills the view with read-only summary rows and shows one
 * active editing step at a time, chosen by the category slug and the current ScreenMode. Each user
 * edit is written straight into the Realm draftItem inside a write transaction, and attribute
 * answers are kept as one JSON object string. goToNextScreen moves mode forward one step, while
 * edit mode rebuilds every row through fillEditComponents. setScreenMode and then setFeatureIndex
 * must run before initialize, because fillEditComponents reads both values when it restores the
 * step.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import android.content.res.Resources
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.models.domain.ValueType
import com.aldenex.ResourcesProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject
import moxy.InjectViewState
import net.syverix.jacars.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.PHFeatureFlag
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.CityEditableItem
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.MultiChoice
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.geopoint.GeoPoint
import tj.somon.somontj.utils.Views

/**
 * State lives in mutable fields shared by the view callbacks and the Rx success handlers. Those
 * handlers are observed on the UI scheduler before they touch the view, category or draft, so the
 * fields are read and written on one thread.
 */
@InjectViewState
class AdFinalStepPresenter @Inject constructor(
    private val resources: ResourcesProvider,
    profileInteractor: ProfileInteractor,
    categoryInteractor: CategoryInteractor,
    commonRepository: CommonRepository,
    private val settingsInteractor: SettingsInteractor,
    private val cityInteractor: CityInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
) : BaseAdPresenter<AdFinalStepContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker
), AdFinalStepContract.Presenter {

    /**
     * Set by the first step of initialize. It is only read by advertTitleMaxLength, which falls
     * back to 80 while this is still null.
     */
    private var apiSetting: ApiSetting? = null
    /**
     * The category's attribute descriptions in the order the attribute map yields them, with geo
     * descriptions removed. Feature steps walk this list by position, and an empty list means
     * there are no feature steps at all.
     */
    private var descriptions = emptyList<AdAttributeDescription>()
    /**
     * Assigned on the UI thread during initialize. Reading it before that step has finished throws
     * UninitializedPropertyAccessException, and fillEditComponents, isShowTitle and every step
     * builder read it.
     */
    private lateinit var category: Category

    /**
     * Starting position used only when addFeaturesComponent finds no selected description. It must
     * be below descriptions.size, because it indexes the list directly.
     */
    private var featureIndex = 0
    /**
     * Tells validateErrors whether an edit that was opened from a summary row concerns a feature
     * value. restoreStateByMode also sets it when it stays on feature steps.
     */
    private var isEditFeature = false
    /**
     * The feature that is currently active. descIndex is worked out from it by name, so it fixes
     * both the saved position and the next feature to show.
     */
    private var selectedDescription: AdAttributeDescription? = null

    /**
     * Every attribute of the category keyed by name, geo ones included. It backs the geo label
     * lookup, hasGeoPointFeature and feature error validation.
     */
    private var availableAttributes: Map<String, AdAttributeDescription> = hashMapOf()
    /**
     * The wizard step being shown. It starts at FEATURE, so a fresh presenter opens on the first
     * attribute.
     */
    private var mode = ScreenMode.FEATURE
    /**
     * The summary row the user last tapped. It is reset to NONE once an edit-mode round ends.
     */
    private var currentEditableField = FieldKey.NONE

    /**
     * Phone list cached by allPhonesSingle after the first profile load.
     */
    private var phones: List<String> = mutableListOf()

    /**
     * Title rows and title steps appear only when category.autoTitle is false.
     */
    private fun isShowTitle(): Boolean {
        return !category.autoTitle
    }

    /**
     * Loads the category's parents, then on the UI thread adds the summary rows in an order that
     * depends on the slug, then the feature rows, and ends by restoring the active step for the
     * current mode. Errors from getParents are swallowed, so in that case nothing is added.
     * fromEditMode stops addFeaturesComponent from sending the step event again and is passed on
     * to the contact step.
     */
    private fun fillEditComponents(fromEditMode: Boolean) {
        addToDisposable(
            categoryInteractor.getParents(category.id)
                .observeOn(schedulers.ui())
                .subscribeBy(onError = {}, onSuccess = { parents ->
                    val path = StringBuilder()
                    for (parent in parents) {
                        // Every parent except the category itself is added to the path, each
                        // followed by a separator. For parents A, B and the category C, the path
                        // reads "A ‣ B ‣ " and C's name is passed as the row value.
                        val parentId = parent.id
                        val parentName = parent.name
                        if (category.id != parentId) {
                            path.append(String.format("%s  \u2023  ", parentName))
                        }
                    }

                    viewState?.addEditComponent(
                        path.toString(),
                        category.name,
                        FieldKey.CATEGORY
                    )

                    val images = images
                    when (type.slug) {
                        // The real-estate order is photos, optional floor plan, title, price,
                        // description and location, then features and the restored step.
                        Slug.REAL_ESTATE -> {
                            addEditPhotoComponent(images)

                            val floorPlanImage = floorPlan
                            // The floor plan row appears only when the category enables it.
                            // floorPlanImage may be null when no floor plan has been stored yet.
                            if (category.isFloorPlanEnable) {
                                viewState?.addFloorPlanComponent(FieldKey.FLOOR_PLAN, floorPlanImage)
                            }

                            if (isShowTitle()) {
                                viewState?.addEditComponent(
                                    R.string.ad_component_title,
                                    draftItem.title,
                                    FieldKey.TITLE
                                )
                            }
                            viewState?.addEditComponent(
                                R.string.ad_component_price,
                                price,
                                FieldKey.PRICE
                            )
                            viewState?.addEditComponent(
                                R.string.ad_component_desc,
                                draftItem.description,
                                FieldKey.DESC
                            )

                            addEditLocationComponent(draftItem.locationFilter)
                            addFeaturesComponent(fromEditMode)
                            restoreStateByMode(fromEditMode)
                        }

                        // The AUTO rows start with VINs when the category collects them. Title and
                        // description are not added here; restoreStateByMode adds them for the
                        // modes that come after that step.
                        Slug.AUTO -> {
                            if (category.isCollectVinsEnabled) {
                                // vinDocuments comes from the draft, and addEditVinComponent
                                // passes the list to the view under FieldKey.VIN.
                                addEditVinComponent(draftItem.vinDocuments)
                            }

                            addEditPhotoComponent(images)

                            viewState?.addEditComponent(
                                R.string.ad_component_price,
                                price,
                                FieldKey.PRICE
                            )

                            addEditLocationComponent(draftItem.locationFilter)
                            addFeaturesComponent(fromEditMode)
                            restoreStateByMode(fromEditMode)
                        }

                        // JOBS has no photo row, and its price row is labelled with the salary
                        // string.
                        Slug.JOBS -> {
                            if (isShowTitle()) {
                                viewState?.addEditComponent(
                                    R.string.ad_component_title,
                                    draftItem.title,
                                    FieldKey.TITLE
                                )
                            }
                            viewState?.addEditComponent(
                                R.string.ad_component_desc,
                                draftItem.description,
                                FieldKey.DESC
                            )
                            viewState?.addEditComponent(
                                R.string.salary,
                                price,
                                FieldKey.PRICE
                            )
                            addEditLocationComponent(draftItem.locationFilter)
                            addFeaturesComponent(fromEditMode)
                            restoreStateByMode(fromEditMode)
                        }

                        // SERVICES leaves out price and photos here. restoreStateByMode adds them
                        // only once the price step and the photo step have been passed.
                        Slug.SERVICES -> {
                            if (isShowTitle()) {
                                viewState?.addEditComponent(
                                    R.string.ad_component_title,
                                    draftItem.title,
                                    FieldKey.TITLE
                                )
                            }
                            viewState?.addEditComponent(
                                R.string.ad_component_desc,
                                draftItem.description,
                                FieldKey.DESC
                            )

                            addEditLocationComponent(draftItem.locationFilter)
                            addFeaturesComponent(fromEditMode)
                            restoreStateByMode(fromEditMode)
                        }

                        // THINGS shows the IMEI row only when the category enables IMEI checks.
                        // The description row is added later, in restoreStateByMode.
                        Slug.THINGS -> {
                            addEditPhotoComponent(images)

                            addEditImeiComponent()

                            if (isShowTitle()) {
                                viewState?.addEditComponent(
                                    R.string.ad_component_title,
                                    draftItem.title,
                                    FieldKey.TITLE
                                )
                            }

                            viewState?.addEditComponent(
                                R.string.ad_component_price,
                                price,
                                FieldKey.PRICE
                            )

                            addEditLocationComponent(draftItem.locationFilter)
                            addFeaturesComponent(fromEditMode)
                            restoreStateByMode(fromEditMode)
                        }

                        else -> throw IllegalArgumentException("Unknown type $type")
                    }
                })
        )
    }

    /**
     * The label is the geo attribute's verboseName when the category has one, otherwise a generic
     * string. The value prefers the geocoded coordinatesTitle over the district filter name, and
     * it is null when both are missing.
     */
    private fun addEditLocationComponent(locationFilter: LocationFilter?) {
        viewState?.addEditComponent(
            availableAttributes["attrs__geo"]?.verboseName ?: resources.getString(R.string.geolevel1),
            if (!draftItem.coordinatesTitle.isNullOrEmpty()) draftItem.coordinatesTitle else locationFilter?.name,
            FieldKey.GEO
        )
    }

    /**
     * Copies the draft's price flags into a Price that knows the category. A salary range is set
     * only when the feature flag is on and both bounds are non-blank after trimming. For example,
     * min " 100 " with max "" gives no range. The untrimmed values are the ones stored.
     */
    private fun buildPriceFromDraft():Price {
        val price = Price()
        price.price = draftItem.price
        price.isNegotiable = draftItem.isNegotiablePrice
        price.isExchange = draftItem.isExchange
        price.isFreeStuffRubric = draftItem.isFreeStuff
        price.isFromPrice = draftItem.isPriceFrom
        price.currencyId = draftItem.currencyId
        price.setCategory(category)

        val salaryMin = draftItem.salaryMin?.trim() ?: ""
        val salaryMax = draftItem.salaryMax?.trim() ?: ""
        if (PHFeatureFlag.isSalaryRangeForJobsEnabled() && !(salaryMin.isEmpty() || salaryMax.isEmpty())) {
            price.isSalaryRange = true
            price.salaryMin = draftItem.salaryMin
            price.salaryMax = draftItem.salaryMax
        }

        return price
    }

    /**
     * Rebuilt on every access, so each row shows the caption of the current draft values.
     */
    private val price get() = buildPriceFromDraft().getCaption(Application.instance)

    /**
     * In FEATURE mode this adds rows for the features before the selected one, then the active
     * editor for the selected one. With four descriptions and featureIndex 2 it adds rows 0 and 1,
     * then the editor for 2. In any other mode every feature becomes a row. An empty list adds
     * nothing.
     */
    private fun addFeaturesComponent(fromEditMode: Boolean) {
        if (descriptions.isEmpty()) return
        val isAddActiveComponent = mode == ScreenMode.FEATURE
        if (isAddActiveComponent) {
            // Filled only when empty, so a feature reached through handleFeatureStep or an
            // edit-mode advance wins over featureIndex on rebuilds.
            if (selectedDescription == null) {
                selectedDescription = descriptions[featureIndex]
            }
            val descIndex = descIndex
            // descIndex is -1 when the selected name matches no description. Then no preceding
            // rows are added, but the active editor is still shown.
            if (descIndex < descriptions.size && descIndex >= 0) {
                for (i in 0 until descIndex) {
                    addFeatureEditComponent(descriptions[i])
                }
            }
            val desc = selectedDescription
            // The analytics step event is sent only on the first display, not on rebuilds that
            // come after an edit.
            if (!fromEditMode) {
                sendPostAdStepEvent(type, desc?.verboseName ?: "")
            }
            if (desc != null) {
                addActiveFeatureComponent(desc)
            }
        } else {
            for (description in descriptions) {
                addFeatureEditComponent(description)
            }
        }
    }

    /**
     * A linear scan that compares names without regard to case. It returns the first match, or -1
     * when nothing is selected or nothing matches.
     */
    private val descIndex: Int
        get() {
            if (selectedDescription != null) {
                for (i in descriptions.indices) {
                    if (descriptions[i].name.equals(selectedDescription?.name ?: "", ignoreCase = true)) {
                        return i
                    }
                }
            }
            return -1
        }

    /**
     * After the summary rows, this adds the rows for the steps already passed, which depend on the
     * slug and sit past the base set, then opens the active component for mode. Most branches pass
     * needSaveState true, so mode is saved again and the step event is sent again.
     */
    private fun restoreStateByMode(fromEditMode: Boolean) {
        when (mode) {
            ScreenMode.DESC -> {
                addActiveDescriptionComponent(true)
            }

            ScreenMode.PRICE -> {
                addActivePriceComponent(true)
            }

            ScreenMode.TITLE_DESC -> {
                addActiveTitleDescriptionComponent(true)
            }

            ScreenMode.LOCATION -> addFeaturesComponent(true)
            ScreenMode.VIRTUAL_TOUR -> {
                addActiveVirtualTourComponent(true)
            }

            // DELIVERY first adds the rows for the steps between features and delivery for that
            // slug, then opens the delivery editor. REAL_ESTATE adds nothing in between.
            ScreenMode.DELIVERY -> {
                when (type.slug) {
                    Slug.REAL_ESTATE -> {}
                    Slug.AUTO -> {
                        if (isShowTitle()) {
                            viewState?.addEditComponent(
                                R.string.ad_component_title,
                                draftItem.title,
                                FieldKey.TITLE
                            )
                        }
                        viewState?.addEditComponent(
                            R.string.ad_component_desc,
                            draftItem.description,
                            FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                    }

                    Slug.SERVICES -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_price,
                            price,
                            FieldKey.PRICE
                        )
                        addEditYoutubeComponent()
                        addEditPhotoComponent(images)
                    }

                    Slug.THINGS -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_desc,
                            draftItem.description,
                            FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                    }

                    else -> throw IllegalStateException("restoreStateByMode ScreenMode.DELIVERY" + " branch unknown type $type")
                }
                addActiveDeliveryComponent(true)
            }

            // In YOUTUBE mode the YouTube row is drawn and the following step opens at once, so
            // mode moves on. Business and new-cars accounts go to the reference step. Others go to
            // the contact step, except SERVICES, which opens the photo screen.
            ScreenMode.YOUTUBE -> {
                when (type.slug) {
                    Slug.REAL_ESTATE -> {
                        addEditVirtualTourIfNeed()
                        addEditYoutubeComponent()
                        if (isBusinessAccount || isNewCarsAccount) {
                            addActiveReferenceLinkComponent(true)
                        } else {
                            addActiveMapContactComponent(fromEditMode)
                        }
                    }

                    Slug.AUTO -> {
                        if (isShowTitle()) {
                            viewState?.addEditComponent(
                                R.string.ad_component_title, draftItem.title, FieldKey.TITLE
                            )
                        }
                        viewState?.addEditComponent(
                            R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                        if (isBusinessAccount || isNewCarsAccount) {
                            addActiveReferenceLinkComponent(true)
                        } else {
                            addActiveMapContactComponent(fromEditMode)
                        }
                    }

                    Slug.JOBS -> {
                        addEditYoutubeComponent()
                        if (isBusinessAccount || isNewCarsAccount) {
                            addActiveReferenceLinkComponent(true)
                        } else {
                            addActiveMapContactComponent(fromEditMode)
                        }
                    }

                    Slug.SERVICES -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_price, price, FieldKey.PRICE
                        )
                        addEditYoutubeComponent()
                        if (isBusinessAccount || isNewCarsAccount) {
                            addActiveReferenceLinkComponent(true)
                        } else {
                            openPhotoScreen()
                        }
                    }

                    Slug.THINGS -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                        if (isBusinessAccount || isNewCarsAccount) {
                            addActiveReferenceLinkComponent(true)
                        } else {
                            addActiveMapContactComponent(fromEditMode)
                        }
                    }

                    else -> throw IllegalStateException("restoreStateByMode ScreenMode.YOUTUBE" + " branch unknown type $type")
                }
            }

            // Only SERVICES has a photo step before contacts, so only it needs the extra rows
            // here. Every slug then opens the contact step.
            ScreenMode.PHOTO -> {
                when (type.slug) {
                    Slug.REAL_ESTATE, Slug.AUTO, Slug.JOBS, Slug.THINGS -> {}
                    Slug.SERVICES -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_price, price, FieldKey.PRICE
                        )
                        addEditYoutubeComponent()
                        addEditReferenceComponents()
                        addEditPhotoComponent(images)
                    }

                    else -> {}
                }
                addActiveMapContactComponent(fromEditMode)
            }

            // These rows cover the steps that come before the reference step for each slug, and
            // the reference editor then opens as the active step.
            ScreenMode.REF_LINK -> {
                when (type.slug) {
                    Slug.REAL_ESTATE -> {
                        addEditVirtualTourIfNeed()
                        addEditYoutubeComponent()
                    }

                    Slug.AUTO -> {
                        if (isShowTitle()) {
                            viewState?.addEditComponent(
                                R.string.ad_component_title, draftItem.title, FieldKey.TITLE
                            )
                        }
                        viewState?.addEditComponent(
                            R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                    }

                    Slug.JOBS -> {
                        addEditYoutubeComponent()
                    }

                    Slug.SERVICES -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_price, price, FieldKey.PRICE
                        )
                        addEditYoutubeComponent()
                    }

                    Slug.THINGS -> {
                        addEditImeiComponent()
                        addEditYoutubeComponent()
                    }

                    else -> throw IllegalStateException("restoreStateByMode ScreenMode.REF_LINK" + " branch unknown type $type")
                }
                addActiveReferenceLinkComponent(true)
            }

            // These rows cover every step up to contacts. The reference rows appear only for
            // business or new-cars accounts, as addEditReferenceComponents decides.
            ScreenMode.CONTACT -> {
                when (type.slug) {
                    Slug.REAL_ESTATE -> {
                        addEditVirtualTourIfNeed()
                        addEditYoutubeComponent()
                        addEditReferenceComponents()
                    }

                    Slug.AUTO -> {
                        if (isShowTitle()) {
                            viewState?.addEditComponent(
                                R.string.ad_component_title, draftItem.title, FieldKey.TITLE
                            )
                        }
                        viewState?.addEditComponent(
                            R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                        addEditReferenceComponents()
                    }

                    Slug.JOBS -> {
                        addEditVirtualTourIfNeed()
                        addEditYoutubeComponent()
                        addEditReferenceComponents()
                    }

                    Slug.SERVICES -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_price, price, FieldKey.PRICE
                        )
                        addEditYoutubeComponent()
                        addEditReferenceComponents()
                        addEditPhotoComponent(images)
                    }

                    Slug.THINGS -> {
                        viewState?.addEditComponent(
                            R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                        )
                        addEditYoutubeComponent()
                        addEditReferenceComponents()
                    }

                    else -> throw IllegalStateException("restoreStateByMode ScreenMode.CONTACT" + " branch unknown type $type")
                }
                addActiveMapContactComponent(fromEditMode)
            }

            else -> {
                // This branch handles FEATURE and any mode without a case of its own. With no
                // descriptions the wizard jumps to the first step after features; otherwise it
                // stays on features and marks the step as a feature edit.
                if (descriptions.isEmpty()) {
                    addNextViewAfterFeature()
                } else {
                    isEditFeature = true
                }
            }
        }
    }

    /**
     * Picks the first step after the features for each slug. SERVICES goes to YouTube when mode is
     * already PHOTO, and to the price editor otherwise. An unknown slug throws.
     */
    private fun addNextViewAfterFeature() {
        when (type.slug) {
            Slug.REAL_ESTATE -> {
                if (category.isVirtualTourRubric) {
                    addActiveVirtualTourComponent(true)
                } else {
                    openYoutubeScreen()
                }
            }

            Slug.AUTO -> addActiveTitleDescriptionComponent(true)
            Slug.JOBS -> openYoutubeScreen()
            Slug.SERVICES -> {
                if (mode == ScreenMode.PHOTO) {
                    openYoutubeScreen()
                } else {
                    addActivePriceComponent(true)
                }
            }

            Slug.THINGS -> addActiveDescriptionComponent(true)
            else -> throw IllegalStateException("addNextViewAfterFeature unknown type $type")
        }
    }

    /**
     * Parses the draft's attributes JSON into a map and reads the value for desc.name. A missing
     * value becomes "", so callers never see null.
     */
    private fun getAttributeValue(desc: AdAttributeDescription): String {
        val returedAttrValue = Views.retrieveAttributeValue(
            AdItem.getAttributesMap(draftItem.attributes), desc.name, desc
        )

        return returedAttrValue ?: ""
    }

    /**
     * The choices come from the description's filterChoices, and the view receives the description
     * together with the list.
     */
    private fun bindSingleChooseList(description: AdAttributeDescription) {
        val listItems = Views.getAvailableValues(description, description.filterChoices)
        viewState?.addActiveSingleChooseList(description, listItems)
    }

    /**
     * Holds the keys chosen for the multiple-choice feature now shown. addActiveFeatureComponent
     * clears it, so it never mixes two attributes.
     */
    private val multiChoice = MultiChoice()

    // Marks as chosen every available value that occurs in the stored comma-separated attribute value.
    private fun bindMultipleChooseList(description: AdAttributeDescription) {
        val listItems = Views.getAvailableValues(description, description.filterChoices)
        val attrVal = getAttributeValue(description)
        // An empty stored value splits to [""], and dropLastWhile turns that into an empty list,
        // so nothing is marked. A value counts as chosen when any trimmed stored piece equals it. The
        // map is keyed and valued by the item key.
        val chosenValues = attrVal
            .split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
        // The map is filled but never cleared here, so this relies on addActiveFeatureComponent
        // having cleared it just before.
        for (multiChooseModel in listItems) {
            for (chosenItem in chosenValues) {
                if (chosenItem.trim() == (multiChooseModel.value ?: "")) {
                    multiChoice.value[multiChooseModel.key] = multiChooseModel.key
                }
            }
        }
        viewState?.fillMultipleChooseList(description, listItems)
    }

    /**
     * Returns null for positions past the end. position must not be negative, because the list is
     * indexed directly.
     */
    private fun getAttrDescription(position: Int): AdAttributeDescription? {
        if (position >= descriptions.size) return null
        return descriptions[position]
    }

    /**
     * Single-choice features move on as soon as an item is picked through
     * onSingleChooseItemSelected, so only the other value types show a next button.
     */
    private fun isShowNextActionBtn(description: AdAttributeDescription): Boolean {
        return (description.valueType != ValueType
            .SINGLE_CHOICE) && (description.valueType != ValueType.SINGLE_INTEGER_CHOICE)
    }

    /**
     * Enters edit mode for a summary row without changing mode. Some keys open a separate screen
     * after saving the current mode. Others swap the active component in place with needSaveState
     * false, so mode and analytics stay untouched. An unlisted key throws.
     */
    fun onEditFieldClicked(key: FieldKey) {
        currentEditableField = key
        isEditFeature = false
        isEditMode = true
        when (key) {
            // AUTO edits title and description in one component. Other slugs open the title on its
            // own screen.
            FieldKey.TITLE -> {
                if (type.slug == Slug.AUTO) {
                    addActiveTitleDescriptionComponent(false)
                } else {
                    openScreenInEditMode(key)
                }
            }

            // REAL_ESTATE edits the description on its own screen, AUTO uses the combined title
            // and description component, and the remaining slugs edit it inline.
            FieldKey.DESC -> {
                when (type.slug) {
                    Slug.REAL_ESTATE -> openScreenInEditMode(key)
                    Slug.AUTO -> addActiveTitleDescriptionComponent(false)
                    else -> addActiveDescriptionComponent(false)
                }
            }

            // Only SERVICES has an inline price editor. Every other slug opens the price screen.
            FieldKey.PRICE -> {
                if (type.slug == Slug.SERVICES) {
                    addActivePriceComponent(false)
                } else {
                    openScreenInEditMode(key)
                }
            }

            // Both keys open one component, because addEditReferenceComponents tags the article
            // row and the link row with REFERENCE_NUMBER.
            FieldKey.REFERENCE_NUMBER, FieldKey.ITEM_LINK -> addActiveReferenceLinkComponent(false)
            FieldKey.VIRTUAL_TOUR -> addActiveVirtualTourComponent(false)
            FieldKey.DELIVERY -> addActiveDeliveryComponent(false)
            FieldKey.YOUTUBE, FieldKey.PHOTO, FieldKey.FLOOR_PLAN, FieldKey.IMEI -> {
                openScreenInEditMode(key)
            }

            FieldKey.CATEGORY -> {
                viewState?.openCategoryScreen(type.id,draftItem.id, type, true)
            }

            FieldKey.GEO -> viewState?.openGeo(draftItem)
            FieldKey.VIN -> openScreenInEditMode(key)
            else -> throw IllegalStateException("onEditFieldClicked unknown key $key")
        }
    }

    /**
     * The parameter shadows the field, so this.isEditFeature is the stored flag. The match on
     * attributeKey is case-sensitive, unlike descIndex, and selectedDescription is left unchanged.
     */
    fun onEditFeatureFieldClicked(key: FieldKey, attributeKey: String, isEditFeature: Boolean) {
        currentEditableField = key
        this.isEditFeature = isEditFeature
        isEditMode = true
        for (description in descriptions) {
            if (description.name == attributeKey) {
                addActiveFeatureComponent(description)
                break
            }
        }
    }

    /**
     * The mode is saved before the view leaves, so the current step can be restored when it
     * returns.
     */
    private fun openScreenInEditMode(key: FieldKey) {
        saveCurrentScreenMode()
        viewState?.openScreenInEditMode(draftItem.id, type, key)
    }

    /**
     * Each of these setters wraps a single field write in a Realm write transaction, because
     * writes to a managed object must happen inside one.
     */
    fun onItemLinkChanged(link: String?) {
        realm.beginTransaction()
        draftItem.itemLink = link
        realm.commitTransaction()
    }

    fun onReferenceNumberChanged(number: String?) {
        realm.beginTransaction()
        draftItem.article = number
        realm.commitTransaction()
    }

    /**
     * The default location comes from the districts the caller passes in, with the country center
     * as the fallback.
     */
    fun onGeoCoderClicked(resources: Resources, geoPoint: GeoPoint, citiesMap: Map<City, List<District>>) {
        viewState?.openGeoCoderScreen(draftItem, geoPoint, tryToDefineDefaultLocation(resources, citiesMap))
    }

    /**
     * Clears only the coordinates. coordinatesTitle keeps its text, so addEditLocationComponent
     * still shows it.
     */
    fun geoPointClearClicked() {
        realm.beginTransaction()
        draftItem.coordinates = null
        realm.commitTransaction()
    }

    fun onVirtualTourLinkChanged(link: String?) {
        realm.beginTransaction()
        draftItem.virtualTourLink = link
        realm.commitTransaction()
    }

    fun onDeliverySwitcherChanged(isChecked: Boolean) {
        realm.beginTransaction()
        draftItem.setDelivery(isChecked)
        realm.commitTransaction()
    }

    /**
     * Stores the chosen district filter. The location row reads it only when coordinatesTitle is
     * empty.
     */
    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        realm.beginTransaction()
        draftItem.locationFilter = locationFilter
        realm.commitTransaction()
    }

    /**
     * A null latLng skips storing but still rebuilds the rows. With a point, the view is bound
     * first, then the title and a Realm-managed Coordinates are written in one transaction.
     */
    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        if (latLng != null) {
            viewState?.bindGeoData(GeoPoint(title, latLng))

            realm.beginTransaction()

            val coordinates = Coordinates()
            coordinates.latitude = latLng.latitude
            coordinates.longitude = latLng.longitude

            draftItem.coordinatesTitle = title
            // copyToRealm gives a managed Coordinates, and that managed copy is the one linked to
            // the draft.
            draftItem.coordinates = realm.copyToRealm(coordinates)

            realm.commitTransaction()
        }

        // A full rebuild is needed because both the location row and the geo feature row show the
        // new coordinates title.
        viewState?.clearComponents()
        fillEditComponents(true)
    }

    /**
     * Reads the whole attribute map, because descriptions has had every geo description removed.
     */
    fun hasGeoPointFeature(): Boolean {
        return availableAttributes.values.any { it.isGeoAttrDescription }
    }

    /**
     * Reads the draft's author, edits it inside the open transaction and assigns it back to the
     * draft.
     */
    fun onUserNameChanged(userName: String?) {
        realm.beginTransaction()
        val author = draftItem.author
        author.name = userName
        draftItem.author = author
        realm.commitTransaction()
    }

    fun onEmailChanged(email: String?) {
        realm.beginTransaction()
        val author = draftItem.author
        author.email = email
        draftItem.author = author
        realm.commitTransaction()
    }

    fun onTitleChanged(title: String?) {
        realm.beginTransaction()
        draftItem.title = title
        realm.commitTransaction()
    }

    /**
     * setPrice takes the raw text. copyToRealmOrUpdate writes the whole draft back in the same
     * transaction.
     */
    fun onPriceChanged(price: String?) {
        realm.beginTransaction()
        draftItem.setPrice(price)
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun onDescriptionChanged(desc: String?) {
        realm.beginTransaction()
        draftItem.description = desc
        realm.commitTransaction()
    }

    /**
     * Loads user settings and the profile together. In one transaction it sets the profile and
     * then copies the account e-mail into the draft, unless the draft already holds a different
     * one. Equal addresses that differ only in case are overwritten with the settings' spelling.
     * loadProfile starts at once and does not wait for this result.
     */
    override fun onAttach() {
        val single = settingsInteractor.userSettings()
        val profile = profileInteractor.getProfile()
        addToDisposable(
            single.zipWith(profile) { t1: UserSettings, t2: Profile -> Pair(t1, t2) }
                .subscribe(
                    { result: Pair<UserSettings, Profile?> ->
                        realm.executeTransaction {
                            setProfile(result.second)
                            val draftEmail = draftItem.author.email
                            // Keep an e-mail the user already typed if it differs from the account one
                            if (!TextUtils.isEmpty(draftEmail)
                                && !draftEmail.equals(result.first.email, ignoreCase = true)
                            ) {
                                // Leaving the lambda early still commits the transaction, so
                                // setProfile is stored even when the e-mail is kept.
                                return@executeTransaction
                            }
                            draftItem.author.email = result.first.email
                        }
                    }
                ) { throwable: Throwable? -> Timber.e(throwable) }
        )
        loadProfile()
    }

    /**
     * Loads in a fixed order: settings, then the draft's category, then that category's
     * attributes. The category is assigned on the UI thread before attributes are requested,
     * because fillEditComponents and every step reads it. If getCategory completes empty, toSingle
     * fails with NoSuchElementException. Like every other error here, it is passed to
     * processError, and the progress indicator is hidden.
     */
    fun initialize() {
        // Attribute order sets the feature step order, because descriptions keeps the order of
        // attributes.values. doFinally hides the progress indicator on success, on error and on
        // dispose.
        addToDisposable(
            settingsInteractor
                .settings()
                .doOnSuccess { value -> apiSetting = value }
                .flatMapMaybe { _ -> categoryInteractor.getCategory(draftItem.category) }
                .observeOn(schedulers.ui())
                .doOnSuccess { value -> category = value }
                .observeOn(schedulers.computation())
                .toSingle()
                .flatMap { category -> categoryInteractor.getMapAttributesByCategoryId(category.id) }
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState?.showLoadingProgress(true) }
                .doFinally { viewState?.showLoadingProgress(false) }
                .subscribeBy(
                    onError = { throwable: Throwable -> processError(throwable) },
                    onSuccess = { attributes: Map<String, AdAttributeDescription> ->
                        availableAttributes = attributes
                        descriptions = attributes
                            .values
                            .filter { !it.isGeoAttrDescription }
                        fillEditComponents(false)
                    })
        )
    }

    /**
     * The dialog lists every phone from the profile. The cached list is used after the first load.
     */
    fun onPhoneClicked() {
        addToDisposable(
            allPhonesSingle.subscribeBy(onError = { Timber.e(it) }) { phones: List<String> ->
                viewState?.showChoosePhonesDialog(phones.toTypedArray(), PhoneType.PHONE)
            }
        )
    }

    /**
     * Business accounts pick from a dialog whose first entry is the "no WhatsApp" string, and
     * onPhoneSelected turns that entry into "". For business accounts isSelected is ignored. Other
     * accounts toggle between the author's phone and "".
     */
    fun onWhatsAppSelected(isSelected: Boolean) {
        if (isBusinessAccount) {
            addToDisposable(
                allPhonesSingle.subscribeBy(onError = { Timber.e(it) }) { phones: List<String> ->
                    val whatsappPhones = mutableListOf<String>()
                    whatsappPhones.add(resources.getString(R.string.create_new_advert_whatsapp_empty))
                    whatsappPhones.addAll(phones)
                    viewState?.showChoosePhonesDialog(
                        whatsappPhones.toTypedArray(), PhoneType.WHATSAPP
                    )
                }
            )
        } else {
            realm.executeTransaction {
                draftItem.whatsapp = if (isSelected) draftItem.author.phone else ""
            }
        }
    }

    /**
     * A job ad that hides the phone must carry a valid e-mail, or this stops with an error.
     * Otherwise it writes the uploaded image ids, starts createAdItem with a managed copy of the
     * draft and opens the success screen. The post analytics event is logged only when a profile
     * is known.
     */
    fun onBtnFinalActionClicked() {
        val isJobs = type.slug == Slug.JOBS
        val email = draftItem.author.email
        val isEmailExists = !email.isNullOrEmpty() && Patterns
            .EMAIL_ADDRESS
            .matcher(email)
            .matches()
        // Any other ad, or a job ad that shows the phone, may be posted without an e-mail.
        if (isJobs && draftItem.isHidePhone && !isEmailExists) {
            viewState?.showEmptyEmailError(resources.getString(R.string.ad_contact_empty_email))
            return
        }

        // The transaction covers the image id rewrite and copyToRealmOrUpdate. It commits only
        // after subscribe has returned.
        realm.beginTransaction()
        addUploadedImagesToDraft(
            realm.where(AdImage::class.java)
                .equalTo("mAdvertId", draftItem.id)
                .sort("localOrder")
                .findAll())
        addToDisposable(
            createAdItem(realm.copyToRealmOrUpdate(draftItem))
                .doOnSubscribe { viewState?.showLoadingProgress(true) }
                .doFinally { viewState?.showLoadingProgress(false) }
                .subscribe(
                    { item: AdItem ->
                        val profile = profile
                        if (profile != null) {
                            val profileId = profile.id
                            eventTracker.logEvent(
                                Event.PostAdEvent(
                                    item.id,
                                    item.price?.toPlainString() ?: "",
                                    item.currencyId.toString(),
                                    item.category,
                                    profileId
                                ),
                                AnalyticsType.ANALYTICS
                            )
                        }
                        viewState?.openSuccessScreen(item.id)
                    }) { throwable: Throwable ->
                    processError(
                        throwable
                    )
                }
        )
        realm.commitTransaction()
    }

    /**
     * The draft's id list is changed only when the query finds at least one image. Then the value
     * is first set through setUpdloadedImages, and each image with isUploaded true adds its id in
     * localOrder, so three images with two uploaded give two ids. Images not yet uploaded are left
     * out.
     */
    private fun addUploadedImagesToDraft(images: List<AdImage>) {
        if (images.isNotEmpty()) {
            draftItem.setUpdloadedImages("")
            for (adImage in images) {
                if (adImage.isUploaded) {
                    draftItem.addUploadedImageId(adImage.imageId)
                }
            }
        }
    }

    // Phones are loaded from the profile once and then reused
    private val allPhonesSingle: Single<List<String>>
        get() {
            // The list is cached only when it is non-empty, so a profile without phones is
            // reloaded on every call. Both paths deliver on the UI scheduler.
            if (phones.isEmpty()) {
                return getProfileSingle()
                    .map(Profile::getAllPhones)
                    .doOnSuccess { phones = it }
                    .observeOn(schedulers.ui())
            } else {
                return Single.fromCallable { phones }
                    .observeOn(schedulers.ui())
            }
        }

    /**
     * The view is bound before the transaction. PHONE sets both the author's and the ad's phone,
     * and WHATSAPP stores "" when the "no WhatsApp" entry was picked.
     */
    fun onPhoneSelected(phone: String, phoneType: PhoneType) {
        viewState?.bindPhone(phone, phoneType)
        realm.executeTransaction {
            when (phoneType) {
                PhoneType.PHONE -> {
                    draftItem.author.phone = phone
                    draftItem.phone = phone
                }

                PhoneType.WHATSAPP -> {
                    val whatsApp = resources.getString(R.string.create_new_advert_whatsapp_empty)
                    draftItem.whatsapp = if (phone == whatsApp) "" else phone
                }
            }
        }
    }

    /**
     * A null description counts as not geo.
     */
    private fun isGeoFeature(description: AdAttributeDescription?): Boolean {
        return description != null && description.isGeoAttrDescription
    }

    /**
     * This and phoneAndEmailSelected set only isHidePhone and leave the chat setting as it was.
     */
    fun onlyEmailSelected() {
        realm.executeTransaction { draftItem.isHidePhone = true }
    }

    fun phoneAndEmailSelected() {
        realm.executeTransaction { draftItem.isHidePhone = false }
    }

    /**
     * The three phone and chat options set both flags: both shown, phone only (chat disallowed),
     * or chat only (phone hidden).
     */
    fun phoneAndChatSelected() {
        realm.executeTransaction {
            draftItem.isHidePhone = false
            draftItem.isDisallowChat = false
        }
    }

    fun onlyPhoneSelected() {
        realm.executeTransaction {
            draftItem.isHidePhone = false
            draftItem.setDisallowChat(true)
        }
    }

    fun onlyChatSelected() {
        realm.executeTransaction {
            draftItem.isHidePhone = true
            draftItem.setDisallowChat(false)
        }
    }

    /**
     * The type parameter shadows the presenter's type, so the when checks the price attribute.
     * Free also disables the price input and stores the price text the caller passed. The whole
     * draft is written back before commit.
     */
    fun priceAttributesChanged(type: PriceAttributeType, isChecked: Boolean, price: String?) {
        realm.beginTransaction()
        when(type) {
            is PriceAttributeType.Negotiable -> draftItem.isNegotiablePrice = isChecked
            is PriceAttributeType.Exchange -> draftItem.isExchange = isChecked
            is PriceAttributeType.From -> draftItem.isPriceFrom = isChecked
            is PriceAttributeType.Free -> {
                viewState?.disableActivePrice(isChecked)
                draftItem.setPrice(price)
                draftItem.isFreeStuff = isChecked
            }
        }

        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    // Picks coordinates of the last city (or its first district with coordinates), falling back to the country center
    private fun tryToDefineDefaultLocation(
        resources: Resources,
        citiesMap: Map<City, List<District>>,
    ): Coordinates {
        // Every entry is visited, and a later entry overwrites an earlier result. A city with no
        // districts sets its own coordinates, even null. A city with districts takes its first
        // district that has coordinates, and keeps the previous result if none has any. For {A:
        // [], B: [d1 without, d2 with]}, the result is d2's point.
        var coordinates: Coordinates? = null
        for ((key, value) in citiesMap) {
            if (value.isEmpty()) {
                coordinates = key.coordinates
                continue
            }
            for (district in value) {
                if (district.coordinates != null) {
                    coordinates = district.coordinates
                    break
                }
            }
        }
        if (coordinates == null) {
            coordinates = Coordinates()
            val typedValue = TypedValue()
            // The country center is read as float dimension resources into one reused TypedValue
            // and widened to Double.
            resources.getValue(R.dimen.country_center_lat, typedValue, true)
            coordinates.latitude = typedValue.float.toDouble()
            resources.getValue(R.dimen.country_center_lng, typedValue, true)
            coordinates.longitude = typedValue.float.toDouble()
        }
        return coordinates
    }

    /**
     * Feature errors are routed when mode is FEATURE, or when a feature is being edited from a
     * later step, meaning both isEditMode and isEditFeature are set. For example, mode CONTACT
     * with a tapped feature row validates features, while mode CONTACT with a tapped title row
     * validates the mode's fields.
     */
    fun validateErrors(errorJson: JSONObject) {
        if (mode != ScreenMode.FEATURE && (!isEditMode || !isEditFeature)) {
            viewState?.validateErrors(errorJson, mode)
        } else {
            viewState?.validateFeatureErrors(errorJson, availableAttributes)
        }
    }

    /**
     * Outside edit mode this adds the summary row for the step just finished, then opens the next
     * step for the slug. In edit mode the rows are rebuilt instead. A mode without a case throws.
     */
    override fun goToNextScreen(screenTitle: String?) {
        if (isEditMode) {
            handleEditModeNextScreenLogic()
            return
        }
        when (mode) {
            // AUTO moves from the description to YouTube for business accounts and to the contact
            // step otherwise. Every other slug goes to YouTube.
            ScreenMode.DESC -> {
                viewState?.addEditComponent(
                    R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                )
                if (type.slug == Slug.AUTO) {
                    if (isBusinessAccount) {
                        openYoutubeScreen()
                    } else {
                        addActiveDeliveryOrMapContactComponent()
                    }
                } else {
                    openYoutubeScreen()
                }
            }

            ScreenMode.PRICE -> {
                viewState?.addEditComponent(
                    R.string.ad_component_price,
                    price,
                    FieldKey.PRICE
                )
                openYoutubeScreen()
            }

            ScreenMode.TITLE_DESC -> {
                if (isShowTitle()) {
                    viewState?.addEditComponent(
                        R.string.ad_component_title, draftItem.title, FieldKey.TITLE
                    )
                }
                viewState?.addEditComponent(
                    R.string.ad_component_desc, draftItem.description, FieldKey.DESC
                )
                openYoutubeScreen()
            }

            ScreenMode.VIRTUAL_TOUR -> {
                viewState?.addEditComponent(
                    R.string.ad_component_virtual_tour, draftItem.virtualTourLink, FieldKey.VIRTUAL_TOUR
                )
                openYoutubeScreen()
            }

            // The delivery row appears only for delivery rubrics. REAL_ESTATE then goes to
            // YouTube, and the other slugs go to contacts.
            ScreenMode.DELIVERY -> {
                addEditDeliveryIfNeed()
                if (type.slug == Slug.REAL_ESTATE) {
                    openYoutubeScreen()
                } else {
                    addActiveMapContactComponent(false)
                }
            }

            // After YouTube, SERVICES opens the photo screen and every other slug opens the
            // contact step. An unknown slug throws.
            ScreenMode.YOUTUBE -> {
                addEditYoutubeComponent()
                when (type.slug) {
                    Slug.REAL_ESTATE -> addActiveMapContactComponent(false)
                    Slug.AUTO -> addActiveDeliveryOrMapContactComponent()
                    Slug.JOBS -> addActiveMapContactComponent(false)
                    Slug.SERVICES -> openPhotoScreen()
                    Slug.THINGS -> addActiveDeliveryOrMapContactComponent()
                    else -> throw IllegalStateException("goToNextScreen ScreenMode.YOUTUBE" + " branch unknown type $type")
                }
            }

            ScreenMode.PHOTO -> {
                addEditPhotoComponent(images)
                addActiveDeliveryOrMapContactComponent()
            }

            // The reference rows are added, then SERVICES continues to photos and the other slugs
            // continue to contacts.
            ScreenMode.REF_LINK -> {
                addEditReferenceComponents()
                when (type.slug) {
                    Slug.REAL_ESTATE,
                    Slug.AUTO,
                    Slug.JOBS,
                    Slug.THINGS -> addActiveMapContactComponent(false)

                    Slug.SERVICES -> openPhotoScreen()
                    else -> throw IllegalStateException("goToNextScreen ScreenMode.REF_LINK" + " branch unknown type $type")
                }
            }

            ScreenMode.FEATURE -> handleFeatureStep()
            else -> throw IllegalStateException("goToNextScreen unknown screen mode $mode")
        }
    }

    /**
     * The caller's title is replaced by the title of the current mode, so the validation event
     * names the step that is shown.
     */
    override fun sendPostAdValidationErrorEvent(screenTitle: String?) {
        super.sendPostAdValidationErrorEvent(getScreenTitleByMode(mode))
    }

    /**
     * REF_LINK joins the article and item-link labels when the category has item links. FEATURE
     * uses the selected feature's verboseName, or "" when none is selected.
     */
    private fun getScreenTitleByMode(mode: ScreenMode): String {
        return when (mode) {
            ScreenMode.DESC -> resources.getString(R.string.ad_component_desc)
            ScreenMode.PRICE -> resources.getString(R.string.ad_component_price)
            ScreenMode.TITLE_DESC -> resources.getString(
                if (isShowTitle()) {
                    R.string.ad_title_desc_screen_title
                } else {
                    R.string.ad_desc_screen_title
                }
            )
            ScreenMode.VIRTUAL_TOUR -> resources.getString(R.string.ad_component_virtual_tour)
            ScreenMode.DELIVERY -> resources.getString(R.string.ad_component_delivery)
            ScreenMode.YOUTUBE -> resources.getString(R.string.ad_component_youtube)
            ScreenMode.PHOTO -> resources.getString(R.string.ad_photo_screen_title)
            ScreenMode.REF_LINK -> {
                if (category.hasItemLinkRubric) {
                    String.format(
                        Locale.getDefault(),
                        "%s, %s",
                        resources.getString(R.string.ad_component_article),
                        resources.getString(R.string.ad_component_item_link)
                    )
                } else {
                    resources.getString(R.string.ad_component_article)
                }
            }
            ScreenMode.FEATURE -> selectedDescription?.verboseName ?: ""
            else -> "Not handled screen mode title $mode"
        }
    }

    /**
     * mode is set before it is saved, so the view stores the photo step as the current one.
     */
    private fun openPhotoScreen() {
        mode = ScreenMode.PHOTO
        saveCurrentScreenMode()
        viewState?.openScreenInEditMode(draftItem.id, type, FieldKey.PHOTO)
    }

    private fun openYoutubeScreen() {
        mode = ScreenMode.YOUTUBE
        saveCurrentScreenMode()
        viewState?.openScreenInEditMode(draftItem.id, type, FieldKey.YOUTUBE)
    }

    /**
     * In FEATURE mode, when the first feature or a non-feature row was being edited, the selection
     * moves to the next description. If there is none, the current feature becomes a row and the
     * wizard leaves the features without a rebuild. With three features and index 2 selected,
     * position 3 is null, so row 2 is added and the next view opens. Every other case clears the
     * view and rebuilds it.
     */
    private fun handleEditModeNextScreenLogic() {
        if (mode == ScreenMode.FEATURE) {
            val descIndex = descIndex
            val isNeedRefreshComponents = (descIndex == 0) || currentEditableField != FieldKey.FEATURE
            if (isNeedRefreshComponents) {
                selectedDescription = getAttrDescription(descIndex + 1)
                if (selectedDescription == null) {

                    val currentDesc = getAttrDescription(descIndex)
                    if (currentDesc != null) {
                        addFeatureEditComponent(currentDesc)
                    }

                    addNextViewAfterFeature()
                    clearEditModeAndEditableField()
                    return
                }
            }
        }
        viewState?.clearComponents()
        fillEditComponents(true)
        clearEditModeAndEditableField()
    }

    /**
     * Ends an edit-mode round, so the next goToNextScreen takes the normal path.
     */
    private fun clearEditModeAndEditableField() {
        isEditMode = false
        currentEditableField = FieldKey.NONE
    }

    /**
     * Turns the active feature into a row, then opens the next feature or, after the last one, the
     * first step that follows the features. Mode is saved after selectedDescription changes, so
     * the stored position is the new one.
     */
    private fun handleFeatureStep() {
        if (selectedDescription != null) {
            addFeatureEditComponent(selectedDescription!!)
        }
        val attrDescription = getAttrDescription(descIndex + 1)
        if (attrDescription != null) {
            selectedDescription = attrDescription
            addFeatureComponent(attrDescription)
            saveCurrentScreenMode()
        } else {
            addNextViewAfterFeature()
        }
    }

    /**
     * Sends the step event and shows the editor for a newly reached feature.
     */
    private fun addFeatureComponent(description: AdAttributeDescription) {
        sendPostAdStepEvent(type, description.verboseName)
        viewState?.showNextActionButton(isShowNextActionBtn(description))
        addActiveFeatureComponent(description)
    }

    /**
     * multiChoice is cleared first so keys from the previous attribute cannot carry over. Numeric
     * and string values use one text editor, flagged for string input. An unknown value type
     * throws. The next button is set again at the end, after any branch.
     */
    private fun addActiveFeatureComponent(description: AdAttributeDescription) {
        multiChoice.clear()
        when (description.valueType) {
            ValueType.FLOAT, ValueType.INTEGER, ValueType.STRING -> {
                val attributeValue = getAttributeValue(description)
                viewState?.addFeatureActiveComponent(
                    description, attributeValue, description.valueType == ValueType.STRING
                )
            }

            ValueType.SINGLE_CHOICE, ValueType.SINGLE_INTEGER_CHOICE -> bindSingleChooseList(description)
            ValueType.MULTIPLE_CHOICE, ValueType.MULTIPLE_INTEGER_CHOICE -> bindMultipleChooseList(description)
            ValueType.GEO -> addActiveGeoFeature(description)
            else -> throw IllegalStateException("addActiveFeatureComponent unknown description valueType ${description.valueType}")
        }
        viewState?.showNextActionButton(isShowNextActionBtn(description))
    }

    /**
     * needSaveState true means a new step has been reached, so mode is set, saved and reported to
     * analytics. false means the editor is reopened from a summary row and mode stays unchanged.
     * The same pattern holds for the delivery, description, price, title and reference builders.
     */
    private fun addActiveVirtualTourComponent(needSaveState: Boolean) {
        if (needSaveState) {
            mode = ScreenMode.VIRTUAL_TOUR
            saveCurrentScreenMode()
            sendPostAdStepEvent(type, resources.getString(R.string.ad_component_virtual_tour))
        }
        viewState?.addVirtualTourComponent(draftItem.virtualTourLink)
        viewState?.showNextActionButton(true)
    }

    private fun addActiveDeliveryComponent(needSaveState: Boolean) {
        if (needSaveState) {
            mode = ScreenMode.DELIVERY
            saveCurrentScreenMode()
            sendPostAdStepEvent(type, resources.getString(R.string.ad_component_delivery))
        }
        viewState?.addDeliveryComponent(draftItem.hasDelivery())
        viewState?.showNextActionButton(true)
    }

    /**
     * Despite the name this always opens the contact step, with fromEditMode false.
     */
    private fun addActiveDeliveryOrMapContactComponent() {
        addActiveMapContactComponent(false)
    }

    private fun addActiveDescriptionComponent(needSaveState: Boolean) {
        if (needSaveState) {
            mode = ScreenMode.DESC
            saveCurrentScreenMode()
            sendPostAdStepEvent(type, resources.getString(R.string.description))
        }
        viewState?.addDescriptionComponent(draftItem.description)
        viewState?.showNextActionButton(true)
    }

    /**
     * The editor gets a fresh Price built from the draft and the category's price attributes.
     */
    private fun addActivePriceComponent(needSaveState: Boolean) {
        if (needSaveState) {
            mode = ScreenMode.PRICE
            saveCurrentScreenMode()
            sendPostAdStepEvent(type, resources.getString(R.string.price))
        }

        viewState?.addPriceComponent(
            buildPriceFromDraft(),
            getPriceAttributes(category, false)
        )

        viewState?.showNextActionButton(true)
    }

    /**
     * The title limit comes from settings, or 80 before they load. autoTitle is passed so the view
     * can handle the title field.
     */
    private fun addActiveTitleDescriptionComponent(needSaveState: Boolean) {
        if (needSaveState) {
            mode = ScreenMode.TITLE_DESC
            saveCurrentScreenMode()
            sendPostAdStepEvent(type, resources.getString(R.string.ad_title_desc_screen_title))
        }
        viewState?.addTitleDescriptionComponent(
            draftItem.title, advertTitleMaxLength, draftItem.description, category.autoTitle
        )
        viewState?.showNextActionButton(true)
    }

    /**
     * Falls back to 80 until initialize has stored the settings.
     */
    private val advertTitleMaxLength: Int
        get() = apiSetting?.advertTitleMaxLength ?: 80

    /**
     * Always switches mode to CONTACT and saves it, even when the step is reopened from an edit.
     * fromEditMode only stops the analytics event. The next button is hidden on this step.
     */
    private fun addActiveMapContactComponent(
        fromEditMode: Boolean,
    ) {
        mode = ScreenMode.CONTACT
        saveCurrentScreenMode()

        if (!fromEditMode) {
            sendPostAdStepEvent(
                type, resources.getString(R.string.ad_component_map)
            )
        }

        viewState?.showNextActionButton(false)

        val info = MapContactPageInfo(
            isBusinessAccount, type.slug == Slug.JOBS, draftItem.author,
            draftItem.isHidePhone, draftItem.isDisallowChat,
            category.isCanPhoneHide, whatsapp
        )

        viewState?.addMapContactComponent(info)
    }

    /**
     * With coordinates, the label is filled in when the reverse lookup returns: each result gives
     * its city name and its own name, and results are joined with ", ". An error or an empty
     * result uses the custom-location string. Without coordinates, the prompt string is shown with
     * no point.
     */
    private fun addActiveGeoFeature(description: AdAttributeDescription) {
        val coordinates = draftItem.coordinates
        if (coordinates != null) {
            addToDisposable(
                cityInteractor.geoPointName(coordinates.toLatLng())
                    .observeOn(schedulers.ui())
                    .subscribeBy(onError = { throwable ->
                    Timber.e(throwable)
                    viewState?.addGeoActiveComponent(
                        description.verboseName,
                        GeoPoint(resources.getString(R.string.custom_location), coordinates.toLatLng())
                    )
                }, onSuccess = { cityRemotes: List<CityRemote>? ->
                    viewState?.addGeoActiveComponent(
                        description.verboseName,
                        GeoPoint(
                            if (cityRemotes.isNullOrEmpty().not()) cityRemotes
                                ?.joinToString { it.city?.name + " " + it.name }
                            else resources.getString(R.string.custom_location), coordinates.toLatLng()
                        )
                    )
                })
            )
        } else {
            viewState?.addGeoActiveComponent(
                resources.getString(R.string.choose_place_title_choose_city),
                null
            )
        }

        // This runs right away, before any lookup result arrives.
        viewState?.showNextActionButton(isShowNextActionBtn(description))
    }

    /**
     * An empty stored value becomes the "no WhatsApp" string for business accounts, matching the
     * first entry of their dialog, and stays empty for other accounts.
     */
    private val whatsapp: String
        get() {
            var whatsapp = draftItem.whatsapp
            if (whatsapp.isEmpty()) {
                if (isBusinessAccount) {
                    whatsapp = resources.getString(R.string.create_new_advert_whatsapp_empty)
                } else {
                    whatsapp = ""
                }
            }
            return whatsapp
        }

    /**
     * The item-link field is shown for item-link rubrics and for new-cars accounts.
     */
    private fun addActiveReferenceLinkComponent(needSaveState: Boolean) {
        if (needSaveState) {
            mode = ScreenMode.REF_LINK
            saveCurrentScreenMode()
            val title = if (category.hasItemLinkRubric) String.format(
                Locale.getDefault(), "%s, %s",
                resources.getString(R.string.ad_component_article),
                resources.getString(R.string.ad_component_item_link)
            ) else resources.getString(R.string.ad_component_article)
            sendPostAdStepEvent(type, title)
        }
        viewState?.addReferenceLinkComponent(
            draftItem.article,
            draftItem.itemLink,
            category.hasItemLinkRubric || isNewCarsAccount
        )
        viewState?.showNextActionButton(true)
    }

    private fun addEditVirtualTourIfNeed() {
        if (category.isVirtualTourRubric) {
            viewState?.addEditComponent(
                R.string.ad_component_virtual_tour, draftItem.virtualTourLink, FieldKey.VIRTUAL_TOUR
            )
        }
    }

    private fun addEditDeliveryIfNeed() {
        if (category.isDeliveryRubric) {
            viewState?.addEditDeliveryComponent(draftItem.hasDelivery())
        }
    }

    private fun addEditYoutubeComponent() {
        viewState?.addEditComponent(
            R.string.ad_component_youtube, draftItem.videoLink, FieldKey.YOUTUBE
        )
        if (category.isCloudinaryVideoEnabled) {
            viewState?.addVideoComponent(FieldKey.YOUTUBE, draftItem.cloudinaryVideo)
        }
    }

    /**
     * Business accounts get the article row and, for item-link rubrics, the link row. New-cars
     * accounts always get both. Both rows carry REFERENCE_NUMBER, which opens the combined
     * reference editor. Other accounts get no rows.
     */
    private fun addEditReferenceComponents() {
        if (isBusinessAccount) {
            viewState?.addEditComponent(
                R.string.ad_component_article, draftItem.article, FieldKey.REFERENCE_NUMBER
            )
            if (category.hasItemLinkRubric) {
                viewState?.addEditComponent(
                    R.string.ad_component_item_link, draftItem.itemLink, FieldKey.REFERENCE_NUMBER
                )
            }
        } else if (isNewCarsAccount) {
            viewState?.addEditComponent(
                R.string.ad_component_article, draftItem.article, FieldKey.REFERENCE_NUMBER
            )
            viewState?.addEditComponent(
                R.string.ad_component_item_link, draftItem.itemLink, FieldKey.REFERENCE_NUMBER
            )
        }
    }

    private fun addEditPhotoComponent(images: List<AdEditPhotoItem>) {
        viewState?.addEditPhotoComponent(FieldKey.PHOTO, images)
    }

    private fun addEditVinComponent(vins: List<Vin>) {
        viewState?.addEditVinComponent(FieldKey.VIN, vins)
    }

    private fun addEditImeiComponent() {
        if (category.isImeiCheckEnabled) {
            viewState?.addEditComponent(R.string.imei_title, draftItem.imei, FieldKey.IMEI)
        }
    }

    /**
     * A geo feature shows the coordinates title, or the custom-location string when coordinates
     * have no title, or the district caption when there are no coordinates. Any other non-empty
     * value gets its measure unit appended, so "120" with unit "kg" reads "120 kg".
     */
    private fun addFeatureEditComponent(description: AdAttributeDescription) {
        var attrVal: String? = getAttributeValue(description)
        val coordinates = draftItem.coordinates
        if (isGeoFeature(description)) {
            if (coordinates != null) {
                attrVal = draftItem.coordinatesTitle
                if (attrVal == null) attrVal = resources.getString(R.string.custom_location)
            } else {
                val editable = CityEditableItem()
                editable.setLocationFilter(draftItem.locationFilter)
                attrVal = editable.getCaption(Application.instance) ?: ""
            }
        } else if (!TextUtils.isEmpty(attrVal)) {
            attrVal = String.format("%s %s", attrVal, description.measureUnit)
        }
        viewState?.addFeatureEditComponent(
            description.verboseName,
            attrVal,
            FieldKey.FEATURE,
            description.name
        )
    }

    /**
     * Stores the picked key, saves the mode, then calls onNextActionClicked, so a single pick
     * moves on without the next button.
     */
    fun onSingleChooseItemSelected(key: String, selectedValues: StringValue) {
        saveAttributes(key, selectedValues.key)
        saveCurrentScreenMode()
        onNextActionClicked()
    }

    /**
     * Each toggle stores the full set of selected keys as a JSON array and stays on the same step.
     * With a and b selected, deselecting a stores ["b"].
     */
    fun onMultiChooseItemSelected(
        key: String,
        value: StringValue,
        selected: Boolean,
    ) {
        if (selected) {
            multiChoice.value[value.key] = value.key
        } else {
            multiChoice.value.remove(value.key)
        }
        saveAttributes(key, JSONArray(multiChoice.value.keys))
        saveCurrentScreenMode()
    }

    /**
     * Every text change is written to the draft at once, with no debounce.
     */
    fun onEditTextComponentTextChanged(key: String, value: String) {
        saveAttributes(key, value)
    }

    /**
     * The index is -1 when no feature is selected or the selected one is no longer in
     * descriptions.
     */
    private fun saveCurrentScreenMode() {
        viewState?.saveCurrentMode(mode, descIndex)
    }

    /**
     * A read-modify-write of the whole attributes JSON. If the stored JSON cannot be parsed, the
     * JSONException is caught and logged, and the change is dropped.
     */
    private fun saveAttributes(attributeName: String, value: String) {
        try {
            val attrsJsonObject = jsonObject
            attrsJsonObject.put(attributeName, value)
            saveAttributesToRealm(attrsJsonObject)
        } catch (e: JSONException) {
            Timber.d("Create Ad Json exception %s", e.message)
        }
    }

    private fun saveAttributes(attributeName: String, value: JSONArray) {
        try {
            val attrsJsonObject = jsonObject
            attrsJsonObject.put(attributeName, value)
            saveAttributesToRealm(attrsJsonObject)
        } catch (e: JSONException) {
            Timber.d("Create Ad Json exception %s", e.message)
        }
    }

    /**
     * A null or empty attributes string gives a new empty object. Otherwise the stored text is
     * parsed.
     */
    private val jsonObject: JSONObject
        get() {
            val json: String? = draftItem.attributes
            return if (TextUtils.isEmpty(json)) JSONObject() else JSONObject(json)
        }

    /**
     * draftItem is replaced by the managed object returned from copyToRealmOrUpdate, so later
     * field writes go to the stored record.
     */
    private fun saveAttributesToRealm(attrs: JSONObject) {
        realm.executeTransaction { r ->
            draftItem.attributes = attrs.toString()
            draftItem = r.copyToRealmOrUpdate(draftItem)
        }
    }

    /**
     * Must be called before initialize, and before setFeatureIndex, for the rebuild to restore
     * this step.
     */
    fun setScreenMode(mode: ScreenMode) {
        this.mode = mode
    }

    /**
     * Ignored unless mode is already FEATURE, so it only works after setScreenMode(FEATURE) or on
     * a fresh presenter.
     */
    fun setFeatureIndex(featureIndex: Int) {
        if (mode == ScreenMode.FEATURE) {
            this.featureIndex = featureIndex
        }
    }

    /**
     * The first floor-plan image stored for this draft, as a detached copy, or null when there is
     * none.
     */
    private val floorPlan: AdImage?
        get() {
            val floorPlan = realm.where(AdImage::class.java)
                .equalTo("mAdvertId", draftItem.id)
                .equalTo("isFloorPlan", true)
                .findFirst()
            return if (floorPlan != null) realm.copyFromRealm(floorPlan) else null
        }

    /**
     * All non-floor-plan images of the draft, sorted by localOrder, detached from Realm and
     * wrapped for the photo row.
     */
    private val images: List<AdEditPhotoItem>
        get() {
            val query = realm.where(AdImage::class.java)
                .equalTo("mAdvertId", draftItem.id)
                .equalTo("isFloorPlan", false)
            query.sort("localOrder")
            val images = realm.copyFromRealm(query.findAll())
            val items: MutableList<AdEditPhotoItem> = ArrayList(images.size)
            for (image in images) {
                items.add(AdEditPhotoItem(image))
            }
            return items
        }
}
