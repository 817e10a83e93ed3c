package com.syverix.seller.card.internal.presentation.model

import com.syverix.models.domain.FastFilter
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.domain.model.SellerItemsTabTexts

/**
 * Модель состояния таба "Товары продавца"
 *
 * @property adverts полный список объявлений
 * @property filters список фильтров для списка объявлений
 * @property sortingChoices список доступных сортировок для списка объявлений
 * @property isLoading true, если данные списка объявлений загружаются. false, если данные загрузились
 * @property isRefreshing true, если происходит обновление списка объявлений
 * @property isLoadingMore true, если происходит пагинация в списке объявлений
 * @property hasMore есть ли ещё незагруженные объявления с учетом фильтров/сортировки
 * @property currentPage текущая страница загруженных объявлений
 * @property sellerItemTexts текстовки для состояний блока товары продавца
 * @property error описание ошибки загрузки объявлений продавца
 */
data class SellerItemsState(
    val adverts: List<SellerAdvert> = emptyList(),
    val filters: List<FastFilter> = emptyList(),
    val sortingChoices: List<ListingSorting> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val sellerItemTexts: SellerItemsTabTexts? = null,
    val error: LoadError? = null
)
