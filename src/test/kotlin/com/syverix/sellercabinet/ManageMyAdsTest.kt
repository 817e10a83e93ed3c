package com.syverix.sellercabinet

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing

/** Job 72: in the seller cabinet (Menu → My adverts, on a phone tall enough to show the list under the packages) the seller selects all adverts, deletes them and takes them back with undo. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ManageMyAdsTest {
    private val server = BackendServer().start()
    private lateinit var cabinet: SellerCabinetApp

    @After
    fun stop() {
        cabinet.close()
        server.stop()
    }

    @Test
    fun deletedAdvertsLeaveTheListAndUndoBringsThemBack() {
        val ads = server.store.adverts.values.filter { it.userId == 2 }
        val statuses = ads.map { it.status }
        // The vacancy, raised last, heads the list and shows its salary.
        ads.single { it.rubric == 31 }.raised = ads.maxOf { it.raised } + 1
        cabinet = SellerCabinetApp(server, "+10000000002")
        Windows.await(ads.first().title!!)
        Windows.await("$9,500")
        Windows.await("$800")

        Windows.tap("Select all")
        Windows.tap("Delete")
        cabinet.tapInDialog("Delete")
        awaitShowing { ads.all { it.status == 9 } }
        Windows.await("No adverts here")

        Windows.tap("Undo")
        awaitShowing { ads.map { it.status } == statuses }
        Windows.await(ads.first().title!!)
    }
}
