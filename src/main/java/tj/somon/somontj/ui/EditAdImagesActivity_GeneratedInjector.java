/*
 * Hilt injector interface that fills EditAdImagesActivity's @Inject fields.
 */
package tj.somon.somontj.ui;

public interface EditAdImagesActivity_GeneratedInjector {
  void injectEditAdImagesActivity(EditAdImagesActivity editAdImagesActivity);
}
