/*
 * Start-up input: categories to show at once, and the new-buildings toggle.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import tj.somon.somontj.presentation.categoies.LiteCategory

class Args(
    val isShowNewBuildingCategory: Boolean,
    val rubrics: List<LiteCategory>
)
