/*
 * Builds the fixed content of the advert-deactivation screen: the reason options as radio data
 * pairing a numeric code with a string resource, and the Groupie groups shown on success. It also
 * maps survey input codes to an enum.
 */
package tj.somon.somontj.ui.personal.deactivateadvert

import com.xwray.groupie.Group
import net.syverix.jacars.R
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioData
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceVerticallyItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SuccessItem

object DeactivateAdvertMapper {

    fun buildRadioButtons(): List<RadioData> {
        // Display order follows this list, not the codes, so code 3 comes before code 2.
        return listOf(
                RadioData(
                        1,
                        R.string.personal_advert_button_sold_in_out_service
                ),
                RadioData(
                        3,
                        R.string.personal_advert_button_changed_mind_sell
                ),
                RadioData(
                        2,
                        R.string.personal_advert_button_sold_another_place
                ),
                RadioData(
                        4,
                        R.string.personal_advert_button_sell_another_variant
                )
        )
    }

    /**
     * Spacers are stacked around the success item, and the last two add their heights.
     */
    fun buildSuccessItem(): List<Group> {
        return listOf(
                SpaceVerticallyItem(R.dimen.size_2x),
                SuccessItem(),
                SpaceVerticallyItem(R.dimen.size_12x),
                SpaceVerticallyItem(R.dimen.size_8x)
        )
    }

    enum class SurveyInputType(val code: String) {
        NONE(""),
        /**
         * Only this code is uppercase, so "text" would not match it.
         */
        TEXT("TEXT"),
        TEXT_AREA("textarea"),
        TEXT_CHOICES("text_choices"),
        RADIO("radio"),
        SMILES_RADIO("smiles_radio"),
        NUMBERS_RADIO("numbers_radio");

        companion object {
            /**
             * Compares codes by exact, case-sensitive equality and returns NONE when nothing
             * matches, e.g. "radio" gives RADIO but "Radio" gives NONE.
             */
            fun getType(value: String): SurveyInputType {
                values().forEach {
                    if (it.code == value) return it
                }
                return NONE
            }
        }
    }
}
