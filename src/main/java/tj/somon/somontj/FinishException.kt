package tj.somon.somontj

/**
 * Tells a screen that the advert cannot be worked on any further (an advert under moderation is
 * read-only), so the screen reports it and closes instead of retrying.
 */
class FinishException(message: String? = null) : Exception(message)
