/*
 * Fills the compact bank card item for BankCardEntity rows as BankCardAdapter does, through a
 * BankCardCompactViewHolder that keeps this adapter. Collaborators come once from the Hilt
 * application entry point in init. Card numbers and expiries use different keys: a number that is
 * not 16 characters long is decrypted with the shared key from generalUseCase, while the expiry
 * uses the secretKey passed in.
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
 * Bind casts each model to BankCardEntity and each holder to BankCardCompactViewHolder without
 * checking, so the delegate must only receive those types.
 */
class BankCardCompactAdapter(
    context: Context,
    private val secretKey: String,
    val onItemClick: CallbackDispatcher
) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(BankCardEntity::class.java) {


    /** The list's tap as a plain function (the card hub passes its onCardClick). */
    constructor(context: Context, secretKey: String, onItemClick: (BankCardEntity) -> Unit) :
        this(context, secretKey, CallbackDispatcher(onItemClick))

    private val simpleName = BankCardCompactAdapter::class.java.simpleName
    private val configBanksUseCase: ConfigBanksUseCase
    private val generalUseCase: GeneralUseCase
    private val imageLoader: ImageLoader

    /**
     * The context only serves to reach the entry point and is not kept.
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
        // Bind reads the use cases and image loader through holder.adapter, which is this same
        // instance.
        return BankCardCompactViewHolder(this, binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val item = model as BankCardEntity
        val holder = viewHolder as BankCardCompactViewHolder
        val binding = holder.binding

        with(binding) {

            // A title of only spaces hides the row while its text is still set.
            titleContainer.isVisible = item.cardTitle.trim().isNotEmpty()
            title.text = item.cardTitle

            // Card numbers that are not 16 characters long are decrypted with the shared secret key
            val cardNumber = if (item.cardNumber.length == 16) {
                // Any 16-character value counts as plain, whether digits or not; e.g.
                // "1234567812345678" is shown as stored, and all other values go through decrypt.
                item.cardNumber
            } else {
                holder.adapter.run {
                    // The key is fetched from generalUseCase on every bind rather than taken from
                    // secretKey, and the decrypted result is used as is.
                    item.cardNumber.decrypt(generalUseCase.getSharedSecretKey())
                }
            }

            // Within apply, this@apply is the plain number given to getBankName and getBankIcon,
            // so both lookups depend on the decryption above.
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

                // For example, a stored "04/27" has length 5 and shows "04/27", and an empty value
                // hides the row. Anything else is decrypted with secretKey and cut the same way,
                // so "0427" shows "04/27".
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
                        // Only an exception from decrypt hides the row; a short decrypted value
                        // still shows, e.g. "123" gives "12/23".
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

            // root is the holder's itemView; each bind sets a listener that captures this bind's
            // item for onItemClick.
            root.setDebouncedClickListener {
                onItemClick(item)
            }
        }
    }
}
