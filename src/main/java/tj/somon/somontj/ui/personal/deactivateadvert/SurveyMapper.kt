/*
 * Holds fixed data for the advert deactivation survey screens. An enum turns server input-type
 * codes into types and falls back to NONE for any code it does not know. One builder gives four
 * radio options with ids, and another gives the groupie items shown after success. Each call to a
 * builder makes a new list.
 */
package tj.somon.somontj.ui.personal.deactivateadvert

import com.xwray.groupie.Group
import net.syverix.jacars.R
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioData
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SuccessItem

object SurveyMapper {

    enum class SurveyInputType(val code: String) {
        NONE(""),
        TEXT("TEXT"),
        TEXT_AREA("textarea"),
        TEXT_CHOICES("text_choices"),
        RADIO("radio"),
        SMILES_RADIO("smiles_radio"),
        NUMBERS_RADIO("numbers_radio");

        companion object {
            /**
             * The match is exact and case-sensitive, so "text" gives NONE rather than TEXT.
             */
            fun getType(value: String): SurveyInputType =
                values().firstOrNull { it.code == value } ?: NONE
        }
    }

    /**
     * The ids do not follow list order: the second option has id 3 and the third has id 2, so
     * callers must go by id, not position.
     */
    fun buildRadioButtons(): List<RadioData> = listOf(
        RadioData(1, R.string.personal_advert_button_sold_in_out_service),
        RadioData(3, R.string.personal_advert_button_changed_mind_sell),
        RadioData(2, R.string.personal_advert_button_sold_another_place),
        RadioData(4, R.string.personal_advert_button_sell_another_variant)
    )

    /**
     * The list order is the display order: a small space, the success view, then two larger
     * spaces.
     */
    fun buildSuccessItem(): List<Group> = listOf(
        SpaceItem(R.dimen.size_2x),
        SuccessItem(),
        SpaceItem(R.dimen.size_12x),
        SpaceItem(R.dimen.size_8x)
    )
}
