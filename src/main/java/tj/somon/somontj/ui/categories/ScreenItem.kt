/*
 * Deprecated marker for list rows exposing their ScreenItemType kind.
 */
package tj.somon.somontj.ui.categories

@Deprecated("")
interface ScreenItem {
	val viewType: ScreenItemType
}
