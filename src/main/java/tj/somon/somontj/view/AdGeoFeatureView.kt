/*
 * Shows an ad's location in a picker field and passes the picker's actions to an optional
 * listener. The view keeps its own GeoPoint. bindGeoData replaces that point only when given a
 * non-null one, and the clear action resets the same object in place. The action listener hands
 * the point to the callback, together with the city list.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import org.json.JSONObject
import tj.somon.somontj.databinding.AdGeoFeatureViewBinding
import tj.somon.somontj.model.advert.CityEditableItem
import tj.somon.somontj.ui.geopoint.GeoPoint
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView

class AdGeoFeatureView(context: Context) : BaseAdView(context) {
    private lateinit var binding: AdGeoFeatureViewBinding
    private val cityEditableItem = CityEditableItem()
    /**
     * Starts as an empty GeoPoint, so the picker and the callback get a non-null object even
     * before bindGeoData runs.
     */
    private var geoPoint: GeoPoint = GeoPoint()
    var callback: OnGeoFeatureListener? = null

    init {
        init()
    }

    private fun init() {
        binding = AdGeoFeatureViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.pickerGeoCoder.apply {
            setActionListener {
                callback?.geoCoderClicked(geoPoint, cityEditableItem.cities)
            }
            setOnClearActionListener {
                geoPoint.clear()
                // The cleared object is assigned back so that the picker gets the reset point
                // before the callback is told.
                value = geoPoint
                callback?.geoPointCleared()
            }
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            setRawInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
        }
    }

    fun bindTitle(title: String) {
        binding.pickerGeoCoder.setHint(title)
    }

    fun bindGeoData(geoPoint: GeoPoint?) {
        // A null argument keeps the current point, so the picker is refreshed with whatever was
        // bound or cleared last.
        if (geoPoint != null) {
            this.geoPoint = geoPoint
        }
        binding.pickerGeoCoder.value = this.geoPoint
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        val error = Views.getValidateErrorString("geometry", errorJson)
        binding.pickerGeoCoder.setError(error)
        // Returns true only when the geometry error string is non-empty; the error is passed to
        // the picker either way.
        return !TextUtils.isEmpty(error)
    }
}
