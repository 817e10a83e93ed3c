package com.syverix.models.mappers

import com.google.gson.Gson
import com.syverix.models.data.FastFilterRemote
import com.syverix.models.domain.FilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A fast filter from the listing response: its type by key, blank bounds as unset, absent fields as defaults. */
class FastFilterMappingRuleTest {
    private fun map(json: String) = Gson().fromJson(json, FastFilterRemote::class.java).toDomain()

    @Test
    fun typeKeyValuesAndAbsentFieldsMapToTheDomainFilter() {
        // The blank lower bound becomes null and "500" is kept, so the bounds read [null, "500"].
        val range = map("""{"name":"Price","slug":"price","item_type":"choice_range","values":["","500"],"currency_first":true}""")
        assertEquals(FilterType.OPTIONS_RANGE, range.itemType)
        assertEquals(listOf(null, "500"), range.values)
        assertEquals(true, range.currencyFirst)

        // An item_type outside the known keys falls back to INPUT. With no values, choices, unit
        // or display flag given, the mapping yields two null bounds, an empty map, an empty unit
        // and false.
        val bare = map("""{"name":"Rooms","slug":"rooms","item_type":"unknown"}""")
        assertEquals(FilterType.INPUT, bare.itemType)
        assertEquals(listOf(null, null), bare.values)
        assertEquals(emptyMap<String, String>(), bare.choices)
        assertEquals("", bare.measureUnit)
        assertFalse(bare.isDisplayNameForValue)

        // An empty values array still gives a null lower and a null upper bound.
        assertEquals(listOf(null, null), map("""{"name":"Year","slug":"year","item_type":"text_range","values":[]}""").values)
        assertEquals(FilterType.MULTIPLE_CHOICE, map("""{"name":"Make","slug":"make","item_type":"multiselect"}""").itemType)
    }
}
