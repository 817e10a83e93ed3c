/*
 * Assigns an event tracker and an author navigator to a MapAdvertBottomSheetFragment. Each has its
 * own static method that writes its field directly, without any check.
 */
package tj.somon.somontj.ui.listing;

import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class MapAdvertBottomSheetFragment_MembersInjector {
  public static void injectEventTracker(MapAdvertBottomSheetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAuthorNavigator(MapAdvertBottomSheetFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }
}
