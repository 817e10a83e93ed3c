package tj.somon.somontj

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The host's stand-in for the Google map's renderer, which comes from Google Play services and draws with
 * GL, neither of which Robolectric has (the real fragment never reports its map ready here). As the real
 * fragment does once its renderer loaded, `getMapAsync` gets the maps factories ready and hands the
 * screen a map. That map draws nothing: markers keep their position, tag and z-index; every other call
 * answers with nothing (no value, 0, false, null, or another such object for an interface).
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

    private fun inert(type: Class<*>, marker: MarkerOptions? = null): Any {
        val kept = mutableMapOf<String, Any?>("zzj" to marker?.position, "zzi" to NO_TAG, "zzf" to marker?.zIndex)
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val returns = method.returnType
            when {
                method.name == "equals" && method.declaringClass == Any::class.java -> self === args[0]
                method.name == "hashCode" && args == null -> System.identityHashCode(self)
                method.name == "toString" && args == null -> "stand-in ${type.simpleName}"
                method.name == "addMarker" -> inert(returns, args[0] as MarkerOptions)
                // play-services-maps 20.1.0's marker delegate: zzw/zzj its position, zzz/zzi its tag, zzC/zzf its z-index.
                marker != null && method.name in SETTERS -> kept.put(SETTERS[method.name]!!, args[0])
                marker != null && method.name in kept -> kept[method.name]
                marker != null && method.name == "zzg" -> System.identityHashCode(self)
                marker != null && method.name == "zzE" -> self === args[0]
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

    private companion object {
        val SETTERS = mapOf("zzw" to "zzj", "zzz" to "zzi", "zzC" to "zzf")
        val NO_TAG: Any = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
    }
}
