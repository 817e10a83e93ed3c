/*
 * Static helpers that write a FeedbackManager and a PersonalAdCardViewModel.Factory into the
 * matching fields of a PersonalAdCardFragment, one field per call, storing each value as given
 * with no null check.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager;

public final class PersonalAdCardFragment_MembersInjector {
  public static void injectFeedbackManager(PersonalAdCardFragment instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectFactory(PersonalAdCardFragment instance,
      PersonalAdCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}
