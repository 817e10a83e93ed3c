/*
 * Converts location selections between forms. A city-to-districts map becomes display text, and
 * AdCity lists or city-to-district multimaps become separate arrays of city ids and district ids,
 * with -1 used as an "all" marker. Arrays grow through Guava's Ints.concat, so each appended id
 * allocates a fresh copy.
 */
package tj.somon.somontj.realm

import android.text.TextUtils
import com.google.common.collect.HashMultimap
import com.google.common.primitives.Ints
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.ui.filter.AdCity

@Suppress("UnstableApiUsage")
object Cities {

    /**
     * Cities with no districts contribute their own names, and the other cities contribute only
     * their district names, with cities listed first. Example: {A: [], B: [d1, d2], C: []} gives
     * "A, C, d1, d2".
     */
    fun toWordy(citiesMap: Map<City, List<District>>): String {
        if (citiesMap.isEmpty()) return ""
        val allWhichOnly = mutableListOf<City>()
        val districts = mutableListOf<District>()
        citiesMap.forEach { (city, citiesDistricts) ->
            if (citiesDistricts.isEmpty()) {
                allWhichOnly.add(city)
            } else {
                districts.addAll(citiesDistricts)
            }
        }

        val citiesText = StringBuilder()
        allWhichOnly.forEach {
            if (citiesText.isNotEmpty()) {
                citiesText.append(", ")
            }
            citiesText.append(it.name)
        }
        val districtsText =
            TextUtils.join(", ", districts.map { it.name })
        // The joining comma is added only when both parts are non-empty, so the text never starts
        // or ends with a separator.
        if (citiesText.isNotEmpty() && districtsText.isNotEmpty()) {
            citiesText.append(", ")
        }
        citiesText.append(districtsText)
        return citiesText.toString()
    }

    @JvmStatic
    fun toIdCitiesWithoutDistricts(cities: List<AdCity>?): IntArray? {
        cities ?: return null
        var result = IntArray(0)
        for (city in cities) {
            val districts = city.getDistricts()
            if (districts == null || districts.isEmpty()) {
                // -1 marks an "all" selection
                if (city.getCityId() == -1) {
                    return null
                } else {
                    result = concat(result, city.getCityId())
                }
            }
        }
        return result
    }

    @JvmStatic
    fun toIdDistricts(cities: List<AdCity>): IntArray {
        var result = IntArray(0)
        for (city in cities) {
            val districts = city.getDistricts()
            if (districts == null || districts.isEmpty()) {
                continue
            }
            result = Ints.concat(result, districts)
        }
        return result
    }

    @JvmStatic
    fun getSelectedCityIds(aInstance: HashMultimap<Int, Int>): IntArray {
        var result = IntArray(0)
        for ((key, value) in aInstance.asMap()) {
            if (key == -1) {
                continue
            }
            if (value == null || value.isEmpty()) {
                result = concat(result, key!!)
            } else {
                for (districtId in value) {
                    if (districtId == -1) {
                        result = concat(result, key!!)
                        break
                    }
                }
            }
        }
        return result
    }

    @JvmStatic
    fun getSelectedDistrictIds(aInstance: HashMultimap<Int, Int>): IntArray {
        var result = IntArray(0)
        for ((_, value) in aInstance.asMap()) {
            if (value == null || value.isEmpty()) {
                continue
            }
            for (districtId in value) {
                if (districtId == -1) continue
                result = concat(result, districtId!!)
            }
        }
        return result
    }

    private fun concat(aIds: IntArray, aVal: Int): IntArray = Ints.concat(aIds, intArrayOf(aVal))
}
