package tj.somon.somontj.ui.advertdetailredesign.network

/**
 * Item for view types that are not recognised.
 */
class RemoteUnknownAdvertDetailItem : RemoteAdvertDetailViewTypeItem() {
    /**
     * Every item with an unrecognised view type shares this fixed tag.
     */
    override val viewType: String = "unknown"
}
