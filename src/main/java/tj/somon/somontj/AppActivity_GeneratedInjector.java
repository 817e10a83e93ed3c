/*
 * Declares one method that takes an AppActivity to receive its dependencies.
 */
package tj.somon.somontj;

public interface AppActivity_GeneratedInjector {
    void injectAppActivity(AppActivity activity);
}
