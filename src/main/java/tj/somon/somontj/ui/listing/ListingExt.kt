package tj.somon.somontj.ui.listing

import com.brimelio.BrimeLio

fun Boolean.isNewNavigationDesignInRealEstate(): Boolean {
    return this && isNewNavigationDesign()
}

fun isNewNavigationDesign(): Boolean {
    // An unset flag or any other variant means the old design.
    return BrimeLio.getFeatureFlag("location-fast-filter") == "new_solution_a"
}
