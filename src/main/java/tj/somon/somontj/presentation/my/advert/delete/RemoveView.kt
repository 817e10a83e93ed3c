package tj.somon.somontj.presentation.my.advert.delete

/**
 * A screen of the remove flow: it asks the flow's RemovePresenter to hide or delete the advert.
 */
interface RemoveView
