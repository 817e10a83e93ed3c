/*
 * Converts a single Room city entity to a domain City, first placing the entity's districts onto
 * its city via copy.
 */
package tj.somon.somontj.model.interactor.city

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.data.room.CityEntity

internal object GetCityMapper: (CityEntity) -> City {
    override fun invoke(entity: CityEntity): City {
        return entity.city.copy(districts = entity.districts).toDomain()
    }
}
