/*
 * Material chip that renders one fast filter in a filter bar. bind resets the chip to a base look,
 * picks a layout by the filter's itemType, and then sets a click listener that reports the filter.
 * Choice and range filters show their chosen values with a close icon that clears them, or the
 * filter name with a drop-down arrow when nothing is chosen. Location, filter and sorting chips
 * are icon-led instead. Starting from the base look lets a reused chip drop the state left by an
 * earlier filter.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import java.util.Locale
import net.syverix.jacars.R
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class FastFilterChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr) {

    private var fastFilter: FastFilter? = null

    fun bind(fastFilter: FastFilter, listener: FastFilterClickListener) {
        // Runs before the type branch so every branch starts unselected with the drop-down arrow.
        // setChipIcon(null) then removes an icon left by a location, filter or sorting chip.
        applyDefaultState()
        this.fastFilter = fastFilter

        setChipIcon(null)

        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> bindSingleChoice(fastFilter, listener)
            FilterType.MULTIPLE_CHOICE -> bindMultiChoice(fastFilter, listener)
            // INPUT shows its name in the unselected look and only gets the click listener below.
            FilterType.INPUT -> applyDefaultState(fastFilter)
            FilterType.RANGE,
            FilterType.OPTIONS_RANGE -> bindRangeChoice(fastFilter, listener)

            FilterType.LOCATION -> bindLocation(fastFilter, listener)
            FilterType.FILTER -> bindFilter()
            FilterType.SORTING -> bindSorting()
        }

        // Set after the branch for every type, so a tap on the chip body always reports the
        // filter. Taps on the close icon go to whatever listener the branch set.
        setSingleOnClickListener {
            listener.fastFilterClicked(fastFilter)
        }
    }

    /**
     * Base look: rounded, not checkable, zero stroke width, and a visible close icon slot holding
     * the drop-down arrow in the secondary icon colour.
     */
    private fun applyDefaultState() {
        applyDropDownIcon()
        setCloseIconTintResource(R.color.icon_secondary)
        setCloseIconVisible(true)
        setChipStartPadding(resources.getDimension(R.dimen.size_2x))
        setChipEndPadding(resources.getDimension(R.dimen.size_0x))
        setCloseIconEndPadding(resources.getDimension(R.dimen.size_2x))
        setShapeAppearanceModel(roundedShape())
        isCheckable = false
        setChipBackgroundColorResource(R.color.background_secondary)
        setChipStrokeColorResource(R.color.background_stroke)
        setChipStrokeWidth(resources.getDimension(R.dimen.size_0x))
    }

    /**
     * The corner size is an absolute value in pixels, shared by the default chips and the icon
     * chips.
     */
    private fun roundedShape(): ShapeAppearanceModel =
        ShapeAppearanceModel()
            .withCornerSize(88.0f)

    /**
     * Location chip: icon-style base, then the pin icon with its tint cleared so the drawable
     * keeps its own colours. The text is name plus measure unit, trimmed, so an empty unit leaves
     * no trailing space.
     */
    private fun bindLocation(filter: FastFilter, listener: FastFilterClickListener) {
        defaultIconFilterState()
        setIconEndPadding(resources.getDimension(R.dimen.size_1x))
        setIconStartPadding(resources.getDimension(R.dimen.size_1x))
        setChipStartPadding(resources.getDimension(R.dimen.size_1x))
        setChipEndPadding(resources.getDimension(R.dimen.size_3x))
        text = (filter.name + " " + filter.measureUnit).trim()
        chipIcon = context.drawable(R.drawable.ic_location_fill_16)
        chipIconTint = null

        // Only a selected location gets a close icon that clears it. Otherwise
        // defaultIconFilterState has already hidden the close icon and removed its listener.
        if (filter.isSelected) {
            setCloseIconVisible(true)
            applyCloseIcon()
            setOnCloseIconClickListener {
                listener.clearChoiceResult(filter)
            }
        }
    }

    private fun bindSorting() {
        defaultIconFilterState()
        chipIcon = context.drawable(R.drawable.ic_sort_descending_16)
    }

    private fun bindFilter() {
        defaultIconFilterState()
        chipIcon = context.drawable(R.drawable.ic_setting)
    }

    /**
     * Resets an icon-only chip by clearing the text, the close icon and its listener and zeroing
     * icon paddings. A chip reused from a choice filter therefore keeps no value or clear action.
     */
    private fun defaultIconFilterState() {
        setChipBackgroundColorResource(R.color.background_secondary)
        // The sort and filters icons (their words) take the text's colour, light on the dark
        // theme's chip; bindLocation gives the pin its own colour back.
        setChipIconTintResource(R.color.icon_primary)
        setChipStartPadding(resources.getDimension(R.dimen.size_2x))
        setChipEndPadding(resources.getDimension(R.dimen.size_2x))
        setIconEndPadding(resources.getDimension(R.dimen.size_0x))
        setIconStartPadding(resources.getDimension(R.dimen.size_0x))
        setShapeAppearanceModel(roundedShape())
        isCloseIconVisible = false
        closeIcon = null
        text = null
        setOnCloseIconClickListener(null)
        setCloseIconEndPadding(resources.getDimension(R.dimen.size_0x))
        setCloseIconStartPadding(resources.getDimension(R.dimen.size_0x))
    }

    /**
     * Only the first verbose value is used. A null or empty first value counts as unselected and
     * shows the filter name.
     */
    private fun bindSingleChoice(filter: FastFilter, listener: FastFilterClickListener) {
        val value = filter.verboseValues.firstOrNull()
        if (value.isNullOrEmpty()) {
            applyDefaultState(filter)
        } else {
            applySelectedState(filter, value, listener)
        }
    }

    private fun bindMultiChoice(filter: FastFilter, listener: FastFilterClickListener) {
        val filteredValues = filter.verboseValues.filterNotNull()

        val value =
            when {
                // Nulls are dropped first, then the first value is shown with a count of the rest.
                // For example, ["Red", null, "Blue", "Green"] gives "Red +2". A single value shows
                // alone, and none leaves the chip unselected.
                filteredValues.size >= 2 -> filteredValues.first() + " +${filteredValues.size - 1}"
                filteredValues.isNotEmpty() -> filteredValues.first()
                else -> null
            }

        if (value.isNullOrEmpty()) {
            applyDefaultState(filter)
        } else {
            applySelectedState(filter, value, listener)
        }
    }

    /**
     * The first and second verbose values serve as min and max. The chip stays unselected only
     * when both are null or empty.
     */
    private fun bindRangeChoice(filter: FastFilter, listener: FastFilterClickListener) {
        val min = filter.getMinServerLabel()
        val max = filter.getMaxServerLabel()

        if (min.isNullOrEmpty() && max.isNullOrEmpty()) {
            applyDefaultState(filter)
            return
        }

        // The early return guarantees at least one bound is non-empty here, so getValue yields a
        // non-null label.
        val value = getValue(min, max)
        applySelectedState(filter, value, listener)
    }

    /**
     * Unselected look: the filter name as text, the drop-down arrow in the close icon slot, and no
     * close-icon click action.
     */
    private fun applyDefaultState(filter: FastFilter) {
        setChipStartPadding(resources.getDimension(R.dimen.size_2x))
        setChipEndPadding(resources.getDimension(R.dimen.size_0x))
        setCloseIconStartPadding(resources.getDimension(R.dimen.size_2x))
        setCloseIconEndPadding(resources.getDimension(R.dimen.size_2x))
        setIconEndPadding(resources.getDimension(R.dimen.size_0x))
        setChipBackgroundColorResource(R.color.background_secondary)
        text = filter.name
        applyDropDownIcon()
        setOnCloseIconClickListener(null)
    }

    /**
     * Selected look: wider start padding and a close icon that calls clearChoiceResult. The text
     * is either the value alone or, when isDisplayNameForValue is set, name and value joined
     * through the feature_choice_title_format string.
     */
    private fun applySelectedState(filter: FastFilter, value: String?, listener: FastFilterClickListener) {
        setChipStartPadding(resources.getDimension(R.dimen.size_4x))
        setChipEndPadding(resources.getDimension(R.dimen.size_0x))
        setCloseIconStartPadding(resources.getDimension(R.dimen.size_2x))
        setCloseIconEndPadding(resources.getDimension(R.dimen.size_2x))
        setIconEndPadding(resources.getDimension(R.dimen.size_0x))
        setChipBackgroundColorResource(R.color.background_secondary)
        applyCloseIcon()
        if (filter.isDisplayNameForValue) {
            applyFormattedText(filter.name, value ?: "")
        } else {
            text = value
        }
        setOnCloseIconClickListener {
            listener.clearChoiceResult(filter)
        }
    }

    /**
     * Builds the range label. With both bounds it gives "min - max" (for example "10 - 20"). With
     * only max it gives the lower-cased "to" string and max, with only min the lower-cased "from"
     * string and min, and with neither it gives null. Locale.ROOT makes the lowercasing the same
     * on every device locale.
     */
    private fun getValue(min: String?, max: String?): String? =
        when {
            min.isNullOrEmpty() || max.isNullOrEmpty() -> {
                when {
                    !max.isNullOrEmpty() -> "${context.getString(R.string.to).lowercase(Locale.ROOT)} $max"

                    !min.isNullOrEmpty() -> "${context.getString(R.string.from).lowercase(Locale.ROOT)} $min"

                    else -> null
                }
            }

            else -> "$min - $max"
        }

    /**
     * Returns null for non-range types, although bindRangeChoice only reaches these helpers for
     * RANGE and OPTIONS_RANGE.
     */
    private fun FastFilter.getMinServerLabel(): String? =
        when (itemType) {
            FilterType.OPTIONS_RANGE,
            FilterType.RANGE -> {
                firstVerboseValue
            }
            else -> null
        }

    private fun FastFilter.getMaxServerLabel(): String? =
        when (itemType) {
            FilterType.OPTIONS_RANGE,
            FilterType.RANGE -> {
                secondVerboseValue
            }
            else -> null
        }

    /**
     * The format string receives the name first and the value second. A null name is passed
     * through unchanged to getString.
     */
    private fun applyFormattedText(verboseName: String?, value: String) {
        val verboseTitle = context.getString(R.string.feature_choice_title_format, verboseName, value)
        text = verboseTitle
    }

    private fun applyDropDownIcon() {
        closeIcon = context.drawable(R.drawable.ic_expand_more)
    }

    private fun applyCloseIcon() {
        closeIcon = context.drawable(R.drawable.ic_close)
    }
}
