/*
 * Writes a SystemMessageNotifier straight into an AuthorActivity field, with no null check, so
 * whatever value is passed becomes the field's value.
 */
package tj.somon.somontj.ui.listing.author;

import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class AuthorActivity_MembersInjector {
  public static void injectSystemMessageNotifier(AuthorActivity instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }
}
