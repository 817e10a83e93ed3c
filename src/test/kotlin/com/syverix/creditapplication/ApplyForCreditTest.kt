package com.syverix.creditapplication

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.AdvertPage
import tj.somon.somontj.ui.advertdetailredesign.awaitText
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.tapText
import tj.somon.somontj.ui.advertdetailredesign.typeInto
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.ui.menu.signIn

/**
 * Job 36: a buyer applies for credit from the advert page of a seller who allows credit: the
 * redesigned page's Credit button opens the bank's form (calculator, then contacts), the legacy
 * page's opens the Zeelme link. The stand-in keeps each application.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyForCreditTest {
    private val server = BackendServer().start()
    private val screens = OpenedActivities()
    private var page: AdvertPage? = null
    private val car = server.store.adverts.values.first { it.rubric == 11 }

    @After
    fun stop() {
        page?.close()
        screens.closeAll()
        server.stop()
    }

    private fun applicant(): Int {
        signIn(server, "+10000000001")
        server.store.users.getValue(car.userId).creditAllowed = true
        return server.store.users.values.first { it.phone == "+10000000001" }.id
    }

    @Test
    fun theBanksFormSendsTheApplication() {
        val alice = applicant()
        val page = AdvertPage(car.id).also { page = it }
        page.tapBlock(page.state.blocks.first { it is AdvertDetailViewTypeItem.CreditButtonBlock })
        awaitShowing { page.fragment.childFragmentManager.fragments.any { it is CreditApplicationBottomSheet && it.isResumed } }
        // The sheet lies on a plain page-coloured sheet, not a stretched tinted square.
        val sheet = page.fragment.childFragmentManager.fragments.first { it is CreditApplicationBottomSheet } as CreditApplicationBottomSheet
        val surface = sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).let { awaitShowing { it.background != null }; it.background }
        assertEquals(sheet.requireContext().getColor(R.color.background_primary), (surface as GradientDrawable).color!!.defaultColor)
        tapText("Continue")
        typeInto("Name", "Alice")
        typeInto("Phone", "0000000001")
        tapText("Apply")

        awaitText("Application sent")
        assertEquals(listOf(alice to car.id), server.store.creditApplications.map { it.second to it.third })
    }

    /** An application sent meanwhile for the same advert gets the server's duplicate answer: the form says so, not a bare error. */
    @Test
    fun aDuplicateApplicationShowsAlreadyApplied() {
        val alice = applicant()
        val page = AdvertPage(car.id).also { page = it }
        page.tapBlock(page.state.blocks.first { it is AdvertDetailViewTypeItem.CreditButtonBlock })
        awaitShowing { page.fragment.childFragmentManager.fragments.any { it is CreditApplicationBottomSheet && it.isResumed } }
        tapText("Continue")
        typeInto("Name", "Alice")
        typeInto("Phone", "0000000001")
        server.store.creditApplications += Triple(server.store.newId(), alice, car.id)
        tapText("Apply")

        awaitText("Already applied")
    }

    @Test
    fun theLegacyPageOpensTheZeelmeLink() {
        val alice = applicant()
        val legacy = screens.open(AdActivity::class.java, AdActivity.advertDetailIntent(RuntimeEnvironment.getApplication(), car.id))
        val actions = ViewModelProvider(legacy)[AuthorViewModel::class.java].actionSet
        awaitShowing({ actions.value }) { actions.value?.contains(SellerAction.CREDIT) == true }
        // The white label lies on one solid colour that keeps it readable, not on a stretched picture.
        val credit = legacy.findViewById<View>(R.id.contentAdLayout).findViewById<ViewGroup>(R.id.btnCredit)
        awaitShowing { ViewModelProvider(legacy)[AuthorViewModel::class.java].creditBackground.value != null }
        val fill = (credit.getChildAt(0).background as? GradientDrawable)?.color?.defaultColor
        assertTrue("the credit button lies on $fill", fill != null && ColorUtils.calculateContrast(Color.WHITE, fill) >= 4.5)
        // Its icon is drawn in the label's colour, not in the placeholder's own red or grey.
        assertEquals(credit.findViewById<TextView>(R.id.tvActionDesc).currentTextColor, credit.findViewById<ImageView>(R.id.ivCallIcon).imageTintList?.defaultColor)

        legacy.findViewById<View>(R.id.contentAdLayout).findViewById<View>(R.id.btnCredit).performClick()
        awaitShowing { shadowOf(legacy).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val application = server.store.creditApplications.single()
        assertEquals(alice to car.id, application.second to application.third)
        assertEquals("${server.store.baseUrl}/zeelme/apply/${application.first}/", shadowOf(legacy).nextStartedActivity.dataString)
    }
}
