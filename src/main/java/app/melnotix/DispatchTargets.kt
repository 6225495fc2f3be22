package app.melnotix

import androidx.recyclerview.widget.ListAdapter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentSummaryVM
import kotlinx.coroutines.flow.MutableSharedFlow

/** Members the dispatcher reads on its targets, under the names it uses. */
@Suppress("UNCHECKED_CAST")
fun ListAdapter<Any, *>.submitItems(items: List<*>) = submitList(items as List<Any>)

/** The installment screen's view model and arguments, read as the lazies they are built from. */
val InstallmentSummaryVM.value: InstallmentSummaryVM get() = this
val InstallmentInvoiceFragmentArgs.value: InstallmentInvoiceFragmentArgs get() = this

/** Kind 27 hands request states to the server-time flow: a success whose data is the time goes in, as the VM's own collector does. */
fun MutableSharedFlow<AllTimeEntity>.tryEmit(state: ResponseState<*>) = ((state as? ResponseState.Success<*>)?.data as? AllTimeEntity)?.let { tryEmit(it) } ?: false

/** The invoice screen's view model, read through a property delegate (MelnoTixSupplier case 0). */
operator fun com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM.getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>) = this
val com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM.value get() = this

/** The FAQ list, under the name kind 20 reads it by. */
val com.telnorio.ewano.databinding.FragmentShopFaqBinding.faqRecycler get() = recyclerView
