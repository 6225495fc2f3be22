/*
 * Turns an inflated IBAN receipt root view into a FragmentIbanReceiptBinding by checking, one
 * after another, that each required child id exists beneath it. Most of the fourteen lookups only
 * confirm that a view is present. The binding keeps five things: the share button, the pdfImage
 * button, the IBAN description and practitioner name text views, and a HeaderBinding bound from
 * the included header. The variable i always holds the id under check, so the first absent view
 * stops the descent and is the one named in the thrown error. Being a (View) -> binding function
 * itself, the object can be passed wherever such a factory is expected.
 */
package app.iban.receipt

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentIbanReceiptBinding
import app.ui.binding.HeaderBinding
import com.google.android.material.button.MaterialButton

object IbanReceiptBinder : (View) -> FragmentIbanReceiptBinding {
    override fun invoke(view: View): FragmentIbanReceiptBinding {
        // i is reassigned just before each lookup. When a lookup returns null, control falls out
        // of every nested if with i still set to that missing id, which the code after the nest
        // reports.
        var i = R.id.buttonShare
        val buttonShare: TextView? = ViewBindings.findChildViewById(view, R.id.buttonShare)
        if (buttonShare != null) {
            i = R.id.includeHeader
            val headerView: View? = ViewBindings.findChildViewById(view, R.id.includeHeader)
            if (headerView != null) {
                // The included header gets its own HeaderBinding from its root view, and the
                // receipt binding holds it as a nested binding rather than as a plain view.
                val headerBinding = HeaderBinding.bind(headerView)
                i = R.id.pdfImage
                val bToolbarIconHelp: MaterialButton? = ViewBindings.findChildViewById(view, R.id.pdfImage)
                if (bToolbarIconHelp != null) {
                    i = R.id.tvDescription
                    // From here on several views are only tested for presence and their references
                    // are dropped: the layout must contain them, but the binding does not expose
                    // them.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription) != null) {
                        i = R.id.tvEndDateLabel
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvEndDateLabel) != null) {
                            i = R.id.tvIban
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvIban) != null) {
                                i = R.id.tvIbanDescValue
                                val ibanDescValue: TextView? =
                                    ViewBindings.findChildViewById(view, R.id.tvIbanDescValue)
                                if (ibanDescValue != null) {
                                    i = R.id.tvPractitionerName
                                    val practitionerName: TextView? =
                                        ViewBindings.findChildViewById(view, R.id.tvPractitionerName)
                                    if (practitionerName != null) {
                                        i = R.id.tvcard
                                        val cardView: View? = ViewBindings.findChildViewById(view, R.id.tvcard)
                                        if (cardView != null) {
                                            // The card is bound through ContainerBinding before
                                            // the date views are looked up, so a layout whose card
                                            // content does not match fails here, ahead of those
                                            // checks.
                                            ContainerBinding.bind(cardView)
                                            i = R.id.txtIbanEndDate
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.txtIbanEndDate) != null) {
                                                i = R.id.txtIbanEndDateValue
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.txtIbanEndDateValue) != null) {
                                                    i = R.id.txtIbanStartDate
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.txtIbanStartDate) != null) {
                                                        i = R.id.txtIbanStartDateValue
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.txtIbanStartDateValue) != null) {
                                                            i = R.id.viewQrCodeShimmer
                                                            if (ViewBindings.findChildViewById<View>(view, R.id.viewQrCodeShimmer) != null) {
                                                                // the root view must be a ConstraintLayout
                                                                view as ConstraintLayout
                                                                // This is reached only when all fourteen lookups
                                                                // succeeded and the root cast held, so none of the
                                                                // views passed in can be null.
                                                                return FragmentIbanReceiptBinding(
                                                                    buttonShare,
                                                                    headerBinding,
                                                                    bToolbarIconHelp,
                                                                    ibanDescValue,
                                                                    practitionerName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name. For example, if tvIban were absent,
        // the message would end in ":id/tvIban" instead of showing a raw integer id.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
