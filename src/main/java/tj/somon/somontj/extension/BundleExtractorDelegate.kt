/*
 * A property delegate that computes its value from the owner on the first read and caches it. A
 * write replaces the cache, so later reads return the written value without running the
 * initializer.
 */
package tj.somon.somontj.extension

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<in R, T>(
    private val initializer: (R) -> T
) : ReadWriteProperty<R, T> {

    /**
     * A private marker, so a cached null still counts as loaded and is not computed again.
     */
    private object EMPTY

    private var value: Any? = EMPTY

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == EMPTY) {
            value = initializer(thisRef)
        }
        return value as T
    }
}
