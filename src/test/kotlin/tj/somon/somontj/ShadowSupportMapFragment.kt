package tj.somon.somontj

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The host's stand-in for the Google map's renderer, which comes from Google Play services and draws with
 * GL, neither of which Robolectric has (the real fragment never reports its map ready here). As the real
 * fragment does once its renderer loaded, `getMapAsync` gets the maps factories ready and hands the
 * screen a map. That map draws nothing: every call answers with nothing (no value, 0, false, null, or
 * another such object for an interface). No marker of a similar deal can be placed while the deals'
 * location key is a placeholder (README), so markers keep nothing either.
 * Registered in robolectric.properties.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @RealObject
    private lateinit var fragment: SupportMapFragment

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java).forEach { factory ->
            factory.declaredMethods.single { Modifier.isStatic(it.modifiers) && it.returnType == Void.TYPE && it.parameterTypes.singleOrNull()?.isInterface == true }
                .let { it.invoke(null, inert(it.parameterTypes[0])) }
        }
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) callback.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java) as IGoogleMapDelegate))
        }
    }

    private fun inert(type: Class<*>): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val returns = method.returnType
            when {
                method.name == "equals" && method.declaringClass == Any::class.java -> self === args[0]
                method.name == "hashCode" && args == null -> System.identityHashCode(self)
                method.name == "toString" && args == null -> "stand-in ${type.simpleName}"
                returns == Boolean::class.java -> false
                returns == Int::class.java -> 0
                returns == Float::class.java -> 0f
                returns == Double::class.java -> 0.0
                returns == Long::class.java -> 0L
                returns.isInterface -> inert(returns)
                else -> null
            }
        }
}
