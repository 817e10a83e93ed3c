/*
 * Declares an empty package-private interface with no methods or constants.
 */
package tj.somon.somontj.view.menu;

interface MenuHelper {
}
