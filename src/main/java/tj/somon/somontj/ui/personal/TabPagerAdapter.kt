/*
 * Supplies ad-list pages to a view pager, with each position building a new PersonalAdListFragment
 * for one advert status. The count and titles come only from setPageTitles, so the count is zero
 * until it runs.
 */
package tj.somon.somontj.ui.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import tj.somon.somontj.ui.personal.list.PersonalAdListFragment
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

/**
 * A null manager throws at construction through !!.
 */
class TabPagerAdapter(fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val pageTitles: MutableList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 6 map to fixed statuses; any other position, such as 7 when eight titles
        // are set, falls back to the all-ads tab.
        return when (position) {
            0 -> PersonalAdListFragment.newInstance(AdvertStatus.ALL_TAB)
            1 -> PersonalAdListFragment.newInstance(AdvertStatus.ACTIVE_TAB)
            2 -> PersonalAdListFragment.newInstance(AdvertStatus.MODERATING_TAB)
            3 -> PersonalAdListFragment.newInstance(AdvertStatus.HIDDEN_TAB)
            4 -> PersonalAdListFragment.newInstance(AdvertStatus.BLOCKED_TAB)
            5 -> PersonalAdListFragment.newInstance(AdvertStatus.REJECTED_TAB)
            6 -> PersonalAdListFragment.newInstance(AdvertStatus.DELETED_TAB)
            else -> PersonalAdListFragment.newInstance(AdvertStatus.ALL_TAB)
        }
    }

    override fun getCount(): Int = pageTitles.size

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTitles[position]
    }

    /**
     * This appends rather than replaces, so calling it twice with seven titles gives a count of
     * 14.
     */
    fun setPageTitles(titles: List<String>) {
        pageTitles.addAll(titles)
    }
}
