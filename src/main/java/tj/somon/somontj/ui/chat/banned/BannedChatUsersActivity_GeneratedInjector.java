/*
 * Contract for a component that fills a BannedChatUsersActivity's injected fields.
 */
package tj.somon.somontj.ui.chat.banned;

public interface BannedChatUsersActivity_GeneratedInjector {

    void injectBannedChatUsersActivity(BannedChatUsersActivity bannedChatUsersActivity);


}
