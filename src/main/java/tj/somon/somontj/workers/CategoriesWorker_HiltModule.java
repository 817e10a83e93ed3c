/*
 * Declares no members, so it adds no methods or bindings of its own.
 */
package tj.somon.somontj.workers;

public interface CategoriesWorker_HiltModule {
}
