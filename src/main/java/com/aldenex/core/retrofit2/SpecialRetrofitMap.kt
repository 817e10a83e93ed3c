package com.aldenex.core.retrofit2

import java.util.AbstractMap.SimpleImmutableEntry

/**
 * A @QueryMap that sends a parameter once per value: Retrofit walks the entries, and this map
 * lists one entry per (name, value) pair, so {"id": ["1", "2"]} becomes "id=1&id=2".
 */
class SpecialRetrofitMap(
    private val queryParams: Map<String, List<String>>,
) : AbstractMap<String, String>() {

    override val entries: Set<Map.Entry<String, String>>
        get() = queryParams.entries
            .flatMap { (name, values) -> values.map { SimpleImmutableEntry(name, it) } }
            .toCollection(LinkedHashSet())
}
