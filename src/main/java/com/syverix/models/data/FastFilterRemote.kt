/*
 * Holds one filter description as read from JSON by Gson. Each field is bound to its JSON key by
 * @SerializedName and can only be written inside the class, so values arrive through Gson's
 * reflective field access rather than through setters. name, slug and itemType are lateinit and
 * must be present in the payload, while the other six stay null when their key is missing. equals
 * and hashCode cover all nine fields, so two instances parsed from identical JSON compare equal
 * and hash alike.
 */
package com.syverix.models.data

import com.google.gson.annotations.SerializedName

class FastFilterRemote {

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("slug")
    lateinit var slug: String
        private set

    @SerializedName("item_type")
    lateinit var itemType: String
        private set

    @SerializedName("choices")
    var choices: Map<String, String>? = null
        private set

    @SerializedName("values")
    var values: List<String>? = null
        private set

    @SerializedName("verbose_values")
    var verboseValues: List<String>? = null
        private set

    @SerializedName("add_name_to_selected_value")
    var isDisplayNameForValue: Boolean? = null
        private set

    @SerializedName("measure_unit")
    var measureUnit: String? = null
        private set

    @SerializedName("currency_first")
    var currencyFirst: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FastFilterRemote) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (itemType != other.itemType) return false
        if (choices != other.choices) return false
        if (values != other.values) return false
        if (verboseValues != other.verboseValues) return false
        if (isDisplayNameForValue != other.isDisplayNameForValue) return false
        if (measureUnit != other.measureUnit) return false
        if (currencyFirst != other.currencyFirst) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual fold with a multiplier of 31, and a null optional field adds 0, so a
        // null list and an empty list still hash differently.
        var result = name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (choices?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (verboseValues?.hashCode() ?: 0)
        result = 31 * result + (isDisplayNameForValue?.hashCode() ?: 0)
        result = 31 * result + (measureUnit?.hashCode() ?: 0)
        result = 31 * result + (currencyFirst?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FastFilterRemote(name=$name, slug=$slug, itemType=$itemType, choices=$choices, values=$values, verboseValues=$verboseValues, isDisplayNameForValue=$isDisplayNameForValue, measureUnit=$measureUnit, currencyFirst=$currencyFirst)"
}
