/*
 * Turns the remote price and metadata responses into domain models: the banner's cheapest price
 * for each displayed fuel type, a filtered, price-sorted station list for one fuel type and
 * district, and immutable fuel type and district lists. The class holds no state, so its methods
 * can be called in any order.
 */
package com.syverix.fuelprices.data.mapper

import com.syverix.fuelprices.data.remote.dto.FuelMetaResponseDto
import com.syverix.fuelprices.data.remote.dto.FuelPricesResponseDto
import com.syverix.fuelprices.domain.model.District
import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.model.FuelBannerPriceItem
import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.model.FuelPriceCategory
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.model.FuelType
import kotlinx.collections.immutable.toImmutableList

class FuelPricesMapper {

    fun toBannerData(dto: FuelPricesResponseDto): FuelBannerData {
        // Show cheapest price from each fuel type in the banner
        val displayTypes = listOf("unleaded_98", "unleaded_95", "diesel")
        // Only the fuel types present in the response get an entry, so the banner may hold fewer
        // than three prices.
        val cheapestByType = dto.prices
            .filter { it.fuelType in displayTypes }
            .groupBy { it.fuelType }
            .mapNotNull { (_, items) ->
                val cheapest = items.minByOrNull { it.price } ?: return@mapNotNull null
                FuelBannerPriceItem(
                    fuelType = cheapest.fuelType,
                    label = cheapest.fuelTypeLabel,
                    formattedMinPrice = "€%.3f".format(cheapest.price),
                )
            }
            .sortedBy { displayTypes.indexOf(it.fuelType) }

        return FuelBannerData(
            title = "",
            seeAllText = "",
            prices = cheapestByType,
            scrapedAt = dto.prices.firstOrNull()?.scrapedAt ?: "",
        )
    }

    /**
     * A district value of all turns off district filtering, and other values match ignoring case.
     * The station id is the price entry's hashCode, so it is only as distinct as that hash. An
     * empty logo URL becomes null.
     */
    fun toStationListFromPrices(
        dto: FuelPricesResponseDto,
        fuelType: String,
        district: String,
    ): List<FuelStation> = dto.prices
        .filter { it.fuelType == fuelType }
        .filter { district == "all" || it.district.equals(district, ignoreCase = true) }
        .map { p ->
            FuelStation(
                id = p.hashCode(),
                formattedPrice = "€%.3f".format(p.price),
                priceCategory = FuelPriceCategory.fromApiValue(p.priceCategory),
                latitude = p.latitude,
                longitude = p.longitude,
                name = p.stationName,
                companyName = p.companyName,
                logoUrl = p.logoUrl.takeIf { it.isNotEmpty() },
                address = p.address,
                district = p.district,
                districtLabel = p.districtLabel,
                fuelType = p.fuelType,
                fuelTypeLabel = p.fuelTypeLabel,
                price = p.price,
                scrapedAt = p.scrapedAt,
            )
        }
        .sortedBy { it.price }

    /**
     * Keeps the response order of fuel types and districts.
     */
    fun toMeta(dto: FuelMetaResponseDto): FuelMeta = FuelMeta(
        fuelTypes = dto.fuelTypes.map { FuelType(it.key, it.label) }.toImmutableList(),
        districts = dto.districts.map { District(it.key, it.label) }.toImmutableList(),
    )
}
