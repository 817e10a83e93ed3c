/*
 * Models the filter screen as one sealed hierarchy: a lasting UiState snapshot plus one-shot
 * Effect events. UiState passes isSingleAction = false to BaseState, while every Effect keeps the
 * default true.
 */
package tj.somon.somontj.ui.filter.filterredesign

import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.base.BaseState
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.ui.filter.AdFilter

sealed class FiltersState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction) {

    /**
     * Defaults give an empty filter: categoryId -1, no name, blank price strings, orderKey
     * "newest", no attributes and a count of 0.
     */
    data class UiState(
        val categoryId: Int = -1,
        val categoryName: String? = null,
        val isJobRubric: Boolean = false,
        val isServiceRubric: Boolean = false,

        val locationDisplay: String? = null,

        val priceFrom: String = "",
        val priceTo: String = "",

        val orderKey: String = "newest",

        val isExchange: Boolean = false,
        val searchString: String = "",

        val attributes: List<AdAttributeDescription> = emptyList(),
        val attributeSelections: Map<String, List<String>> = emptyMap(),

        val adsCount: Int = 0,
        val isLoadingCount: Boolean = false,

        val hasValidationError: Boolean = false,
    ) : FiltersState(isSingleAction = false)

    sealed class Effect : FiltersState() {
        /**
         * As an object, every emission is the same instance, so two category-picker effects are
         * always equal.
         */
        object OpenCategoryPicker : Effect()
        data class OpenLocationPicker(
            val currentFilter: AdFilter,
        ) : Effect()
        data class OpenLocationList(
            val locationFilter: LocationFilterTable,
            val categoryId: Int,
        ) : Effect()
        data class CloseWithResult(
            val filter: AdFilter,
        ) : Effect()
        /**
         * Hand-written equals, hashCode and toString compare and print only message, giving this
         * plain class the value equality of the data classes beside it.
         */
        class ShowErrorMessage(val message: String) : Effect() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowErrorMessage) return false
                return message == other.message
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String = "ShowErrorMessage(message=$message)"
        }
    }
}
