/*
 * Defines the contract for the final step of the advert form. It has a presenter type with no
 * members beyond the base presenter, and a view whose calls add editable or read-only components,
 * bind phone and geo data, show validation errors and open other screens. The presenter never
 * talks to a screen directly. AdFinalStepContractViewState implements this view, queues each call
 * and hands it to whatever screen is attached.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.viewstate.strategy.alias.OneExecution

import org.json.JSONObject

import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PhoneType
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView
import tj.somon.somontj.ui.geopoint.GeoPoint

interface AdFinalStepContract {

    /**
     * Declares nothing itself, so any presenter for this step needs only the members of
     * IAdBasePresenter.
     */
    interface Presenter : IAdBasePresenter

    /**
     * Placed on the interface, the one-execution alias sets the strategy for the methods declared
     * here. This matches the OneExecutionStateStrategy class that each command in the view state
     * names: a call is delivered once and is not replayed on later attaches.
     */
    @OneExecution
    interface View : IBaseAdView {

        fun openGeo(draftItem: AdItem)

        fun clearComponents()

        /**
         * Overloaded on the title type alone, Int here and String in the next method; the view
         * state gives each overload its own command class so that a replay calls the right one.
         */
        fun addEditComponent(title: Int, value: String?, key: FieldKey)

        fun addEditComponent(title: String, value: String?, key: FieldKey)

        fun addVideoComponent(key: FieldKey, cloudinaryVideo: CloudinaryVideo?)

        fun openSuccessScreen(draftItemId: Int)

        fun addReferenceLinkComponent(article: String?, itemLink: String?, showItemLink: Boolean)

        fun addDescriptionComponent(desc: String?)

        fun addVirtualTourComponent(link: String?)

        fun addFeatureActiveComponent(description: AdAttributeDescription, value: String?, useMultiLine: Boolean)

        fun showEmptyEmailError(error: String)

        fun openGeoCoderScreen(
            draftItem: AdItem,
            geoPoint: GeoPoint,
            coordinates: Coordinates
        )

        fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean)

        /**
         * Unlike validateFeatureErrors, which checks errors against attribute descriptions keyed
         * by string, this variant takes the screen mode the errors belong to.
         */
        fun validateErrors(errorJson: JSONObject, mode: ScreenMode)

        fun addEditPhotoComponent(key: FieldKey, images: List<AdEditPhotoItem>)

        fun addGeoActiveComponent(title: String, geoPoint: GeoPoint?)

        fun addEditVinComponent(key: FieldKey, vins: List<Vin>)

        fun addEditDeliveryComponent(isChecked: Boolean)

        fun bindPhone(phone: String, phoneType: PhoneType)

        fun bindGeoData(geoPoint: GeoPoint)

        fun addFeatureEditComponent(title: String, value: String?, key: FieldKey, attrKey: String)

        fun addMapContactComponent(pageInfo: MapContactPageInfo)

        fun disableActivePrice(disable: Boolean)

        fun saveCurrentMode(mode: ScreenMode, featureIndex: Int)

        fun showChoosePhonesDialog(phones: Array<String>, phoneType: PhoneType)

        fun addTitleDescriptionComponent(title: String?, titleMaxLength: Int, description: String?, isAutoTitle: Boolean)

        fun openScreenInEditMode(draftItemId: Int, type: AdType, key: FieldKey)

        fun addFloorPlanComponent(key: FieldKey, floorPlan: AdImage?)

        fun showNextActionButton(showBtn: Boolean)

        fun addDeliveryComponent(isChecked: Boolean)

        fun addActiveSingleChooseList(description: AdAttributeDescription, items: List<StringValue>)

        fun fillMultipleChooseList(description: AdAttributeDescription, items: List<StringValue>)

        fun addPriceComponent(price: Price, types: List<PriceAttributeType>)

        fun validateFeatureErrors(errorJson: JSONObject, availableAttributes: Map<String, AdAttributeDescription>)
    }
}
