package com.telnorio.ewano.ui.home

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.credit.openBalanceBanner
import com.telnorio.ewano.ui.fragments.map.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The map (play-services-maps' stand-in draws none) opened from the credit activation's register-address row, as
 * a user with no address yet does: the point where the map comes to rest is looked up, and its address shown.
 */
@RunWith(AppTestRunner::class)
class MapTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun openMap(): MapFragment {
        run.openBalanceBanner("09121234567", "Credit")
        run.idleUntil { run.activity.findViewById<View>(R.id.cardViewMciCredit) != null }
        run.tap(run.view(R.id.cardViewMciCredit))
        run.waitFor(R.id.activationCreditFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.tvRegisterAddress)?.visibility == View.VISIBLE })
        run.tap(run.view(R.id.tvRegisterAddress))
        run.waitFor(R.id.mapFragment)
        assertTrue(run.idleUntil { run.fragment<MapFragment>()?.view != null })
        return run.fragment<MapFragment>()!!
    }

    @Test
    fun thePointWhereTheMapRestsIsLookedUpAndItsAddressShownOrItsErrorOutsideTheServedArea() {
        val map = openMap()

        // The map starts over Tehran: the address of its centre is shown, with the register button.
        assertTrue(run.idleUntil { map.binding.btnRegister.visibility == View.VISIBLE })
        assertEquals("Tehran, 35.6991, 51.3434", map.binding.tvDescription.text.toString())
        val lookup = run.backend.requests.last { it.path!!.startsWith("/geo/v1.0/reverse") }.requestUrl!!
        assertEquals(35.6990513, lookup.queryParameter("lat")!!.toDouble(), 1e-6)
        assertEquals(51.34335519, lookup.queryParameter("lon")!!.toDouble(), 1e-6)

        // Panned to Isfahan, that point's address.
        run.activity.runOnUiThread { map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(32.66, 51.67), 15f)) }
        assertTrue(run.idleUntil { map.binding.tvDescription.text.toString() == "Isfahan, 32.6600, 51.6700" })

        // Panned where the lookup knows no address: the served message of its refusal, and no register button.
        run.activity.runOnUiThread { map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(27.0, 60.0), 15f)) }
        assertTrue(run.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessageText)?.text?.toString() == "no address at this point" })
        assertTrue(map.binding.btnRegister.visibility != View.VISIBLE)
    }
}
