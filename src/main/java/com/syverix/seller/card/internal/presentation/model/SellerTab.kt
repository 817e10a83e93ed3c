package com.syverix.seller.card.internal.presentation.model

/**
 * Модель таба из общего списка табов
 *
 * @property id идентификатор
 * @property title название таба
 * @property type тип таба для определения действий при его нажатии
 */
class SellerTab(
    val id: String,
    val title: String,
    val type: SellerTabType
) {
    /**
     * Equality compares id, title and type, so tabs with the same id but another title are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerTab) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Hashes the same fields as equals, so equal tabs always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellerTab(id=$id, title=$title, type=$type)"
    }
}
