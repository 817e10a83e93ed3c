package tj.somon.somontj.ui.personal.deactivateadvert

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RadioButton
import org.robolectric.RuntimeEnvironment
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import tj.somon.somontj.awaitMain
import java.net.InetSocketAddress
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tj.somon.somontj.databinding.ItemRadioGroupBinding
import tj.somon.somontj.model.system.AppSchedulers
import tj.somon.somontj.retrofit.SurveyApiService
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepositoryImpl
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepAdvertState
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SuccessItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem
import tj.somon.somontj.ui.personal.deactivateadvert.viewmodel.DeactivateStepAdvertViewModel

/** Job 66: after hiding, the reason survey is answered step by step until it thanks the seller. */
@RunWith(RobolectricTestRunner::class)
class HideAdvertSurveyTest {
    private val posted = mutableMapOf<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/surveys/") { exchange ->
            val path = exchange.requestURI.path
            val answer = if (exchange.requestMethod == "POST") {
                posted[path] = exchange.requestBody.readBytes().decodeToString()
                if (path == "/surveys/hide/") """{"next_step":"/surveys/hide/2/"}""" else """{"next_step":""}"""
            } else if (path == "/surveys/hide/") {
                """{"name":"Why do you hide it?","questions":[{"id":7,"name":"Reason","input_type":"radio","label":"",
                   "placeholder":"","choices":[{"id":1,"choice":"Sold"},{"id":2,"choice":"Changed my mind"}]}]}"""
            } else {
                """{"name":"Anything else?","questions":[{"id":8,"name":"Comment","input_type":"textarea","label":"",
                   "placeholder":"Your comment","choices":[]}]}"""
            }
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun state(vm: DeactivateStepAdvertViewModel) = vm.provideState().value as DeactivateStepAdvertState.UiState

    @Test
    fun answersArePostedStepByStepAndTheLastStepEndsTheSurvey() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SurveyApiService::class.java)
        val vm = DeactivateStepAdvertViewModel(SurveyRepositoryImpl(api, AppSchedulers()), "surveys/hide/")
        awaitMain { !state(vm).isLoading && state(vm).content.any { it is RadioGroupItem } }

        val radio = state(vm).content.filterIsInstance<RadioGroupItem>().single()
        val view = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.item_radio_group, null)
        val binding = ItemRadioGroupBinding.bind(view)
        radio.bind(binding, 0)
        binding.radioGroup.findViewById<RadioButton>(2).performClick()

        vm.saveSurveyAnswers()
        awaitMain { !state(vm).isLoading && state(vm).content.any { it is TextFieldItem } }
        assertEquals("surveys/hide/2/", state(vm).path)
        assertTrue(posted.getValue("/surveys/hide/").contains(""""question_id":7""") && posted.getValue("/surveys/hide/").contains(""""answer":"2""""))

        vm.saveSurveyAnswers()
        awaitMain { !state(vm).isLoading && state(vm).isFinish }
        assertTrue(state(vm).content.any { it is SuccessItem })
        assertEquals("[]", posted.getValue("/surveys/hide/2/"))
    }
}
