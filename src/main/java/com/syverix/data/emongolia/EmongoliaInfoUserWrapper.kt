/*
 * Wraps a list of EmongoliaInfoUser items in one field, detail.
 */
package com.syverix.data.emongolia

import tj.somon.somontj.model.EmongoliaInfoUser

data class EmongoliaInfoUserWrapper(
    val detail: List<EmongoliaInfoUser>
)
