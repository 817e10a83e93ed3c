/*
 * Declares an empty presenter interface typed by a view parameter V.
 */
package tj.somon.somontj.ui.base

interface BasePresenter<V>
