/*
 * Converts each Room city entity, in order, to a domain City after copying the entity's districts
 * into its city record.
 */
package tj.somon.somontj.model.interactor.city

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.data.room.CityEntity

internal object GetCitiesSecondMapper: (List<CityEntity>) -> List<City> {
    override fun invoke(cities: List<CityEntity>): List<City> {
        return cities.map { entity -> entity.city.copy(districts = entity.districts).toDomain() }
    }
}
