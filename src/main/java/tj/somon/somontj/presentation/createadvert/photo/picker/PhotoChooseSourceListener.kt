/*
 * Contract for receiving the media type and the source the user picked.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import com.aldenex.picker.SourceItem

interface PhotoChooseSourceListener {
    fun photoSourceSelected(type: SourceType, source: SourceItem)
}
