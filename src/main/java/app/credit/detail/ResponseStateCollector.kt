/*
 * Turns ResponseState values from a flow into CreditDetailFragment UI. Loading shows the loading
 * state, Error hides it and shows the fragment's exception, and Success opens a dialog. Kind 0
 * shows a DialogHelper message dialog answered through DetailBooleanCallback. Any other kind
 * expects a CreditSimStatus and builds a status dialog from dialog_credit_status. Both dialog
 * paths go through the shared DialogHelper, and the status path dismisses whatever dialog it holds
 * before replacing DialogHelper.dialog.
 */
package app.credit.detail

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import app.R
import app.helpers.setDebouncedClickListener
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.CreditSimStatus
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.FlowCollector
import java.lang.ref.WeakReference

class ResponseStateCollector(private val fragment: CreditDetailFragment, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Every value is cast to ResponseState, so a value of any other type throws ClassCastException
     * during collection.
     */
    override suspend fun emit(value: Any?) {
        when(kind){
            // Kind 0 ignores the success payload; only the state decides what is shown.
            0 -> {
                when(val result = value as ResponseState<*>){
                    is ResponseState.Success -> {
                        fragment.setLoading(false)
                        // Loading is cleared first, then the message dialog opens, and its answer
                        // goes to DetailBooleanCallback with index 1.
                        DialogHelper.showDialog(
                            WeakReference(fragment.context),
                            fragment.getString(app.R.string.dear_sir),
                            fragment.getString(app.R.string.message_dialog),
                            fragment.getString(app.R.string.acceptance),
                            emptyList(),
                            DetailBooleanCallback(fragment, 1)
                        )
                    }
                    is ResponseState.Error -> {
                        // The localException passed on may be null.
                        fragment.showLocalException(result.localException)
                        fragment.setLoading(false)
                    }
                    is ResponseState.Loading -> {
                        fragment.setLoading(true)
                    }
                }
            }
            else -> {
                // Every kind other than 0 takes this path.
                when(val result = value as ResponseState<*>){
                    is ResponseState.Success -> {
                        fragment.setLoading(false)
                        // The success data must be a non-null CreditSimStatus. A null payload
                        // fails at !!, and a payload of another type fails at the cast.
                        val data = result.data!! as CreditSimStatus
                        val reference = WeakReference(fragment.context)
                        // Index 2 opens the DateUtils dialog; it runs from the increase-credit
                        // button.
                        val callback = CreditDetailCallback(fragment, 2)
                        // Closes any dialog DialogHelper is already showing before a new one
                        // replaces DialogHelper.dialog.
                        DialogHelper.dismiss()
                        // When the fragment has no context, nothing is shown, but loading has
                        // already been cleared.
                        if (reference.get() != null) {
                            val view = LayoutInflater.from(reference.get()!!).inflate(R.layout.dialog_credit_status, null)
                            val txtStatus = view.findViewById<TextView>(R.id.txt_status)!!
                            // The status background must be a GradientDrawable so its fill can be
                            // recoloured per status; any other drawable type makes this cast
                            // throw.
                            val gradientDrawable = txtStatus.background as GradientDrawable
                            val txtDescription = view.findViewById<TextView>(R.id.txt_description)!!
                            val btnIncreaseCredit = view.findViewById<MaterialButton>(app.R.id.btn_posBtn)!!
                            val btnOk = view.findViewById<MaterialButton>(R.id.btn_negBtn)!!
                            // Both buttons use debounced clicks. The increase button runs the
                            // callback and then closes the dialog, while the ok button only closes
                            // it.
                            btnIncreaseCredit.setDebouncedClickListener {
                                callback.invoke()
                                DialogHelper.dismiss()
                            }
                            btnOk.setDebouncedClickListener(DialogHelper::dismiss)
                            // ACTIVE shows green with the eligible text, TWB shows grey and OWB
                            // shows red, both with the ineligible text. Any other status keeps the
                            // layout's defaults but still shows the dialog.
                            when (data) {
                                CreditSimStatus.ACTIVE -> {
                                    txtStatus.text = view.context.getString(app.R.string.active)
                                    txtStatus.setTextColor(getColor(view.context, R.color.green))
                                    gradientDrawable.setColor(getColor(view.context, R.color.green20))
                                    txtDescription.text = view.context.getString(app.R.string.eligible_status)
                                }

                                CreditSimStatus.TWB -> {
                                    txtStatus.text = view.context.getString(app.R.string.temporary)
                                    txtStatus.setTextColor(getColor(view.context, R.color.gray))
                                    gradientDrawable.setColor(getColor(view.context, R.color.grey20))
                                    txtDescription.text = view.context.getString(app.R.string.no_eligible_status)
                                }

                                CreditSimStatus.OWB -> {
                                    txtStatus.text = view.context.getString(app.R.string.black_list)
                                    txtStatus.setTextColor(getColor(view.context, R.color.red))
                                    gradientDrawable.setColor(getColor(view.context, R.color.red20))
                                    txtDescription.text = view.context.getString(app.R.string.no_eligible_status)
                                }

                                else -> {}
                            }
                            // A new Dialog is stored in the shared DialogHelper.dialog, so
                            // showDialogView and later dismiss calls act on this one.
                            DialogHelper.dialog = Dialog(reference.get()!!)
                            DialogHelper.showDialogView(view, true)
                        }
                    }
                    is ResponseState.Error -> {
                        fragment.setLoading(false)
                        // Unlike kind 0, loading is cleared before the exception is shown.
                        fragment.showLocalException(result.localException)
                    }
                    is ResponseState.Loading -> {
                        fragment.setLoading(true)
                    }
                }
            }
        }
    }

}
