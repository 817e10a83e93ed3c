/*
 * Turns seller-card domain models into UI state, and turns filter state back into request
 * parameters. It holds no state of its own. Item pages go through mapToLegacyFastFilter to become
 * shared FastFilter models, and resolveSorting then settles the filter list and sorting choices.
 * buildFiltersMap later reads those filters. Tabs and contacts with an unrecognised type map to
 * null so callers can drop them.
 */
package com.syverix.seller.card.internal.presentation.mapper

import com.syverix.models.domain.FilterType
import com.syverix.seller.card.domain.model.AboutSeller
import com.syverix.seller.card.domain.model.FastFilter
import com.syverix.seller.card.domain.model.SellerContact
import com.syverix.seller.card.domain.model.SellerItemsPage
import com.syverix.seller.card.domain.model.SortingOption
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ContactType
import com.syverix.seller.card.internal.presentation.model.ListingSorting
import com.syverix.seller.card.domain.model.PortfolioItem
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.seller.card.internal.presentation.model.SellerTab
import com.syverix.seller.card.internal.presentation.model.SellerTabType

/**
 * Преобразует доменные модели в UI-модели seller card.
 *
 * Здесь собраны все правила конвертации:
 * - вкладки SellerTab -> SellerTabType;
 * - SellerItemsPage -> SellerItemsState;
 * - AboutSeller -> AboutSellerState;
 * - SellerContact -> ContactItem.
 */
class SellerCardPresentationMapper {

    fun mapTab(tab: com.syverix.seller.card.domain.model.SellerTab): com.syverix.seller.card.internal.presentation.model.SellerTab? {
        // Tabs whose type SellerTabType does not recognise yield null instead of a tab with no
        // type.
        val type = SellerTabType.getType(tab.type) ?: return null
        return com.syverix.seller.card.internal.presentation.model.SellerTab(
            id = tab.id,
            title = tab.title,
            type = type
        )
    }

    /**
     * Преобразует страницу объявлений в UI-state.
     *
     * Наличие следующей страницы определяется по `page.next`.
     */
    fun mapSellerItemsPage(page: SellerItemsPage): SellerItemsState {
        // Seller API filters are converted first because resolveSorting and buildFiltersMap work
        // only on the shared FastFilter model.
        val legacyFilters = page.fastFilters.map { mapToLegacyFastFilter(it) }
        val (currentFilters, sortings) = resolveSorting(legacyFilters, page)
        return SellerItemsState(
            adverts = page.results,
            filters = currentFilters,
            sortingChoices = sortings,
            hasMore = page.next != null
        )
    }

    /**
     * Сортировки берутся из `page.sorting`; если среди фильтров нет фильтра сортировки,
     * в начало списка добавляется пустой фильтр сортировки. Без сортировок на странице
     * они строятся из choices фильтра сортировки.
     */
    fun resolveSorting(
        filters: List<com.syverix.models.domain.FastFilter>,
        page: SellerItemsPage
    ): Pair<List<com.syverix.models.domain.FastFilter>, List<ListingSorting>> {
        // A missing sorting block and an empty option list are treated alike and fall through to
        // the filter-based path below.
        val sortings = page.sorting?.options?.map { mapSortingOption(it) } ?: emptyList()
        if (sortings.isNotEmpty()) {
            val hasSortingFilter = filters.any { it.itemType == FilterType.SORTING }
            return if (hasSortingFilter) {
                filters to sortings
            } else {
                // The placeholder sorting filter goes first, and because `+` binds tighter than
                // `to`, the pair holds the whole joined list. Example: filters [price] with two
                // page options give [placeholder, price] and both options.
                listOf(
                    com.syverix.models.domain.FastFilter(
                        name = "",
                        slug = FilterType.SORTING.typeKey,
                        itemType = FilterType.SORTING,
                        measureUnit = ""
                    )
                ) + filters to sortings
            }
        }

        // Only the first SORTING filter is used; its choices map holds value to label, as built in
        // mapToLegacyFastFilter, so each entry becomes one ListingSorting in map order.
        filters.firstOrNull { it.itemType == FilterType.SORTING }
            ?.choices
            ?.map { (value, label) -> ListingSorting(label = label, value = value) }
            ?.let { sortingsFromFilter ->
                return filters to sortingsFromFilter
            }

        // Neither the page nor the filters offer sorting, so the filters come back unchanged with
        // no choices.
        return filters to emptyList()
    }

    /**
     * Преобразует AboutSeller в AboutSellerState; `aboutTabTexts` не заполняется.
     */
    fun mapAboutSeller(about: AboutSeller): AboutSellerState = AboutSellerState(
        portfolioItems = about.portfolio.map { item ->
            PortfolioItem(
                label = item.label,
                value = item.value
            )
        },
        description = about.description?.text,
        locationTitle = about.description?.title,
        locationSubtitle = about.description?.subtitle
    )

    fun mapContact(contact: SellerContact): ContactItem? {
        // The API type is lowercased because ContactType keys are lowercase, so "PHONE" maps to
        // PHONE while an unknown type yields null.
        val type = ContactType.getType(contact.type.lowercase()) ?: return null
        return ContactItem(
            type = type,
            label = contact.label,
            value = contact.value
        )
    }

    /**
     * Преобразует фильтр seller API в модель `FastFilter` из `:models`.
     * Неизвестный или отсутствующий тип считается INPUT.
     */
    fun mapToLegacyFastFilter(filter: FastFilter): com.syverix.models.domain.FastFilter = com.syverix.models.domain.FastFilter(
        name = filter.name,
        slug = filter.slug,
        itemType = when (filter.itemType) {
            "select" -> FilterType.SINGLE_CHOICE
            "multiselect" -> FilterType.MULTIPLE_CHOICE
            "choice_range" -> FilterType.OPTIONS_RANGE
            "text_range" -> FilterType.RANGE
            "sorting" -> FilterType.SORTING
            "filter" -> FilterType.FILTER
            else -> FilterType.INPUT
        },
        choices = filter.choices.associate { it.value to it.label },
        values = filter.values.ifEmpty { listOf<String?>(null, null) }.map { it?.takeIf(String::isNotEmpty) },
        verboseValues = filter.verboseValues.map { it.takeIf(String::isNotEmpty) },
        isDisplayNameForValue = filter.addNameToSelectedValue,
        measureUnit = filter.measureUnit.orEmpty(),
        currencyFirst = filter.currencyFirst
    )

    fun mapSortingOption(option: SortingOption): ListingSorting = ListingSorting(
        label = option.label,
        value = option.key
    )

    /**
     * Собирает параметры запроса из текущего состояния фильтров.
     */
    fun buildFiltersMap(filters: List<com.syverix.models.domain.FastFilter>): Map<String, String> {
        // A linked map keeps parameters in filter order; a later filter with the same slug or
        // range name overwrites the earlier entry.
        val request = linkedMapOf<String, String>()
        // Each filter adds entries according to its type; any other type, SORTING and INPUT
        // included, adds nothing.
        filters.forEach { filter ->
            when (filter.itemType) {
                // A single choice sends only firstValue and is skipped when that value is null.
                FilterType.SINGLE_CHOICE -> filter.firstValue?.let { request[filter.slug] = it }
                FilterType.MULTIPLE_CHOICE -> {
                    // Null values are dropped and the rest are joined with commas, so ["a", null,
                    // "b"] gives "a,b"; an all-null list adds no parameter.
                    filter.values.filterNotNull()
                        .takeIf { it.isNotEmpty() }
                        ?.let { request[filter.slug] = it.joinToString(",") }
                }

                // Each range bound is written under its own name, so a range with only a minimum
                // sends just the minName parameter.
                FilterType.RANGE,
                FilterType.OPTIONS_RANGE -> {
                    filter.firstValue?.let { request[filter.minName] = it }
                    filter.secondValue?.let { request[filter.maxName] = it }
                }

                else -> Unit
            }
        }
        return request
    }

}
