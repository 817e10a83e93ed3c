/*
 * Abstract base that detail block models extend, each supplying its viewType string.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

abstract class RemoteAdvertDetailViewTypeItem {

    abstract val viewType: String
}
