/*
 * Shows the current profile's banned chat users, read from the Firebase Realtime Database path
 * bannedUsers/<profile id>, and lifts a ban when a row is tapped. onCreate sets up the list. If no
 * Firebase user is signed in, it first signs in with a custom token from ChatTokenRetriever;
 * otherwise it calls setupAdapter directly. setupAdapter attaches a child listener that adds and
 * removes rows. onStop detaches that listener and clears the list, and onStart rebuilds the
 * subscription once the reference exists, so the rows are reloaded from scratch on each start.
 */
package tj.somon.somontj.ui.chat.banned;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import javax.inject.Inject;

import net.syverix.jacars.R;

import timber.log.Timber;

import tj.somon.somontj.databinding.ActivityBannedChatUsersBinding;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.ChatTokenRetriever;
import tj.somon.somontj.utils.Networks;

public class BannedChatUsersActivity extends Hilt_BannedChatUsersActivity {

   /**
    * Null until the first subscription, and kept across stops so onStart knows whether to
    * subscribe again.
    */
   private DatabaseReference mBannedUsersRef;
   /**
    * Non-null only while attached. It is set back to null on detach, so a second
    * disableBanListSubscription call does not remove it again.
    */
   private       ChildEventListener mBannedUsersRefChildListener;
   @Inject
   CommonRepository commonRepository;

   // UI
   private ActivityBannedChatUsersBinding binding;

   /**
    * Profile id read once in onCreate and reused by onStart to rebuild the path.
    */
   private int  mUserId;

   // view
   private GroupieAdapter groupAdapter     = new GroupieAdapter();

   @Override
   protected void onCreate(final Bundle aSavedInstanceState) {
      super.onCreate(aSavedInstanceState);

      binding = ActivityBannedChatUsersBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      binding.tvToolbarTitle.setText(R.string.banned_users_title);
      binding.toolbar.setNavigationOnClickListener(view -> finish());

      // Tapping only deletes the database child; the row disappears later through onChildRemoved.
      // mBannedUsersRef is non-null here because rows are only added by the listener it carries.
      groupAdapter.setOnItemClickListener((item, view) -> {
         if (item instanceof  BannedUserItemNew) {
            final String userId = ((BannedUserItemNew) item).getUserId();
            mBannedUsersRef.child(userId)
               .removeValue((e, reference) -> {
                  if (e != null) {
                     Timber.e("Unable to remove banned user %s. Error: %s", userId, e);
                     Networks.finishIfChatTokenInvalidated(e, this);
                  } else {
                     Timber.v("Removed banned user %s", userId);
                  }
               });
         }
      });
      binding.rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      binding.rvUsers.setAdapter(groupAdapter);

      mUserId = AppSettings.getProfileId();
      // With no signed-in Firebase user, a chat token is fetched first. Sign-in is asynchronous,
      // so the list is set up only in its completion callback.
      if (FirebaseAuth.getInstance().getCurrentUser() == null) {
         new ChatTokenRetriever(commonRepository) {
            @Override
            public void onChatTokenSaved(@NonNull final String aChatToken) {
               FirebaseAuth.getInstance().signInWithCustomToken(aChatToken)
                  .addOnCompleteListener(aTask -> {
                     if (aTask.isSuccessful()) {
                        Timber.w("Firebase auth succcessfully");
                        // This can run after the activity was stopped or destroyed; setupAdapter
                        // checks both states.
                        setupAdapter(mUserId);
                     } else {
                        Timber.w("Firebase auth failed: %s", aTask.getException());
                        Toast.makeText(BannedChatUsersActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        // On a failed sign-in the list is never subscribed.
                        BannedChatUsersActivity.this.finishOrLogout();
                     }
                  });
            }
         }.start();
      } else {
         setupAdapter(mUserId);
      }
   }

   @Override
   protected void onStart() {
      super.onStart();
      // A null reference means sign-in has not finished yet, so its callback does the first
      // subscription instead. Detaching first keeps one listener and avoids duplicate rows when
      // the children are replayed.
      if (mBannedUsersRef != null) {
         disableBanListSubscription();
         enableBanListSubscription(mUserId);
      }
   }

   @Override
   protected void onStop() {
      // Detaches before super.onStop, so no rows arrive while stopped.
      disableBanListSubscription();
      super.onStop();
   }

   private void setupAdapter(final int aUserId) {
      Timber.v("ChatRoomsActivity::setupAdapter userId=%d", aUserId);
      // A late sign-in callback must not attach a listener to a destroyed activity.
      if (getLifecycle().getCurrentState().equals(Lifecycle.State.DESTROYED)) {
         Timber.i("ChatRooms: skip setup adapter because activity is destroyed");
         return;
      }

      enableBanListSubscription(aUserId);
      // When not started (e.g. stopped during sign-in), only the reference is kept so that
      // onStart subscribes; otherwise the listener could outlive a later destroy.
      if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
         disableBanListSubscription();
      }
   }

   private void enableBanListSubscription(final int aUserId) {
      // Rebuilt on every call. For example, profile id 42 gives bannedUsers/42.
      mBannedUsersRef = FirebaseDatabase.getInstance()
         .getReference()
         .child("bannedUsers")
         .child(Integer.toString(aUserId));
      // Added and removed children update the list. Changed or moved children are ignored, so a
      // renamed user keeps the old name until the next resubscribe.
      mBannedUsersRefChildListener = new ChildEventListener() {
         @Override
         public void onChildAdded(@NonNull final DataSnapshot aDataSnapshot, final String aS) {
            BannedChatUsersActivity.this.addUser(aDataSnapshot);
         }

         @Override
         public void onChildChanged(@NonNull final DataSnapshot aDataSnapshot, final String aS) {
            // DO NOTHING
         }

         @Override
         public void onChildRemoved(@NonNull final DataSnapshot aDataSnapshot) {
            BannedChatUsersActivity.this.removeUser(aDataSnapshot);
         }

         @Override
         public void onChildMoved(@NonNull final DataSnapshot aDataSnapshot, final String aS) {
            //DO NOTHING
         }

         @Override
         public void onCancelled(@NonNull final DatabaseError aDatabaseError) {
            // A cancelled listener passes the error and this activity to
            // Networks.finishIfChatTokenInvalidated.
            Networks.finishIfChatTokenInvalidated(aDatabaseError, BannedChatUsersActivity.this);
         }
      };
      mBannedUsersRef.addChildEventListener(mBannedUsersRefChildListener);
   }

   /**
    * Linear scan that removes the first row whose user id equals the snapshot key. A null key or
    * no match leaves the list unchanged.
    */
   private void removeUser(final DataSnapshot aDataSnapshot) {
      String key = aDataSnapshot.getKey();
      // find the shown row of this user and drop it
      for (int i = 0; i < groupAdapter.getItemCount(); i++) {
         Item item = groupAdapter.getItem(i);
         if (item instanceof BannedUserItemNew && key != null && key.equals(((BannedUserItemNew) item).getUserId())) {
            groupAdapter.remove(item);
            return;
         }
      }
   }

   private void addUser(final DataSnapshot aDataSnapshot) {
      String key = aDataSnapshot.getKey();
      // The name is null when the child has no name entry, and the row is still added.
      String value = aDataSnapshot.child("name").getValue(String.class);
        BannedUserItemNew buin = new BannedUserItemNew(value, key);
      groupAdapter.add(buin);
   }

   // keeps the reference so that onStart can subscribe again
   private void disableBanListSubscription() {
      // The list is cleared even when nothing was attached, and the reference itself is left in
      // place.
      groupAdapter.clear();
      if (mBannedUsersRef != null) {
         if (mBannedUsersRefChildListener != null) {
            mBannedUsersRef.removeEventListener(mBannedUsersRefChildListener);
            mBannedUsersRefChildListener = null;
         }
      }
   }
}
