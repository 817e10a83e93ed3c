/*
 * Holds the bundle key that MapAdvertBottomSheetFragment uses to write and read its ad.
 */
package tj.somon.somontj.ui.listing

internal const val ARG_LITE_AD = ".ARG_LITE_AD"
