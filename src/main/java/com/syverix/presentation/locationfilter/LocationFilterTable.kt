/*
 * Tracks which location filters are selected across a four-level hierarchy, and keeps that
 * selection consistent so that choosing a filter drops any of its already selected ancestors or
 * descendants. Each selection is stored twice: once in the list for its level and once in the
 * combined selected list, with the newest entry at index 0 in both. The hierarchy comes only from
 * the server sets filled by the save…ServerFilters methods, linked through id and parentId, so add
 * can prune only relatives that were saved beforehand. The whole state, server sets included,
 * round-trips through a Parcel as nine arrays in a fixed order.
 */
package com.syverix.presentation.locationfilter

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.LocationFilter
import com.aldenex.DomainModel

/**
 * Keeps the selected location filters split by level, together with the filters loaded from the server
 * for each level. The server filters are used to drop the parents and children of a newly added filter
 * from the selection.
 * */
data class LocationFilterTable(
    private val firstLevel: MutableList<LocationFilter> = mutableListOf(),
    private val secondLevel: MutableList<LocationFilter> = mutableListOf(),
    private val thirdLevel: MutableList<LocationFilter> = mutableListOf(),
    private val fourthLevel: MutableList<LocationFilter> = mutableListOf(),
    private val selected: MutableList<LocationFilter> = mutableListOf(),
    private val serverFirstLevel: MutableSet<LocationFilter> = mutableSetOf(),
    private val serverSecondLevel: MutableSet<LocationFilter> = mutableSetOf(),
    private val serverThirdLevel: MutableSet<LocationFilter> = mutableSetOf(),
    private val serverFourthLevel: MutableSet<LocationFilter> = mutableSetOf(),
) : DomainModel {

    /**
     * Reads the nine arrays in exactly the order writeToParcel writes them: the four level lists,
     * the combined selection, then the four server sets. Changing the order on only one side
     * shifts every field.
     */
    constructor(parcel: Parcel) : this(
        readFilters(parcel).toMutableList(),
        readFilters(parcel).toMutableList(),
        readFilters(parcel).toMutableList(),
        readFilters(parcel).toMutableList(),
        readFilters(parcel).toMutableList(),
        readFilters(parcel).toMutableSet(),
        readFilters(parcel).toMutableSet(),
        readFilters(parcel).toMutableSet(),
        readFilters(parcel).toMutableSet(),
    )

    /**
     * Delegates to the DomainModel default and adds none of this table's state.
     */
    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    /**
     * Inserts the filter at the front of its level list and of selected, then removes relatives
     * found through the server sets. Nothing checks for an existing copy, so adding a filter twice
     * stores it twice. A filter that reports none of the four levels is ignored. Example: with
     * server second level B (id 10, parent 1) and server third level D (id 100, parent 10), adding
     * first-level A (id 1) removes B and D from their level lists and from selected.
     */
    fun add(locationFilter: LocationFilter) {
        if (locationFilter.isFirstLevel) {
            // if selected filter is first level, its second, third and fourth level children are removed
            val secondLevelServerLocationFilters =
                serverSecondLevel.filter { serverLocationFilter ->
                    (serverLocationFilter.parentId != null && serverLocationFilter.parentId == locationFilter.id)
                }
            // Grandchildren are the third-level server entries whose parentId is the id of one of
            // the children just found. The result is empty when no child was found.
            val thirdLevelServerLocationFilters =
                serverThirdLevel.filter { serverLocationFilter ->
                    searchPredicate(serverLocationFilter.parentId, secondLevelServerLocationFilters)
                }
            // Great-grandchildren are chained from the third-level result in the same way.
            val fourthLevelServerLocationFilters =
                serverFourthLevel.filter { serverLocationFilter ->
                    searchPredicate(serverLocationFilter.parentId, thirdLevelServerLocationFilters)
                }
            // Pruning matches by id, so only relatives present in the server sets are removed; a
            // selected child missing from serverSecondLevel stays selected.
            firstLevel.add(0, locationFilter)
            secondLevel.removeIf { searchPredicate(it.id, secondLevelServerLocationFilters) }
            thirdLevel.removeIf { searchPredicate(it.id, thirdLevelServerLocationFilters) }
            fourthLevel.removeIf { searchPredicate(it.id, fourthLevelServerLocationFilters) }
            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, secondLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, thirdLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, fourthLevelServerLocationFilters) }
        } else if (locationFilter.isSecondLevel) {
            // if selected filter is second level, its first level parent and its third and fourth level children are removed
            val firstLevelServerLocationFilters =
                serverFirstLevel.filter { serverLocationFilter ->
                    (serverLocationFilter.id == locationFilter.parentId)
                }
            // Children are the third-level server entries whose parentId equals the new filter's
            // id; wrapping the filter in a list lets searchPredicate do the match.
            val thirdLevelServerLocationFilters =
                serverThirdLevel.filter { serverLocationFilter ->
                    searchPredicate(
                        serverLocationFilter.parentId,
                        listOf(locationFilter),
                    )
                }
            val fourthLevelServerLocationFilters =
                serverFourthLevel.filter { serverLocationFilter ->
                    searchPredicate(serverLocationFilter.parentId, thirdLevelServerLocationFilters)
                }
            secondLevel.add(0, locationFilter)
            // Only the direct first-level parent is removed; other second-level selections under
            // the same parent stay selected.
            firstLevel.removeIf { searchPredicate(it.id, firstLevelServerLocationFilters) }
            thirdLevel.removeIf { searchPredicate(it.id, thirdLevelServerLocationFilters) }
            fourthLevel.removeIf { searchPredicate(it.id, fourthLevelServerLocationFilters) }
            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, firstLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, thirdLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, fourthLevelServerLocationFilters) }
        } else if (locationFilter.isThirdLevel) {
            // if selected filter is third level, its first and second level parents and its fourth level children are removed
            val secondLevelServerLocationFilters =
                serverSecondLevel.filter { serverLocationFilter ->
                    (serverLocationFilter.id == locationFilter.parentId)
                }
            // The grandparent is found in reverse: a first-level server entry qualifies when a
            // parent found above has that entry's id as its parentId, which isServerItemsPredicate
            // checks.
            val firstLevelServerLocationFilters =
                serverFirstLevel.filter { serverLocationFilter ->
                    isServerItemsPredicate(serverLocationFilter.id, secondLevelServerLocationFilters)
                }
            // Children are the fourth-level server entries whose parentId is the new filter's id.
            val fourthLevelServerLocationFilters =
                serverFourthLevel.filter { serverLocationFilter ->
                    searchPredicate(
                        serverLocationFilter.parentId,
                        listOf(locationFilter),
                    )
                }
            // Other third-level selections, siblings included, are left in place; only ancestors
            // and children are pruned.
            thirdLevel.add(0, locationFilter)
            firstLevel.removeIf { searchPredicate(it.id, firstLevelServerLocationFilters) }
            secondLevel.removeIf { searchPredicate(it.id, secondLevelServerLocationFilters) }
            fourthLevel.removeIf { searchPredicate(it.id, fourthLevelServerLocationFilters) }
            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, firstLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, secondLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, fourthLevelServerLocationFilters) }
        } else if (locationFilter.isFourthLevel) {
            // if selected filter is fourth level, its first, second and third level parents are removed
            val thirdLevelServerLocationFilters =
                serverThirdLevel.filter { serverLocationFilter ->
                    (serverLocationFilter.id == locationFilter.parentId)
                }
            // Climbs one level at a time, parent's parent and then its parent; each step is empty
            // if the previous one was.
            val secondLevelServerLocationFilters =
                serverSecondLevel.filter { serverLocationFilter ->
                    isServerItemsPredicate(serverLocationFilter.id, thirdLevelServerLocationFilters)
                }
            val firstLevelServerLocationFilters =
                serverFirstLevel.filter { serverLocationFilter ->
                    isServerItemsPredicate(serverLocationFilter.id, secondLevelServerLocationFilters)
                }
            // A fourth-level filter has no deeper level to prune, so only the three ancestor
            // levels are cleaned.
            fourthLevel.add(0, locationFilter)
            firstLevel.removeIf { searchPredicate(it.id, firstLevelServerLocationFilters) }
            secondLevel.removeIf { searchPredicate(it.id, secondLevelServerLocationFilters) }
            thirdLevel.removeIf { searchPredicate(it.id, thirdLevelServerLocationFilters) }
            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, firstLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, secondLevelServerLocationFilters) }
            selected.removeIf { searchPredicate(it.id, thirdLevelServerLocationFilters) }
        }
    }

    /**
     * Removes the first matching occurrence from the level list and from selected; relatives
     * pruned by an earlier add are not restored. A filter with no level flag is still removed from
     * selected.
     */
    fun remove(locationFilter: LocationFilter) {
        if (locationFilter.isFirstLevel) {
            firstLevel.remove(locationFilter)
        } else if (locationFilter.isSecondLevel) {
            secondLevel.remove(locationFilter)
        } else if (locationFilter.isThirdLevel) {
            thirdLevel.remove(locationFilter)
        } else if (locationFilter.isFourthLevel) {
            fourthLevel.remove(locationFilter)
        }

        selected.remove(locationFilter)
    }

    /**
     * Checks only the level list, not selected. The two hold the same entries as long as changes
     * go through add, remove and clear. A filter with no level flag reports false.
     */
    fun contains(locationFilter: LocationFilter): Boolean {
        return if (locationFilter.isFirstLevel) {
            firstLevel.contains(locationFilter)
        } else if (locationFilter.isSecondLevel) {
            secondLevel.contains(locationFilter)
        } else if (locationFilter.isThirdLevel) {
            thirdLevel.contains(locationFilter)
        } else if (locationFilter.isFourthLevel) {
            fourthLevel.contains(locationFilter)
        } else false
    }

    /**
     * Clears the selection only. The server sets keep everything saved, so later add calls still
     * prune relatives.
     */
    fun clear() {
        selected.clear()

        firstLevel.clear()
        secondLevel.clear()
        thirdLevel.clear()
        fourthLevel.clear()
    }

    /**
     * Returns the backing list itself rather than a copy, so callers see later changes; the order
     * is newest first.
     */
    val selectedLocationFilters: List<LocationFilter>
        get() = selected

    fun isNotEmpty(): Boolean {
        return selectedLocationFilters.isNotEmpty()
    }

    /**
     * The parameter shadows the firstLevel property, so the argument goes into the server set and
     * the selection is untouched. Because the target is a set, entries equal to ones already saved
     * are not stored again, and nothing here ever removes them.
     */
    fun saveFirstLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverFirstLevel.addAll(firstLevel)
    }

    /**
     * Same as the first-level version; the parameter named firstLevel is the argument, not the
     * property.
     */
    fun saveSecondLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverSecondLevel.addAll(firstLevel)
    }

    fun saveThirdLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverThirdLevel.addAll(firstLevel)
    }

    fun saveFourthLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverFourthLevel.addAll(firstLevel)
    }

    /**
     * Both branches yield the first entry, which is the most recently added filter, and an empty
     * selection yields an empty string. With three selections this shows the newest name, and
     * moreDisplayCountText adds "+2".
     */
    val displayName: String get() {
        val size = selectedLocationFilters.size
        return if (size > 1) {
            selectedLocationFilters.first().displayName
        } else {
            selectedLocationFilters.firstOrNull()?.displayName ?: ""
        }
    }

    /**
     * Counts the selections beyond the one shown by displayName, floored at 0 so an empty list
     * gives 0 rather than -1.
     */
    private fun getMoreDisplayCount(): Int {
        val count = selectedLocationFilters.size - 1
        return if (count < 0) {
            0
        } else {
            count
        }
    }

    /**
     * Empty when at most one filter is selected; otherwise, for example, four selections give
     * "+3".
     */
    val moreDisplayCountText: String get() {
        val count = getMoreDisplayCount()
        return if (count == 0) {
            ""
        } else {
            "+$count"
        }
    }

    /**
     * Ids come in selection order, newest first.
     */
    fun getSelectableIds(): List<Long> {
        return selectedLocationFilters.map { it.id }
    }

    /**
     * True when some entry's parentId equals id, meaning id is the parent of something in the
     * list; this is how add climbs from a found parent to that parent's parent. The empty check
     * only short-circuits, since the loop would return false anyway.
     */
    private fun isServerItemsPredicate(id: Long?, serverLocationFilters: List<LocationFilter>): Boolean {
        if (serverLocationFilters.isEmpty()) {
            return false
        } else {
            serverLocationFilters.forEach { locationFilter ->
                if (locationFilter.parentId == id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when some entry's id equals id. Used both to find children by parentId and to match
     * level or selected entries for removal; the lazy sequence stops at the first match.
     */
    private fun searchPredicate(id: Long?, serverLocationFilters: List<LocationFilter>): Boolean {
        return serverLocationFilters.asSequence().map { it.id }.contains(id)
    }

    /**
     * Named CREATOR so the Parcelable machinery rebuilds instances through this object, which
     * delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LocationFilterTable> {
        override fun createFromParcel(parcel: Parcel): LocationFilterTable {
            return LocationFilterTable(parcel)
        }

        override fun newArray(size: Int): Array<LocationFilterTable?> {
            return arrayOfNulls(size)
        }

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun readFilters(parcel: Parcel): List<LocationFilter> {
            // From Android 13 the typed overload is used. Older versions read an untyped array and
            // cast it, which relies on writeToParcel writing only LocationFilter arrays. A null
            // array becomes an empty list.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelableArray(LocationFilter::class.java.classLoader, LocationFilter::class.java)?.toList() ?: listOf()
            } else {
                (parcel.readParcelableArray(LocationFilter::class.java.classLoader) ?: arrayOf<Parcelable>()).toList() as List<LocationFilter>
            }
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the parcel constructor. The sets are written in their iteration order
     * and rebuilt as sets, so only the lists keep a meaningful order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelableArray(firstLevel.toTypedArray(), flags)
        dest.writeParcelableArray(secondLevel.toTypedArray(), flags)
        dest.writeParcelableArray(thirdLevel.toTypedArray(), flags)
        dest.writeParcelableArray(fourthLevel.toTypedArray(), flags)
        dest.writeParcelableArray(selected.toTypedArray(), flags)
        dest.writeParcelableArray(serverFirstLevel.toList().toTypedArray(), flags)
        dest.writeParcelableArray(serverSecondLevel.toList().toTypedArray(), flags)
        dest.writeParcelableArray(serverThirdLevel.toList().toTypedArray(), flags)
        dest.writeParcelableArray(serverFourthLevel.toList().toTypedArray(), flags)
    }
}
