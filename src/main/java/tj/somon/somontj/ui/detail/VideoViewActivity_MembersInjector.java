/*
 * Gives a VideoViewActivity its EventTracker by assigning the package-visible field directly,
 * without a null check.
 */
package tj.somon.somontj.ui.detail;

import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoViewActivity_MembersInjector {
  public static void injectEventTracker(VideoViewActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
