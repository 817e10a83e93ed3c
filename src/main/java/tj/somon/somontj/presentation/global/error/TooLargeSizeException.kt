package tj.somon.somontj.presentation.global.error

/**
 * The chosen video is larger than the upload allows.
 */
class TooLargeSizeException : Exception()
