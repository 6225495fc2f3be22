/*
 * Binds invoice detail rows whose layout depends on the item's type string, which is compared with
 * the string form of an InvoiceType constant. A row shows a formatted amount, a timestamp, a card
 * number with a bank icon, a bank name with an icon, or plain text. createViewHolder passes this
 * adapter into each holder, and bindViewHolder reads the bank use case and image loader back
 * through that reference.
 */
package ui.invoice

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.DateUtils
import app.ui.dialog.RecyclerViewUtils
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.account.InvoiceDataEntity
import com.telnorio.ewano.core.data.source.entity.account.InvoiceType
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.util.getCreditCardFormat
import com.telnorio.ewano.core.util.getMoneyFormat
import java.util.ArrayList
import com.telnorio.ewano.databinding.ItemInvoiceBinding
import views.ViewInflater

/** The configured banks use case of the app component (its provider 73). */
private fun AppComponent.getConfiguredBanks() = configBanksUseCaseProvider.get() as ConfigBanksUseCase

/**
 * رندر جزئیات فاکتور با اتکای به نوع داده
 * (قیمت/پان/کد بانک/تاریخ-زمان/رشته).
 */
class InvoiceAdapter(private val context: Context) :
    DelegateAdapterDelegate<InvoiceDataEntity, RecyclerView.ViewHolder>(InvoiceDataEntity::class.java) {

    private val tag = this::class.java.simpleName
    /**
     * Resolved once per adapter through the application entry point, so the context's application
     * must host this Hilt component; it supplies bank names and icon urls.
     */
    private val bankUseCase: ConfigBanksUseCase = EntryPointAccessors.fromApplication(
        context, AppComponent::class.java
    ).getConfiguredBanks()
    /**
     * Loads bank icons into imageViewBank in the PAN and BANK_CODE branches.
     */
    private val imageLoader = EntryPointAccessors.fromApplication(
        context, AppComponent::class.java
    ).getRemoteConfigStore()

    override fun bindViewHolder(
        item: InvoiceDataEntity,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        // Only holders made by createViewHolder pass this cast; their adapter field is the adapter
        // that created them and supplies the helpers used below.
        val viewHolder = viewHolder as InvoiceViewHolder
        val adapter = viewHolder.adapter
        val binding = viewHolder.binding
        with(binding) {
            textTypeTitle.isSelected = true
            // Each branch sets the visibility of the views it uses, since a recycled holder may
            // still carry the previous row's state.
            when (item.type) {
                InvoiceType.PRICE.toString() -> {
                    imageViewBank.visibility = View.GONE
                    textCardNumber.visibility = View.GONE
                    tvTitle.text = item.title
                    tvExtraValue.text = item.value?.getMoneyFormat()
                    textTypeTitle.visibility = View.VISIBLE
                    tvExtraValue.visibility = View.VISIBLE
                    // A null value skips this block and leaves textTypeTitle unchanged. isNotEmpty
                    // is checked because isDigitsOnly returns true for an empty string. For
                    // example, "15000" is formatted as 15000L, while "12.5" or "" is shown as it
                    // is; a digit string beyond the Long range makes toLong throw.
                    item.value?.let { value ->
                        if (value.isNotEmpty() && TextUtils.isDigitsOnly(value)) {
                            textTypeTitle.text =
                                RecyclerViewUtils.formatAmount(adapter.context, value.toLong())
                        } else {
                            textTypeTitle.text = value
                        }
                    }
                }

                InvoiceType.TS.toString() -> {
                    imageViewBank.visibility = View.GONE
                    textCardNumber.visibility = View.GONE
                    tvExtraValue.visibility = View.VISIBLE
                    tvTitle.visibility = View.VISIBLE
                    textTypeTitle.visibility = View.GONE
                    tvTitle.text = item.title
                    // A null value reaches the formatter as an empty string.
                    tvExtraValue.text = DateUtils.formatTimestamp(item.value.orEmpty(), true)
                    textTypeTitle.visibility = View.GONE
                }

                InvoiceType.PAN.toString() -> {
                    tvExtraValue.visibility = View.GONE
                    textTypeTitle.visibility = View.GONE
                    imageViewBank.visibility = View.VISIBLE
                    textCardNumber.visibility = View.VISIBLE
                    tvTitle.text = item.title
                    textCardNumber.text = item.value?.getCreditCardFormat()
                    // The icon url is looked up from the card number itself; a null value is
                    // looked up as an empty string.
                    adapter.imageLoader.loadWithShimmer(
                        imageView = imageViewBank,
                        url = adapter.bankUseCase.getBankIcon(item.value.orEmpty()),
                        container = imageViewBank,
                        shimmerLayout = null,
                    )
                }

                InvoiceType.BANK_CODE.toString() -> {
                    tvExtraValue.visibility = View.GONE
                    textTypeTitle.visibility = View.GONE
                    imageViewBank.visibility = View.VISIBLE
                    textCardNumber.visibility = View.VISIBLE
                    tvTitle.text = item.title
                    // BANK_CODE rows show the bank name in the card-number view and the icon for
                    // the same code; a null value becomes an empty code.
                    textCardNumber.text =
                        adapter.bankUseCase.getBankNameByBankCode(item.value ?: "")
                    adapter.imageLoader.loadWithShimmer(
                        imageView = imageViewBank,
                        url = adapter.bankUseCase.getBankIconByBankCode(item.value.orEmpty()),
                        container = imageViewBank,
                        shimmerLayout = null,
                    )
                }

                // Plain text rows put the raw value into tvExtraValue without formatting.
                InvoiceType.STRING.toString() -> {
                    textCardNumber.visibility = View.GONE
                    imageViewBank.visibility = View.GONE
                    textTypeTitle.visibility = View.GONE
                    tvExtraValue.visibility = View.VISIBLE
                    tvTitle.text = item.title
                    tvExtraValue.text = item.value
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558750, parent, false)
        // Bind the row views by hand; the first missing id is reported
        var missingId = 2131363150
        // missingId is moved forward before each lookup. For example, if the bank image and type
        // title are found but the card-number view is not, the exception names 2131364209.
        val imageViewBank = ViewBindings.findChildViewById(view, 2131363150) as ImageView?
        if (imageViewBank != null) {
            missingId = 2131364182
            val textTypeTitle = ViewBindings.findChildViewById(view, 2131364182) as TextView?
            if (textTypeTitle != null) {
                missingId = 2131364209
                val textCardNumber = ViewBindings.findChildViewById(view, 2131364209) as TextView?
                if (textCardNumber != null) {
                    missingId = 2131364329
                    val textValue = ViewBindings.findChildViewById(view, 2131364329) as TextView?
                    if (textValue != null) {
                        missingId = 2131364338
                        val textExtraValue = ViewBindings.findChildViewById(view, 2131364338) as TextView?
                        if (textExtraValue != null) {
                            // The root view is cast to ConstraintLayout, so a layout with any
                            // other root type fails here with a ClassCastException.
                            val binding = ItemInvoiceBinding(
                                view as ConstraintLayout,
                                imageViewBank,
                                textTypeTitle,
                                textCardNumber,
                                textValue,
                                textExtraValue
                            )
                            return InvoiceViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
