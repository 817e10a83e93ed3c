/*
 * Declares an empty final class that holds no fields or methods.
 */
package tj.somon.somontj;

public final class Application_ComponentTreeDeps {
}
