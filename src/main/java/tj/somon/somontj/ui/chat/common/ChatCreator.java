/*
 * Opens a conversation about an advert by writing two chat rooms to Firebase Realtime Database
 * under "chats": one under the buyer's profile id and one under the advert author's id, each at
 * its own new push key. createChat writes the seller room first, then the buyer room, and returns
 * the buyer room. Neither write is awaited, so the returned room may not be stored yet, and a
 * failed write only reaches the log.
 */
package tj.somon.somontj.ui.chat.common;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import timber.log.Timber;

import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.AuthorExtKt;
import tj.somon.somontj.model.chat.ChatAdvert;
import tj.somon.somontj.model.chat.ChatRoom;
import tj.somon.somontj.model.chat.ChatUser;
import tj.somon.somontj.ui.detail.CustomerChatOpener;

public final class ChatCreator {

    @NonNull
    public static ChatRoom createChat(@NonNull Profile aUser, @NonNull AdItem aAdItem) {
        Timber.v("%s createChat for userId=%d", CustomerChatOpener.class.getSimpleName(), aUser.getId());

        // The seller gets a room too, so both sides see the conversation
        createSellerChat(aUser, aAdItem);

        return createCustomerChat(aUser, aAdItem);
    }

    @NonNull
    private static ChatRoom createCustomerChat(
            @NonNull Profile aUser,
            @NonNull AdItem adItem
    ) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // Rooms are grouped by owner id; for example, buyer 42 gets a room at chats/42/<new key>.
        DatabaseReference userChatsRef = reference.child("chats").child(String.valueOf(aUser.getId()));

        // push() makes a new unique child key on every call, so each call creates a separate room,
        // and the buyer's and seller's rooms for one conversation get different keys.
        DatabaseReference chatReference = userChatsRef.push();

        // In the buyer's room the other party is the advert author, named by the title taken from
        // the author object.
        ChatUser chatUser = new ChatUser(adItem.getAuthorId(),  AuthorExtKt.getTitle(adItem.getAuthor()));

        String key = chatReference.getKey();

        // A null key becomes an empty id. The author goes in the fourth argument and the third
        // stays null, which is the reverse of the seller room.
        ChatRoom chatRoom = new ChatRoom(key != null ? key : "", new ChatAdvert(adItem.getId(), adItem.getTitle(), adItem.getMainImageUrl(), adItem.getSlug()), null, chatUser, false);
        chatRoom.getAdvert().getSlug();

        // The write is asynchronous. The listener runs later and only logs, so the caller never
        // learns about a failure.
        chatReference.setValue(chatRoom, (error, ref) -> {
            if (error != null) {
                Timber.w(error.toException(), "Create customer chat failure: %s", error.getMessage());
            } else {
                Timber.v("Created customer chat");
            }
        });

        // Returned right away with the same values that were sent for writing.
        return chatRoom;
    }

    private static void createSellerChat(@NonNull Profile aUser, @NonNull AdItem adItem) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // Same layout as the buyer side but under the advert author's id; for example, author 7
        // gives chats/7/<new key>.
        DatabaseReference userChatsRef = reference.child("chats").child(String.valueOf(adItem.getAuthorId()));

        DatabaseReference chatReference = userChatsRef.push();

        // The buyer, identified by profile id and name, is the other party in the seller's room.
        ChatUser chatUser = new ChatUser(aUser.getId(), aUser.getName());

        String key = chatReference.getKey();
        ChatRoom chatRoom = new ChatRoom(key != null ? key : "", new ChatAdvert(adItem.getId(), adItem.getTitle(), adItem.getMainImageUrl(), adItem.getSlug()), chatUser, null, false);
        chatRoom.getAdvert().getSlug();

        chatReference.setValue(chatRoom, (error, ref) -> {
            if (error != null) {
                Timber.w(error.toException(), "Create seller chat failure: %s", error.getMessage());
            } else {
                Timber.v("Created seller chat");
            }
        });
    }
}
