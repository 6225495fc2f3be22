/*
 * Fills the compact bank card item for BankCardEntity rows. createViewHolder inflates the binding
 * into a BankCardViewHolder that keeps this adapter, and bindViewHolder sets the title, card
 * number, bank name, icon and expiry, then the tap. Collaborators are resolved once in init from
 * the Hilt application entry point and reused by every bind. The plain card number drives both
 * bank lookups, and secretKey decrypts both the number and the expiry.
 */
package bankcard

import com.telnorio.ewano.databinding.BankCardCompactItemBinding
import crypto.decrypt
import dagger.hilt.android.EntryPointAccessors
import app.belbero.CallbackDispatcher
import app.helpers.insertDashesEvery4
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.di.AppComponent
import app.image.ImageLoader
import app.ui.delegates.DelegateAdapterDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase

/**
 * Bind casts each model to BankCardEntity and each holder to BankCardViewHolder without checking,
 * so the delegate must only be given those types.
 */
class BankCardAdapter(
    context: Context,
    private val secretKey: String,
    val onItemClick: CallbackDispatcher
) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(BankCardEntity::class.java) {


    private val simpleName = BankCardAdapter::class.simpleName
    private val configBanksUseCase: ConfigBanksUseCase
    private val generalUseCase: GeneralUseCase
    private val imageLoader: ImageLoader

    /**
     * The context is only used here to reach the entry point; it is not stored.
     */
    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(context, AppComponent::class.java)

        this.configBanksUseCase = hiltEntryPoint.configBanksUseCaseProvider.get() as ConfigBanksUseCase
        this.generalUseCase = hiltEntryPoint.getGeneralUseCase()
        this.imageLoader = hiltEntryPoint.getRemoteConfigStore()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BankCardCompactItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Bind reaches the use case and image loader through holder.adapter, which is this same
        // instance.
        return BankCardViewHolder(this, binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val item = model as BankCardEntity
        val holder = viewHolder as BankCardViewHolder
        val binding = holder.binding

        with(binding) {

            // A title of only spaces hides the row, though its text is still set.
            titleContainer.isVisible = item.cardTitle.trim().isNotEmpty()
            title.text = item.cardTitle

            // Sixteen plain digits are used as stored; any other value is decrypted, as in the
            // compact adapter, and kept as stored if that fails (decrypt gives "" then).
            val cardNumber = if (item.cardNumber.length == 16 && item.cardNumber.all { it.isDigit() }) {
                item.cardNumber
            } else {
                item.cardNumber.decrypt(secretKey).ifEmpty { item.cardNumber }
            }

            // Within apply, this@apply is the plain number, and it is handed to both getBankName
            // and getBankIcon.
            cardNumber.apply {
                binding.cardNumber.text = this.insertDashesEvery4()
                bankName.text = run {
                    holder.adapter.run {
                        configBanksUseCase.getBankName(this@apply)
                    }
                }
                // An empty icon URL falls back to the wallet drawable's resource id, so loadImage
                // gets either an Int or a String.
                run {
                    holder.adapter.run {
                        configBanksUseCase.getBankIcon(this@apply)
                    }
                }.also { url ->
                    if (url.isEmpty()) {
                        R.drawable.app__uiicon_wallet_gl
                    } else {
                        url
                    }.also {
                        run {
                            holder.adapter.run {
                                imageLoader
                            }
                        }.loadImage(icon, it)
                    }
                }

            }

            // A five-character expiry is shown as is; any other non-empty value is decrypted first
            item.expireDate.apply {

                // For example, a stored "04/27" has length 5 and shows "04" + "/" + "27". A longer
                // value is decrypted and cut the same way, so a decrypted "0427" also shows
                // "04/27".
                when (length) {
                    5 -> {
                        expirationDateContainer.makeVisible()
                        expiration.text = "${take(2)}/${takeLast(2)}"
                    }

                    0 -> {
                        expirationDateContainer.makeGone()
                    }

                    else -> {

                        expirationDateContainer.makeVisible()
                        // Only an exception thrown by decrypt hides the row; a short decrypted
                        // value is still shown, e.g. "123" gives "12/23".
                        try {
                            val expireDate = item.expireDate.decrypt(
                                holder.adapter.run {
                                    secretKey
                                }
                            )
                            expiration.text = "${expireDate.take(2)}/${expireDate.takeLast(2)}"
                        } catch (e: Exception) {
                            expirationDateContainer.makeGone()
                        }

                    }
                }
            }

            // Each bind sets a listener that captures this bind's item, which is what onItemClick
            // receives on tap.
            holder.itemView.setDebouncedClickListener {
                onItemClick(item)
            }
        }
    }
}
