/*
 * Records when a signed-in, non-anonymous user was last active, writing a server timestamp under
 * the user's id in the "lastActivity" node of Firebase Realtime Database. The no-argument overload
 * reads the id from app settings. Instances are plain value holders compared by id and presence
 * flag.
 */
package tj.somon.somontj.presence;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import tj.somon.somontj.utils.AppSettings;

public class UserPresence {

    /** A user whose last activity is older than this is shown offline. */
    public static final long PRESENCE_MAX_DURATION_IN_SECONDS = 5 * 60;

    public int userId;
    public boolean presence;

    public static void update(int aUserId) {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Signed-out and anonymous sessions skip the write and only log a warning.
        if ((user != null) && !user.isAnonymous()) {
            // updateChildren changes only the listed key, so other users' entries under the node
            // stay untouched.
            final DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("lastActivity");
            final Map<String, Object> map = new HashMap<>();
            // The server replaces TIMESTAMP with its own clock, so device clock errors do not
            // affect the stored time.
            map.put(String.valueOf(aUserId), ServerValue.TIMESTAMP);
            // The callback runs later; a failure is only logged and never retried.
            reference.updateChildren(map, (error, ref) -> {
                if (error != null) {
                    Timber.e(error.getMessage());
                } else {
                    Timber.v("Presence: user %d updated", aUserId);
                }
            });
        } else {
            Timber.w("Unable to update user presence: user is %s", user == null ? "null" : "anonymous");
        }
    }

    public static void update() {
        update(AppSettings.getProfileId());
    }

    @Override
    public int hashCode() {
        // Example: userId 7, presence true gives 31*7+1 = 218.
        int result = userId;
        result = 31 * result + (presence ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) {
            return true;
        }
        if ((aO == null) || (getClass() != aO.getClass())) {
            return false;
        }

        final UserPresence presence1 = (UserPresence) aO;

        if (userId != presence1.userId) {
            return false;
        }
        return presence == presence1.presence;
    }

    @Override
    public String toString() {
        return "UserPresence{" +
                "userId=" + userId +
                ", presence=" + presence +
                '}';
    }
}
