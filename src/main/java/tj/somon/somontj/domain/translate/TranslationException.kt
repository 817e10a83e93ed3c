package tj.somon.somontj.domain.translate

/**
 * The server could not translate a text; message is its explanation.
 */
class TranslationException(message: String) : Exception(message)
