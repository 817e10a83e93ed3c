package tj.somon.somontj.model.repository.city

/**
 * Declares no members, so implementing it requires nothing.
 */
interface CityRepository {
}
