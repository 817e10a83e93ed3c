package tj.somon.somontj.utils

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import tj.somon.somontj.model.system.PrefManager

/**
 * Looks up the chat store for the signed-in user.
 */
class ChatFactory(private val prefManager: PrefManager) {

    /**
     * True when the chat about the advert between this customer and the seller holds messages
     * (messages/{advertId}/{customerId}/{sellerId}). Signed out, or when the store can't be read,
     * it is false.
     */
    suspend fun hasMessages(advertId: String, customerId: String, sellerId: String): Boolean {
        if (!prefManager.isSingIn) return false
        val ref = FirebaseDatabase.getInstance().reference
            .child("messages")
            .child(advertId)
            .child(customerId)
            .child(sellerId)
        return suspendCancellableCoroutine { continuation ->
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    continuation.resume(snapshot.exists())
                }

                override fun onCancelled(error: DatabaseError) {
                    continuation.resume(false)
                }
            })
        }
    }
}
