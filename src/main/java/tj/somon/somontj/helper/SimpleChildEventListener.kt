/*
 * Implements all five ChildEventListener callbacks with empty bodies; the class is open, so
 * subclasses can override any subset of them.
 */
package tj.somon.somontj.helper

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

/**
 * A ChildEventListener that does nothing, so callers override only the events they need.
 */
open class SimpleChildEventListener : ChildEventListener {

    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
    }

    /**
     * A cancelled listener, such as one denied read access, is silently ignored unless a subclass
     * overrides this.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
