/*
 * Exposes the app's Android resources through the ResourcesProvider contract. Strings, formatted
 * strings and integers are resolved on the injected Context, so that Context's language and
 * configuration decide the returned values.
 */
package tj.somon.somontj.model.system

import android.content.Context
import android.content.res.Resources
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import com.aldenex.ResourcesProvider
import javax.inject.Inject

class ResourceManager @Inject constructor(
    private val context: Context
) : ResourcesProvider {

    override fun resources(): Resources {
        return context.resources
    }

    override fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    override fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }

    override fun getInteger(@IntegerRes id: Int): Int {
        return resources().getInteger(id)
    }
}
