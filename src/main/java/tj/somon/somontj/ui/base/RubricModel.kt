/*
 * Immutable value bundling rubrics with a total count and selected tree ID.
 */
package tj.somon.somontj.ui.base

import tj.somon.somontj.model.data.server.response.RubricRemote

data class RubricModel(
    val totalCount: Int,
    val rubrics: List<RubricRemote>,
    val selectedTreeID: Int
)
