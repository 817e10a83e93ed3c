/*
 * Tracks whether a user is online and publishes the result through `presence`, which starts as not
 * present. An auth listener subscribes to the user's `lastActivity` node in the Realtime Database,
 * but only when someone is signed in non-anonymously. Each timestamp change runs a checker on the
 * main-thread handler that compares server time with that timestamp. A fresh timestamp marks the
 * user present and schedules a recheck every three minutes. A stale or missing timestamp marks the
 * user not present and re-registers the auth listener three minutes later, which rebuilds the
 * subscription.
 */
package tj.somon.somontj.presence

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syverix.core.network.providers.ServerTimeProvider

import java.util.concurrent.TimeUnit

import timber.log.Timber

class UserPresenceViewModel(
    private val userId: Int,
    private val serverTimeProvider: ServerTimeProvider,
) : ViewModel() {

    /**
     * `modelClass` is ignored and this view model is always created, so the unchecked cast only
     * holds when this class is requested.
     */
    class Factory(
        private val mUserId: Int,
        private val serverTimeProvider: ServerTimeProvider,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            UserPresenceViewModel(mUserId, serverTimeProvider) as T
    }

    /**
     * Non-null only while a subscription is active.
     */
    private var mRef: DatabaseReference? = null
    /**
     * Milliseconds read from the database node; null when the node has no value.
     */
    private var mLastPresenceTimestamp: Long? = null
    val presence: MutableLiveData<UserPresence> = MutableLiveData()

    private val mPresenceTimeoutCheck = PresenceTimeoutChecker()
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Both states are built once and the same instances are posted again and again.
     */
    private val mPresent = UserPresence().apply {
        userId = this@UserPresenceViewModel.userId
        presence = true
    }
    private val mNotPresent = UserPresence().apply {
        userId = this@UserPresenceViewModel.userId
        presence = false
    }
    private val firebaseAuthListener = FirebaseAuth.AuthStateListener {
        val user = it.currentUser
        // Any existing subscription is dropped first, so repeated auth callbacks never stack
        // listeners on the node.
        unsubscribeFromPresenceChanges()
        if (user == null || user.isAnonymous) {
            Timber.v("Presence: auth state = not authorized")
            presence.postValue(mNotPresent)
            return@AuthStateListener
        }
        Timber.v("Presence: auth state = authorized")
        subscribeToPresenceChanges()
    }
    private val lastActivityValueListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            Timber.v("Presence: handling change...")
            mLastPresenceTimestamp = snapshot.getValue(Long::class.java)
            if (mLastPresenceTimestamp != null) {
                // Removing before posting keeps a single checker chain alive, so a burst of
                // updates does not multiply the three-minute rechecks.
                mHandler.removeCallbacks(mPresenceTimeoutCheck)
                mHandler.post(mPresenceTimeoutCheck)
            } else {
                // With no timestamp yet, the subscription is rebuilt after three minutes.
                mHandler.postDelayed(
                    {
                        unsubscribeFromPresenceChanges()
                        subscribeToPresenceChanges()
                    },
                    getInnerUpdateTimeInMillis(),
                )
            }
        }

        // Only expired or invalid tokens change the state; other cancellations leave the last
        // posted value unchanged.
        override fun onCancelled(error: DatabaseError) {
            val databaseErrorCode = error.code

            @Suppress("MagicNumber")
            if (DatabaseError.EXPIRED_TOKEN == databaseErrorCode ||
                DatabaseError.INVALID_TOKEN == databaseErrorCode
            ) {
                presence.postValue(mNotPresent)
                @Suppress("MaxLineLength")
                Timber.e(
                    "Chat token is %s. Presence is not available",
                    if (DatabaseError.EXPIRED_TOKEN == databaseErrorCode) {
                        "expired"
                    } else {
                        "invalid"
                    },
                )
            }
        }
    }

    init {
        // `postValue` is used because the view model may be built off the main thread.
        presence.postValue(mNotPresent)
        FirebaseAuth.getInstance().addAuthStateListener(firebaseAuthListener)
    }

    override fun onCleared() {
        super.onCleared()
        FirebaseAuth.getInstance().removeAuthStateListener(firebaseAuthListener)
        unsubscribeFromPresenceChanges()
        // Clears pending checks and delayed resubscriptions, so nothing touches Firebase after the
        // view model is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun subscribeToPresenceChanges() {
        Timber.v("Presence: subscribeFromPresenceChanges")
        // For example, user 42 is watched at `lastActivity/42`.
        mRef = FirebaseDatabase.getInstance().reference
            .child("lastActivity")
            .child(userId.toString())
        mRef?.addValueEventListener(lastActivityValueListener)
    }

    private fun unsubscribeFromPresenceChanges() {
        Timber.v("Presence: unsubscribeFromPresenceChanges")
        mRef?.removeEventListener(lastActivityValueListener)
        mRef = null
    }

    /**
     * Firebase calls an auth listener with the current state when it is added, so removing and
     * re-adding it restarts the subscription through `firebaseAuthListener`.
     */
    private fun resubscribeFirebaseAuthListener() {
        mHandler.postDelayed(
            {
                FirebaseAuth.getInstance().removeAuthStateListener(firebaseAuthListener)
                FirebaseAuth.getInstance().addAuthStateListener(firebaseAuthListener)
            },
            getInnerUpdateTimeInMillis(),
        )
    }

    /**
     * Three minutes, that is 180000 ms, used for both rechecks and retries.
     */
    private fun getInnerUpdateTimeInMillis(): Long = TimeUnit.MINUTES.toMillis(3)

    /**
     * Worked example: now = 1000000 and then = 940000 gives 60 s. If that is below the maximum,
     * the user is present and another check runs in three minutes. A negative value means the
     * stored timestamp is ahead of server time and counts as expired. Whole seconds are truncated,
     * so a gap under 1000 ms gives 0 and takes the first branch. Rechecks keep running until the
     * gap reaches the maximum, unless a new timestamp resets the chain.
     */
    private inner class PresenceTimeoutChecker : Runnable {
        @SuppressWarnings("MaxLineLength")
        override fun run() {
            if (mLastPresenceTimestamp != null) {
                val nowInMillis = serverTimeProvider.now()
                val thenInMillis = mLastPresenceTimestamp!!
                val seconds = TimeUnit.MILLISECONDS.toSeconds(nowInMillis - thenInMillis)
                if (seconds == 0L) {
                    mHandler.postDelayed(this, getInnerUpdateTimeInMillis())
                    presence.postValue(mPresent)
                } else if (seconds < 0 || seconds >= UserPresence.PRESENCE_MAX_DURATION_IN_SECONDS) {
                    Timber.d("Presence: expired (%d)", seconds)
                    presence.postValue(mNotPresent)
                    resubscribeFirebaseAuthListener()
                } else {
                    Timber.d("Presence: seconds=%d", seconds)
                    mHandler.postDelayed(this, getInnerUpdateTimeInMillis())
                    presence.postValue(mPresent)
                }
            } else {
                Timber.d("Presence: no")
                presence.postValue(mNotPresent)
                resubscribeFirebaseAuthListener()
            }
        }
    }
}
