/*
 * Declares the single method that injects dependencies into a VideoViewActivity.
 */
package tj.somon.somontj.ui.detail;

public interface VideoViewActivity_GeneratedInjector {
  void injectVideoViewActivity(VideoViewActivity videoViewActivity);
}
