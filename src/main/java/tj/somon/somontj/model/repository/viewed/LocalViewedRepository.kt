/*
 * Contract for reading the ids of stored viewed items from local storage.
 */
package tj.somon.somontj.model.repository.viewed

interface LocalViewedRepository {

    fun getAllViewedIds(): List<Int>
}
