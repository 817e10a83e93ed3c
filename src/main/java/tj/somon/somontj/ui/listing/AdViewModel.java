/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package tj.somon.somontj.ui.listing;

public interface AdViewModel {
}
