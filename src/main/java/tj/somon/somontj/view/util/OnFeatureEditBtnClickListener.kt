/*
 * Callback for an edit button tied to a field key, with the attribute key defaulting to null when
 * omitted.
 */
package tj.somon.somontj.view.util

import tj.somon.somontj.model.advert.FieldKey

interface OnFeatureEditBtnClickListener {

    fun onEditBtnClicked(key: FieldKey, attributeKey: String? = null)
}
