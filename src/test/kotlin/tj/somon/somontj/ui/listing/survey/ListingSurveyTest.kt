package tj.somon.somontj.ui.listing.survey

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RadioButton
import tj.somon.somontj.awaitMain
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.databinding.ItemSmilesRadioBinding
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.personal.deactivateadvert.view.SmileRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem

/** Job 25: the listing survey is loaded from the server, a chosen smile is posted, and the server's next step follows. */
@RunWith(RobolectricTestRunner::class)
class ListingSurveyTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun aSmileIsPostedAndTheNextStepIsShown() {
        val vm = ListingSurveyViewModel(fromAppGraph("surveyRepositoryImpl"), appPrefManager(), "api/v2/surveys/listing/1/")
        fun state() = vm.provideState().value as ListingSurveyState.UiState

        awaitMain { !state().isLoading && state().content.any { it is SmileRadioGroupItem } }
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val smiles = ItemSmilesRadioBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_smiles_radio, null))
        state().content.filterIsInstance<SmileRadioGroupItem>().single().bind(smiles, 0)
        smiles.radioSmiles.findViewWithTag<RadioButton>("4").performClick()
        assertTrue(state().submitButtonIsEnabled)

        vm.saveSurveyAnswers()
        awaitMain { !state().isLoading && state().content.any { it is TextFieldItem } }
        assertEquals("api/v2/surveys/listing/2/", state().path)
    }
}
