package com.syverix.sellercabinet

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing

/** Job 73: in the seller cabinet (Menu → My adverts) the seller applies a package to two adverts; the package card shows its slots used. */
@RunWith(RobolectricTestRunner::class)
class PromoteAdvertsTest {
    private val server = BackendServer().start()
    private lateinit var cabinet: SellerCabinetApp

    @After
    fun stop() {
        cabinet.close()
        server.stop()
    }

    @Test
    fun aPackageAppliedToTwoAdvertsTakesTwoOfItsSlots() {
        val store = server.store
        val (hidden, first, second) = store.adverts.values.filter { it.userId == 1 }
        hidden.status = 2
        cabinet = SellerCabinetApp(server, "+10000000001")

        Windows.tap("0 of 3")
        Windows.await(first.title!!)
        Windows.tap("Select all")
        Windows.tap("Apply to 2 adverts")
        cabinet.tapInDialog("Apply")
        awaitShowing({ Windows.texts() }) { Windows.texts().any { it.startsWith("Top ×3") && it.endsWith(" 2 of 3") } }
        assertEquals(setOf(first.id, second.id), store.packages.single { it.userId == 1 }.ads)
        assertTrue(first.topUntil > store.now() && second.topUntil > store.now())
    }
}
