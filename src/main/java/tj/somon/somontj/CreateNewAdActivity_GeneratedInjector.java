/*
 * Declares a single method that takes a CreateNewAdActivity instance to inject.
 */
package tj.somon.somontj;

public interface CreateNewAdActivity_GeneratedInjector {
  void injectCreateNewAdActivity(CreateNewAdActivity createNewAdActivity);
}
