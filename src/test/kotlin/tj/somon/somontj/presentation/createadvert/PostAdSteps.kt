package tj.somon.somontj.presentation.createadvert

import androidx.fragment.app.Fragment
import tj.somon.somontj.awaitMain
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView
import tj.somon.somontj.realm.SafeRealm

/*
 * Test helpers for the post-an-advert steps: a step fragment injected by Hilt as the post-ad activity
 * injects it, and a Moxy view that records its calls.
 */

/** [fragment], injected by the fragment component of the post-ad activity (which is not created). */
fun <F : Fragment> injectedInPostAd(fragment: F): F {
    val component = EntryPoints.get(Robolectric.buildActivity(CreateNewAdActivity::class.java).get(),
        FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java).fragmentComponentBuilder().fragment(fragment).build()
    component.javaClass.methods.single { it.name == "inject" + fragment.javaClass.simpleName }.apply { isAccessible = true }.invoke(component, fragment)
    return fragment
}

/** Stores [draft] as the local draft the steps read and write, with an author as the rubric step gives it. */
fun saveDraft(draft: AdItem): AdItem = draft.also { d ->
    if (d.author == null) d.author = Author().apply { setName("Seller") }
    SafeRealm.get().realm().executeTransaction { it.copyToRealmOrUpdate(d) }
}

fun draft(id: Int): AdItem = SafeRealm.get().realm().where(AdItem::class.java).equalTo("id", id).findFirst()!!

/** Waits for this work (which may finish on the main thread) while the main looper turns. */
fun Completable.awaitOnMain() {
    var result: Result<Unit>? = null
    subscribe({ result = Result.success(Unit) }, { result = Result.failure(it) })
    awaitMain { result != null }
    result!!.getOrThrow()
}

/** The category tree and the cities, loaded into the local store as the app's start loads them. */
fun loadCatalogue(categories: CategoryInteractor, cities: CityInteractor) {
    categories.loadFullTree().awaitOnMain()
    cities.loadCities().awaitOnMain()
}

/** The calls a recording view got, by method name, with their arguments. */
class ViewCalls : ArrayList<Pair<String, List<Any?>>>() {
    /** The recording view, held here because Moxy holds its views weakly. */
    var view: Any? = null

    fun has(name: String) = any { it.first == name }
    fun arg(name: String, index: Int = 0) = last { it.first == name }.second[index]

    /** Runs the main looper until the view got one of [names]; the calls it got are in the timeout's message. */
    fun awaitAny(vararg names: String) = try {
        awaitMain { names.any { has(it) } }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("timed out waiting for ${names.toList()}; the view got ${map { it.first }}", e)
    }
}

/** Gives this step the draft [draftId] and the advert type [type], as the post-ad activity does, and attaches a [view] that records into [calls]. */
fun <V : IBaseAdView> BaseAdPresenter<V>.openStep(draftId: Int, type: AdType, view: Class<V>, calls: ViewCalls) {
    setDraftId(draftId)
    setAdType(type)
    attachView(recordingView(view, calls))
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
).also { calls.view = it }
