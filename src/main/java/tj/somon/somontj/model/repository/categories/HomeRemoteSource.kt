/*
 * Marker interface with no members; HomeRemoteRepository implements it.
 */
package tj.somon.somontj.model.repository.categories

interface HomeRemoteSource
