/*
 * Adapts a Kotlin function to a lifecycle Observer that forwards each changed value to it, with
 * equality and hashing taken from the wrapped function.
 */
package tj.somon.somontj.ui.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AdActivityObserver(private val function: (kotlin.Any?) -> kotlin.Unit) : androidx.lifecycle.Observer<kotlin.Any?>, FunctionAdapter {
    override fun onChanged(value: kotlin.Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        // Two adapters around the same function are equal, which matches hashCode below.
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
