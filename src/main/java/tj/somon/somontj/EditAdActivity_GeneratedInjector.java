package tj.somon.somontj;

/**
 * The activity component implements this; one call fills every injected member of the activity.
 */
public interface EditAdActivity_GeneratedInjector {
  void injectEditAdActivity(EditAdActivity editAdActivity);
}
