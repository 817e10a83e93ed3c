/*
 * Declares a package-private interface with no methods, visible only within this package.
 */
package tj.somon.somontj.ui.favorites.list;

interface FavoriteUICallback {}
