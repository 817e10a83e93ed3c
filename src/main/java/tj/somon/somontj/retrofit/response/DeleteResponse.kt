package tj.somon.somontj.retrofit.response

/**
 * Answer to removing an advert; the call only reports success, so it carries no fields.
 */
class DeleteResponse
