/*
 * Abstract Room delete-or-update adapter for CategoryEntity, constructible only within this
 * module.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityDeleteOrUpdateAdapter
import tj.somon.somontj.model.data.room.CategoryEntity

abstract class CategoryDeleteOrUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<CategoryEntity>()
