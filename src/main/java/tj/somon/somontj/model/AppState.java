/*
 * Resets local user state on sign-out by clearing stored Realm data, the Firebase session and
 * in-memory caches, all in one static call.
 */
package tj.somon.somontj.model;

import com.google.firebase.auth.FirebaseAuth;
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager;

import io.realm.Realm;

import tj.somon.somontj.domain.profile.ProfileCache;
import tj.somon.somontj.favorite.Favorites;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.utils.AnalyticsUtils;
import tj.somon.somontj.utils.AppSettings;

public class AppState {

    /**
     * Deletes stored ads, lite ads and saved searches, signs out of Firebase, then clears login
     * preferences, analytics user data, the cached profile, favorites and the report token.
     */
    public static void logout(){



        // try-with-resources closes the Realm after the three deletions even if one throws, though
        // an exception there skips every later step.
        try (Realm realm = SafeRealm.get().realm()) {

            // Each model type is deleted in its own transaction, so a failure in a later one
            // leaves the earlier deletions committed.
            realm.beginTransaction();
            realm.where(AdItem.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            realm.beginTransaction();
            realm.where(LiteAd.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            realm.beginTransaction();
            realm.where(SavedSearchRealmModel.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        // Sign-out is called only when a user is currently signed in.
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseAuth.signOut();
        }

        AppSettings.clearLoginPreferences();
        AnalyticsUtils.updateUserLogData(null, null);
        ProfileCache.getInstance().setProfile(null);

        Favorites.clear();
        HomeEvaluationReportTokenManager.Companion.clear();
    }
}
