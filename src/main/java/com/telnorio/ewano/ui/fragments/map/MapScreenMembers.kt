package com.telnorio.ewano.ui.fragments.map

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.dialog.DialogHelper
import com.google.android.material.snackbar.Snackbar
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.geo.GeoEntity
import java.lang.ref.WeakReference

/** A point the map resolved: its address line stands for the address (the rest is not known from a point). */
fun GeoEntity(lat: Double, lng: Double, addressLine: String, formattedAddress: String): GeoEntity =
    GeoEntity(address = addressLine.ifEmpty { formattedAddress }, city = "", inOddEven = false, inTraffic = false,
        municipalityZone = "", neighbourhood = "", province = "")

/** A short warning under the screen's content. */
fun Fragment.showAlertSnackBar(view: View, text: String) = Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()

/** The error message dialog; [onClose] runs when it is closed. */
fun Fragment.failureDialog(context: Context, viewGroup: ViewGroup?, text: String, onClose: () -> Unit) =
    DialogHelper.showMessageDialog(WeakReference(context), context.getString(R.string.error), text, context.getString(R.string.ok)) { onClose() }

/** Keys of values a screen hands back to the one under it. */
enum class BackStackArgs { AddressDetails }

/** Hands [value] back to the previous screen under [key] and returns there. */
fun Fragment.setBackStackArg(key: BackStackArgs, value: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key.name, value)
    findNavController().navigateUp()
}
