package tj.somon.somontj

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import stubs.backend.BackendServer
import stubs.backend.User
import tj.somon.somontj.utils.AppSettings

/*
 * Test helpers for the wallet and chat jobs: the app signed in against the backend stand-in, and
 * views and flows that record what they are handed.
 */

/** Points the app's server setting at this server and signs [phone] in, as the login screens do. */
fun BackendServer.signIn(phone: String): User {
    trustItself()
    AppSettings.storeAntiblockServer(address)
    AppSettings.loginPref.edit().putString(AppSettings.KEY_TOKEN, store.login(phone)).commit()
    return store.users.values.first { it.phone == phone }.also { AppSettings.setProfileId(it.id) }
}

/** The calls a recording view got, by method name, with their arguments. */
class Calls : ArrayList<Pair<String, List<Any?>>>() {
    /** The recording view, held here because Moxy holds its views weakly. */
    var view: Any? = null

    fun has(name: String) = any { it.first == name }
    fun arg(name: String) = last { it.first == name }.second[0]
}

/** A Moxy view of [type] that records each call into [calls]. */
fun <V> recordingView(type: Class<V>, calls: Calls): V = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> type.simpleName
            else -> null.also { calls += method.name to args.orEmpty().toList() }
        }
    },
).also { calls.view = it }

/** Collects [this] flow on the main thread into [into]; cancel the job when the test ends. */
fun <T> Flow<T>.recordOnMain(into: MutableList<T>): Job = CoroutineScope(Dispatchers.Main).launch { collect { into += it } }

/** The value at this place in the chat store, read as the app reads it (on the main thread). */
fun Query.snapshot(): DataSnapshot {
    var result: DataSnapshot? = null
    addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            result = snapshot
        }

        override fun onCancelled(error: DatabaseError) = throw error.toException()
    })
    awaitMain { result != null }
    return result!!
}
