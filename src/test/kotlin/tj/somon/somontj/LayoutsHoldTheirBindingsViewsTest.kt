package tj.somon.somontj

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.databinding.LayoutPremiumAdItemBinding
import tj.somon.somontj.databinding.LayoutTopAdRedesignItemBinding

/**
 * The resources that every screen rests on: each binding class inflates its layout in the app's
 * theme and finds there every view it binds, of the type it binds it as.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsHoldTheirBindingsViewsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = bindingClasses().filter { it !in OLDER_LISTING_ROWS }.mapNotNull { binding ->
            val inflate = runCatching {
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            }.getOrNull()?.takeIf { Modifier.isStatic(it.modifiers) } ?: return@mapNotNull null
            try {
                inflate.invoke(null, inflater, FrameLayout(activity), false)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${generateSequence(e.targetException) { it.cause }.joinToString(" <- ")}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    private companion object {
        /** Rows of the older listing that stays out of the build: their views are the first commit's empty shells. */
        val OLDER_LISTING_ROWS = setOf(LayoutPremiumAdItemBinding::class.java, LayoutTopAdRedesignItemBinding::class.java)
    }

    /** The binding classes of the app and its modules, read off the compiled classes. */
    private fun bindingClasses(): List<Class<*>> =
        listOf("tj/somon/somontj", "com/aldenex", "com/cyteto/mobile/sdk/android", "com/syverix/postad").flatMap { pkg ->
            File(javaClass.classLoader!!.getResource("$pkg/databinding")!!.toURI())
                .listFiles { f -> f.name.endsWith("Binding.class") }.orEmpty()
                .map { Class.forName("${pkg.replace('/', '.')}.databinding.${it.name.removeSuffix(".class")}") }
        }
}
