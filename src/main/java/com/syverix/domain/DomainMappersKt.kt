/*
 * Turns the nullable remote models for new buildings, developers, real-estate statistics, personal
 * statistics, location filters and payments into domain objects, mostly by mapping null strings
 * and lists to empty ones with orEmpty. Mappers call one another, so mapping a NewBuildingRemote
 * or NewBuildingCardRemote also maps its developer, agents, offers, blocks, files and labels.
 * Similar deals take a separate path: the caller passes in a Gson instance, the location is
 * decrypted and parsed, and a deal is dropped when no coordinates come out. Personal statistics
 * merge three dated series into points sorted by epoch day, along with totals. The only shared
 * state is the immutable formatter list below.
 */
package com.syverix.domain

import com.google.gson.Gson
import com.syverix.data.LabelRemote
import com.syverix.data.SyverixFileRemote
import com.syverix.data.locationfilter.LocationFilterRemote
import com.syverix.data.newbuilding.AppImageRemote
import com.syverix.data.newbuilding.DeveloperRemote
import com.syverix.data.newbuilding.ListingSortingRemote
import com.syverix.data.newbuilding.NewBuildingContactRemote
import com.syverix.data.newbuilding.NewBuildingFeatureRemote
import com.syverix.data.newbuilding.NewBuildingOfferRemote
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.NewBuildingRemote
import com.syverix.data.newbuilding.card.NewBuildingAgentRemote
import com.syverix.data.newbuilding.card.NewBuildingBlockRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.card.NewBuildingGalleryRemote
import com.syverix.data.newbuilding.card.NewBuildingInfoRemote
import com.syverix.data.newbuilding.card.NewBuildingLocationFeatureRemote
import com.syverix.data.newbuilding.card.NewBuildingProgressRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.newbuilding.developer.DeveloperCardContactRemote
import com.syverix.data.statistic.PersonalStatisticsRemote
import com.syverix.data.statistic.RealEstateBaseStatisticRemote
import com.syverix.data.statistic.RealEstateChartRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticBlockRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote
import com.syverix.data.statistic.RealEstateStatisticRowRemote
import com.syverix.data.statistic.RealEstateStatisticTableRemote
import com.syverix.domain.common.Coordinates
import com.syverix.domain.common.CustomField
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.ListingSorting
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.domain.newbuilding.card.NewBuildingBlock
import com.syverix.domain.newbuilding.card.NewBuildingBlockType
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.card.NewBuildingGallery
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.domain.newbuilding.card.NewBuildingProgressStatus
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.developer.DeveloperBlockType
import com.syverix.domain.newbuilding.developer.DeveloperCardContact
import com.syverix.domain.newbuilding.statistic.RealEstateBaseStatistic
import com.syverix.domain.newbuilding.statistic.RealEstateChart
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDealCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticRow
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticTable
import com.syverix.domain.newbuilding.statistic.StatisticBlockType
import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.domain.statistics.PersonalStatisticsPoint
import com.syverix.models.mappers.toDomain
import com.aldenex.core.extensions.orDefault
import com.aldenex.data.statistic.RealEstateSimilarDealRemote

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.remote.CustomFieldsRemote
import tj.somon.somontj.domain.remote.PaymentSuggestionRemote
import tj.somon.somontj.domain.remote.PaymentTypeRemote
import tj.somon.somontj.extension.decryptAES
import tj.somon.somontj.ui.payment.main.PaymentSuggestion
import tj.somon.somontj.ui.payment.main.PaymentType

/**
 * toPersonalStatisticsEpochDay tries these formatters in order, and the first one that parses a
 * date key wins. The ISO forms come before the dd.MM.yyyy pattern. The offset and zoned date-time
 * forms let a full timestamp key reduce to its local date, with the time and offset dropped.
 * DateTimeFormatter is immutable, so this one list serves every call.
 */
private val personalStatisticsDateFormatters = listOf(
    DateTimeFormatter.ISO_LOCAL_DATE,
    DateTimeFormatter.ISO_DATE,
    DateTimeFormatter.ISO_OFFSET_DATE_TIME,
    DateTimeFormatter.ISO_ZONED_DATE_TIME,
    DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
)

/**
 * slug passes through as given, while the icon URL and name default to empty strings.
 */
fun NewBuildingFeatureRemote.toDomain(): NewBuildingFeature {
    return NewBuildingFeature(
        slug = slug,
        iconUrl = iconUrl.orEmpty(),
        name = name.orEmpty()
    )
}

fun SyverixFileRemote.toDomain(): SyverixFile {
    return SyverixFile(
        name = name.orEmpty(),
        url = url.orEmpty()
    )
}

/**
 * Latitude and longitude pass through unchanged, and zoom goes through orDefault with 3.0 as its
 * fallback.
 */
fun CoordinatesRemote.toDomain(): Coordinates {
    return Coordinates(
        latitude = latitude,
        longitude = longitude,
        zoom = zoom.orDefault(3.0)
    )
}

/**
 * Each nested info entry is mapped one by one, and a null info list becomes an empty list, never
 * null.
 */
fun DeveloperRemote.toDomain(): Developer {
    return Developer(
        id = id,
        name = name.orEmpty(),
        logo = logo.orEmpty(),
        color = color.orEmpty(),
        description = description.orEmpty(),
        address = address.orEmpty(),
        addressLink = addressLink.orEmpty(),
        info = info.orEmpty().map { it.toDomain() },
        url = url.orEmpty(),
        slug = slug.orEmpty()
    )
}

/**
 * A missing id becomes 0L. Contacts stay null when absent instead of becoming an empty object, so
 * a null contacts value stays distinct from an empty contact set.
 */
fun NewBuildingAgentRemote.toDomain(): NewBuildingAgent {
    return NewBuildingAgent(
        id = id ?: 0L,
        name = name.orEmpty(),
        logo = logo.orEmpty(),
        color = color.orEmpty(),
        contacts = contacts?.toDomain()
    )
}

/**
 * images accepts null through orEmpty, but features is mapped directly, which means its remote
 * type is non-nullable here.
 */
fun NewBuildingOfferRemote.toDomain(): NewBuildingOffer {
    return NewBuildingOffer(
        id = id,
        title = title.orEmpty(),
        description = description.orEmpty(),
        price = price,
        squareMeterPrice = squareMeterPrice.orEmpty(),
        images = images.orEmpty().map { it.toDomain() },
        features = features.map { it.toDomain() }
    )
}

fun NewBuildingInfoRemote.toDomain(): NewBuildingInfo {
    return NewBuildingInfo(
        title = title.orEmpty(),
        description = description.orEmpty(),
        slug = slug.orEmpty()
    )
}

/**
 * Builds a listing item by composing the developer, agent, offer, info, file and label mappers.
 * developer is mapped with no null check. contacts and coordinates stay null when missing. images
 * is copied as a list of strings rather than mapped, and offersExtraCount goes through orDefault
 * with 0.
 */
fun NewBuildingRemote.toDomain(): NewBuilding {
    return NewBuilding(
        id = id,
        slug = slug.orEmpty(),
        title = title.orEmpty(),
        price = price.orEmpty(),
        pricePerSquare = pricePerSquare.orEmpty(),
        description = description.orEmpty(),
        images = images.orEmpty(),
        agents = agents.orEmpty().map { it.toDomain() },
        logo = logo.orEmpty(),
        location = location.orEmpty(),
        publishDate = publishDate.orEmpty(),
        developer = developer.toDomain(),
        offers = offers.orEmpty().map { it.toDomain() },
        info = info.orEmpty().map { it.toDomain() },
        contacts = contacts?.toDomain(),
        files = files.orEmpty().map { it.toDomain() },
        offersExtraCount = offersExtraCount.orDefault(0),
        labels = labels.orEmpty().map { it.toDomain() },
        coordinates = coordinates?.toDomain()
    )
}

/**
 * count passes through unchanged and a null next becomes an empty string. Sorting choices, fast
 * filters and items are each mapped element by element, and any missing list becomes empty.
 */
fun NewBuildingPageRemote.toDomain(): NewBuildingPage {
    return NewBuildingPage(
        count = count,
        next = next.orEmpty(),
        pageTitle = pageTitle.orEmpty(),
        sorting = sorting.orEmpty(),
        sortingChoices = sortingChoices.orEmpty().map { it.toDomain() },
        fastFilters = fastFilters.orEmpty().map { it.toDomain() },
        items = items.orEmpty().map { it.toDomain() }
    )
}

fun ListingSortingRemote.toDomain(): ListingSorting {
    return ListingSorting(label = label, value = value)
}

/**
 * The block kind is resolved from the raw type by NewBuildingBlockType.getType. A block whose
 * payload omits a section gets an empty list or string for it, and coordinates is the only field
 * here that can stay null.
 */
fun NewBuildingBlockRemote.toDomain(): NewBuildingBlock {
    return NewBuildingBlock(
        type = NewBuildingBlockType.getType(type),
        title = title.orEmpty(),
        progress = progress.orEmpty().map { it.toDomain() },
        features = features.orEmpty().map { it.toDomain() },
        description = description.orEmpty(),
        images = images.orEmpty(),
        offers = offers.orEmpty().map { it.toDomain() },
        locationFeatures = locationFeatures.orEmpty().map { it.toDomain() },
        coordinates = coordinates?.toDomain(),
        gallery = gallery.orEmpty().map { it.toDomain() },
        videoUrl = videoUrl.orEmpty()
    )
}

/**
 * The status is resolved through NewBuildingProgressStatus.getStatus, and the date stays as text
 * rather than being parsed.
 */
fun NewBuildingProgressRemote.toDomain(): NewBuildingProgress {
    return NewBuildingProgress(
        status = NewBuildingProgressStatus.getStatus(status),
        date = date.orEmpty(),
        description = description.orEmpty()
    )
}

fun NewBuildingLocationFeatureRemote.toDomain(): NewBuildingLocationFeature {
    return NewBuildingLocationFeature(
        slug = slug,
        iconUrl = iconUrl.orEmpty(),
        name = name.orEmpty(),
        description = description.orEmpty()
    )
}

/**
 * Each contact channel defaults to empty when it is missing from the payload.
 */
fun NewBuildingContactRemote.toDomain(): NewBuildingContact {
    return NewBuildingContact(
        phones = phones.orEmpty(),
        whatsapp = whatsapp.orEmpty(),
        email = email.orEmpty()
    )
}

fun NewBuildingGalleryRemote.toDomain(): NewBuildingGallery {
    return NewBuildingGallery(
        id = id,
        slug = slug.orEmpty(),
        title = title.orEmpty(),
        price = price.orEmpty(),
        pricePerSquare = pricePerSquare.orEmpty(),
        location = location.orEmpty(),
        description = description.orEmpty(),
        image = image.orEmpty()
    )
}

/**
 * project is mapped with no null check, and a missing items list becomes an empty block list.
 */
fun NewBuildingCardRemote.toDomain(): NewBuildingCard {
    return NewBuildingCard(
        project = project.toDomain(),
        items = items.orEmpty().map { it.toDomain() }
    )
}

/**
 * Builds a NewBuilding from a gallery entry, which carries no id, developer or publish date of its
 * own. The building id and developer id are set to -1, and the developer's text fields and logo
 * are set to empty strings. The single image becomes a one-element list even when that image
 * string is empty. Any parameters not passed here take the NewBuilding constructor defaults.
 */
fun NewBuildingGallery.toNewBuilding(): NewBuilding {
    return NewBuilding(
        id = -1,
        slug = slug,
        title = title,
        price = price,
        pricePerSquare = pricePerSquare,
        description = description,
        images = listOf(image),
        logo = "",
        location = location,
        publishDate = "",
        developer = Developer(
            id = -1,
            name = "",
            logo = "",
            color = "",
            description = "",
            address = "",
            addressLink = "",
            url = "",
            slug = ""
        ),
        offersExtraCount = 0
    )
}

/**
 * Both image sizes are kept, and a missing size becomes an empty string.
 */
fun AppImageRemote.toDomain(): AppImage {
    return AppImage(
        id = id,
        small = small.orEmpty(),
        big = big.orEmpty()
    )
}

fun RealEstateStatisticRowRemote.toDomain(): RealEstateStatisticRow {
    return RealEstateStatisticRow(
        date = date.orEmpty(),
        type = type.orEmpty(),
        price = price.orEmpty()
    )
}

/**
 * date passes through untouched, while value, displayValue and legend default to empty strings.
 */
fun RealEstateChartRemote.toDomain(): RealEstateChart {
    return RealEstateChart(
        value = value.orEmpty(),
        displayValue = displayValue.orEmpty(),
        date = date,
        legend = legend.orEmpty()
    )
}

fun RealEstateBaseStatisticRemote.toDomain(): RealEstateBaseStatistic {
    return RealEstateBaseStatistic(
        title = title.orEmpty(),
        description = description.orEmpty()
    )
}

/**
 * columns defaults to an empty list and each row is mapped, so a table without rows ends up with
 * an empty rows list.
 */
fun RealEstateStatisticTableRemote.toDomain(): RealEstateStatisticTable {
    return RealEstateStatisticTable(
        columns = columns.orEmpty(),
        rows = rows.orEmpty().map { it.toDomain() }
    )
}

/**
 * The block kind comes from StatisticBlockType.getType. The table stays null when absent, while
 * statistics and charts default to empty lists.
 */
fun RealEstateStatisticBlockRemote.toDomain(): RealEstateStatisticBlock {
    return RealEstateStatisticBlock(
        type = StatisticBlockType.getType(type),
        title = title.orEmpty(),
        description = description.orEmpty(),
        statistics = statistics.orEmpty().map { it.toDomain() },
        charts = charts.orEmpty().map { it.toDomain() },
        table = table?.toDomain()
    )
}

fun RealEstateStatisticCardRemote.toDomain(): RealEstateStatisticCard {
    return RealEstateStatisticCard(
        title = title.orEmpty(),
        items = items.orEmpty().map { it.toDomain() }
    )
}

/**
 * Deals whose location cannot be decrypted or parsed come back null and are removed by
 * filterNotNull, so the card can hold fewer items than the remote list. For example, five remote
 * items with one unreadable location give four deals.
 */
fun RealEstateSimilarDealCardRemote.toDomain(gson: Gson): RealEstateSimilarDealCard {
    return RealEstateSimilarDealCard(
        title = title.orEmpty(),
        items = items.orEmpty().map { it.toDomain(gson) }.filterNotNull()
    )
}

/**
 * Returns null when the decrypted location is missing or unparsable, so a RealEstateSimilarDeal is
 * never built without coordinates.
 */
fun RealEstateSimilarDealRemote.toDomain(gson: Gson): RealEstateSimilarDeal? {
    // The location arrives as AES-encrypted coordinates JSON
    val decryptedAesLocation = gson.parseLocation(location.decryptAES("LOCATION_AES_KEY_PLACEHOLDER"))
    return decryptedAesLocation?.toDomain()?.let {
        RealEstateSimilarDeal(
            location = it,
            title = title.orEmpty(),
            displayName = displayName.orEmpty(),
            features = features.orEmpty().map { it.toDomain() }
        )
    }
}

/**
 * Any exception Gson throws, such as one for malformed JSON, is turned into null instead of
 * propagating. Gson also returns null for null input, so a null decryption result ends as null
 * too.
 */
private fun Gson.parseLocation(json: String?): CoordinatesRemote? {
    return try {
        fromJson(json, CoordinatesRemote::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * Merges the views, contact-views and favorites series into one list of points keyed by epoch day,
 * then totals each series over those points. itemId only tags the result. nowMillis is stored as
 * updatedAtMillis; it defaults to the current wall-clock time, but a caller can pass a fixed
 * value.
 */
fun PersonalStatisticsRemote.toDomain(
    itemId: Long,
    nowMillis: Long = System.currentTimeMillis()
): PersonalStatistics {
    // associateBy keeps the last entry for a repeated date key, so duplicates within one series
    // overwrite each other rather than add up. For example, two views entries on the same date
    // with values 3 and 4 give 4.
    val viewsByDate = views.orEmpty().associateBy { it.date.orEmpty() }
    val contactViewsByDate = contactViews.orEmpty().associateBy { it.date.orEmpty() }
    val favoritesByDate = favorites.orEmpty().associateBy { it.date.orEmpty() }

    // This is the union of dates from all three series. Blank keys, which include entries whose
    // date was null, are dropped. The sorted set orders keys as strings, so the points are then
    // ordered by calendar date.
    val points = (viewsByDate.keys + contactViewsByDate.keys + favoritesByDate.keys)
        .filter { it.isNotBlank() }
        .toSortedSet()
        .mapNotNull { dateKey ->
            val epochDay = dateKey.toPersonalStatisticsEpochDay() ?: return@mapNotNull null
            // A date present in only one series still produces a point, with 0 for the missing
            // series. Favorites below zero are raised to 0; for example, favorites -2 gives 0,
            // while a null favorites with added 3 gives 3. Each distinct string key yields its own
            // point, so one day written in two formats gives two points with the same epoch day.
            PersonalStatisticsPoint(
                dateEpochDay = epochDay,
                views = viewsByDate[dateKey]?.value.orDefault(0),
                contacts = contactViewsByDate[dateKey]?.value.orDefault(0),
                // Falls back to `added` when `favorites` is missing
                favorites = (favoritesByDate[dateKey]?.favorites ?: favoritesByDate[dateKey]?.added.orDefault(0))
                    .coerceAtLeast(0)
            )
        }
        .sortedBy { it.dateEpochDay }

    // The totals add up the parsed points only, so an entry whose date fails every formatter
    // counts toward neither the points nor the totals. For example, views of 2, 0 and 5 on three
    // points give totalViews 7.
    return PersonalStatistics(
        itemId = itemId,
        totalViews = points.sumOf { it.views },
        totalContacts = points.sumOf { it.contacts },
        totalFavorites = points.sumOf { it.favorites },
        points = points,
        updatedAtMillis = nowMillis
    )
}

/**
 * Returns the epoch day from the first formatter that parses the whole string, or null when none
 * does. Only DateTimeParseException is caught. A timestamp parsed with ISO_OFFSET_DATE_TIME keeps
 * its local date as written, with no zone conversion.
 */
private fun String.toPersonalStatisticsEpochDay(): Long? {
    return personalStatisticsDateFormatters.firstNotNullOfOrNull { formatter ->
        try {
            LocalDate.parse(this, formatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }?.toEpochDay()
}

/**
 * name and value are copied as they are, with no empty-string defaults.
 */
fun CustomFieldsRemote.toDomain(): CustomField {
    return CustomField(
        name = name,
        value = value
    )
}

fun LabelRemote.toDomain(): Label {
    return Label(text = text.orEmpty(), color = color.orEmpty())
}

/**
 * isFinal goes through orDefault with true, and level through orDefault with no argument. parentId
 * stays nullable, and coordinates are null when missing.
 */
fun LocationFilterRemote.toDomain(): LocationFilter {
    return LocationFilter(
        id = id,
        name = name.orEmpty(),
        slug = slug.orEmpty(),
        parentId = parentId,
        isFinal = isFinal.orDefault(true),
        level = level.orDefault(),
        displayName = displayName.orEmpty(),
        coordinates = coordinates?.toDomain()
    )
}

fun DeveloperCardContactRemote.toDomain(): DeveloperCardContact {
    return DeveloperCardContact(
        title = title.orEmpty(),
        description = description.orEmpty(),
        url = url.orEmpty()
    )
}

/**
 * The block kind comes from DeveloperBlockType.getType. infos and contacts default to empty lists,
 * while generalContact stays null when absent.
 */
fun DeveloperBlockRemote.toDomain(): DeveloperBlock {
    return DeveloperBlock(
        type = DeveloperBlockType.getType(type),
        logo = logo.orEmpty(),
        preview = preview.orEmpty(),
        color = color.orEmpty(),
        title = title.orEmpty(),
        description = description.orEmpty(),
        infos = infos.orEmpty().map { it.toDomain() },
        contacts = contacts.orEmpty().map { it.toDomain() },
        generalContact = generalContact?.toDomain()
    )
}

fun PaymentTypeRemote.toDomain(): PaymentType {
    return PaymentType(
        id = id,
        paymentType = paymentType.orEmpty(),
        paymentName = paymentName.orEmpty(),
        paymentUrl = paymentUrl.orEmpty(),
        logo = logo.orEmpty(),
        isProfitable = isProfitable,
        suggestions = suggestions.orEmpty().map { it.toDomain() }
    )
}

/**
 * All three fields are copied without defaults, so any nullability in the remote model carries
 * straight into PaymentSuggestion.
 */
fun PaymentSuggestionRemote.toDomain(): PaymentSuggestion {
    return PaymentSuggestion(
        id = id,
        text = text,
        value = value
    )
}
