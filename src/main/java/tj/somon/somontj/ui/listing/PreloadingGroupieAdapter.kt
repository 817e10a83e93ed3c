/*
 * Groupie adapter for plain view holders, with a marker interface that adds nothing to Group.
 */
package tj.somon.somontj.ui.listing

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class PreloadingGroupieAdapter : GroupAdapter<GroupieViewHolder>() {

    interface PreloadableGroup : Group
}
