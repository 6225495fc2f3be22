/*
 * Builds the direct debit contract layout's binding from its inflated root view. It looks up each
 * required child by id in a fixed order, and only when every lookup finds a view does it bind from
 * the root, which must be a FrameLayout. The first id that finds nothing is reported by its
 * resource name in a NullPointerException. The two included layouts are bound with their own
 * binding classes while the lookups proceed.
 */
package app.directdebit.contract

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentDirectDebitContractBinding
import app.ui.binding.IncludedLayoutBinding

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.InputButtonView
import com.telnorio.ewano.util.view.LoadingButton
import androidx.viewbinding.ViewBindings

/**
 * As a function object, it can be passed wherever a View-to-binding function is expected.
 */
object DirectDebitContractBinder : (View) -> FragmentDirectDebitContractBinding {

    override fun invoke(p1: View): FragmentDirectDebitContractBinding {
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.containerPriceList
        (ViewBindings.findChildViewById(p1, missingId) as RecyclerView?)?.let { containerPriceList ->
            missingId = R.id.containerSelectedPrice
            (ViewBindings.findChildViewById(p1, missingId) as InputButtonView?)?.let { containerSelectedPrice ->
                missingId = R.id.containerSelectedErrorView
                (ViewBindings.findChildViewById(p1, missingId) as LinearLayout?)?.let { containerSelectedErrorView ->
                    missingId = R.id.containerTotalPriceValue
                    (ViewBindings.findChildViewById(p1, missingId) as TextView?)?.let { containerTotalPriceValue ->
                        missingId = R.id.containerTotalPriceValueError
                        (ViewBindings.findChildViewById(p1, missingId) as LinearLayout?)?.let { containerTotalPriceValueError ->
                            missingId = R.id.containerTotalPriceValueErrorView
                            (ViewBindings.findChildViewById(p1, missingId) as TextView?)?.let { containerTotalPriceValueErrorView ->
                                missingId = R.id.containerTotalPriceView
                                (ViewBindings.findChildViewById(p1, missingId) as InputButtonView?)?.let { containerTotalPriceView ->
                                    missingId = R.id.contractBankHintLabel
                                    (ViewBindings.findChildViewById(p1, missingId) as TextView?)?.let { contractBankHintLabel ->
                                        missingId = R.id.contractExpireDate
                                        (ViewBindings.findChildViewById(p1, missingId) as View?)?.let { contractExpireDate ->
                                            val contractExpireDateBinding = IncludedLayoutBinding.bind(contractExpireDate)
                                            // The include above is bound before the remaining
                                            // lookups run.
                                            missingId = R.id.contractGuidBank
                                            (ViewBindings.findChildViewById(p1, missingId) as View?)?.let { contractGuidBank ->
                                                val contractGuidBankBinding = ContainerBinding.bind(contractGuidBank)
                                                missingId = R.id.loadingButton
                                                (ViewBindings.findChildViewById(p1, missingId) as LoadingButton?)?.let { loadingButton ->
                                                    // The root view is a FrameLayout
                                                    p1 as FrameLayout
                                                    // Reached only after all eleven lookups succeed. A
                                                    // found view of the wrong type fails its cast with a
                                                    // ClassCastException instead of reaching the report
                                                    // below.
                                                    return FragmentDirectDebitContractBinding.bind(p1)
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

        // A null lookup skips every nested let and lands here, with missingId holding that
        // lookup's id. If only loadingButton is absent, the message ends with its resource name,
        // in the form package:id/loadingButton.
        throw NullPointerException(
            "Missing required view with ID: " + p1.resources.getResourceName(
                missingId
            )
        )
    }
}
