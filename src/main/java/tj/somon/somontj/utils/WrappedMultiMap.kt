package tj.somon.somontj.utils

import com.google.common.collect.Multimap

/**
 * A Map view of a Multimap for Retrofit's @QueryMap: its entries hold every key-value pair, so a
 * key with several values is sent once per value (city=1&city=2).
 */
class WrappedMultiMap(private val multimap: Multimap<String, String>) : AbstractMap<String, String>() {

    override val entries: Set<Map.Entry<String, String>>
        get() = LinkedHashSet(multimap.entries())
}
