package tj.somon.somontj.presentation.createadvert

import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.User
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.utils.AppSettings

/*
 * Test helpers for the post-an-advert steps: the app signed in against the backend stand-in, a step
 * fragment injected by Hilt as the post-ad activity injects it, and a Moxy view that records its calls.
 */

/** Points the app's server setting at this server and signs [phone] in, as the login screens do. */
fun BackendServer.signInApp(phone: String): User {
    trustItself()
    AppSettings.storeAntiblockServer(address)
    AppSettings.loginPref.edit().putString(AppSettings.KEY_TOKEN, store.login(phone)).commit()
    return store.users.values.first { it.phone == phone }.also { AppSettings.setProfileId(it.id) }
}

/** [fragment], injected by the fragment component of the post-ad activity (which is not created). */
fun <F : Fragment> injectedInPostAd(fragment: F): F {
    val component = EntryPoints.get(Robolectric.buildActivity(CreateNewAdActivity::class.java).get(),
        FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java).fragmentComponentBuilder().fragment(fragment).build()
    component.javaClass.methods.single { it.name == "inject" + fragment.javaClass.simpleName }.apply { isAccessible = true }.invoke(component, fragment)
    return fragment
}

/** Stores [draft] as the local draft the steps read and write. */
fun saveDraft(draft: AdItem): AdItem = draft.also { d -> SafeRealm.get().realm().executeTransaction { it.copyToRealmOrUpdate(d) } }

fun draft(id: Int): AdItem = SafeRealm.get().realm().where(AdItem::class.java).equalTo("id", id).findFirst()!!

/** The calls a recording view got, by method name, with their arguments. */
class ViewCalls : ArrayList<Pair<String, List<Any?>>>() {
    fun has(name: String) = any { it.first == name }
    fun arg(name: String, index: Int = 0) = last { it.first == name }.second[index]
}

/** A Moxy view of [type] that records each call into [calls]. */
fun <V> recordingView(type: Class<V>, calls: ViewCalls): V = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> type.simpleName
            else -> {
                calls += method.name to args.orEmpty().toList()
                if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        }
    },
)
