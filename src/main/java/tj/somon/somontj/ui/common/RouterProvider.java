/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package tj.somon.somontj.ui.common;

public interface RouterProvider {
}
