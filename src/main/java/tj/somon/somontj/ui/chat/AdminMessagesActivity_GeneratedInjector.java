/*
 * Contract for a component that fills an AdminMessagesActivity's injected fields.
 */
package tj.somon.somontj.ui.chat;

public interface AdminMessagesActivity_GeneratedInjector {

    void injectAdminMessagesActivity(AdminMessagesActivity adminMessagesActivity);


}
