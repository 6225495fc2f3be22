/*
 * Shows a saved bank card for editing. It fills views from the navigation arguments: the dashed
 * card number, bank name and icon, card name, expiry and default flag. It also attaches click and
 * switch listeners and observes the view model's card result. Expiry values are chosen from a list
 * popup, and a back press closes an open popup before leaving the screen. View lookups go through
 * a per-fragment ID cache that is emptied by clearFindViewByIdCache and Y.
 */
package com.sky.apps.ui.wallet.cardsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.view.LoadingButton
import com.suke.widget.SwitchButton
import unnamed.BankUtils
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.EditCardFragmentArgs
import unnamed.FragmentEditCardBinding
import unnamed.KeyboardUtils
import unnamed.PopupItem
import unnamed.PopupListItem
import unnamed.PopupUtils
import unnamed.li
import unnamed.log
import unnamed.mu
import unnamed.rm1
import unnamed.t
import unnamed.tc1
import unnamed.u9
import unnamed.v81
import unnamed.w81
import unnamed.x81

class EditCardFragment : BaseFragment() {
    /**
     * The supplier throws IllegalStateException when the fragment has no arguments Bundle, so args
     * can only be read once arguments are set.
     */
    private val navArgsLazy = li(EditCardFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val args: EditCardFragmentArgs get() = navArgsLazy.value


    private val viewModel: EditCardFragmentVM by u9.r(
        this,
        EditCardFragmentVM::class,
        { h() },
        null
    )

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEditCardBinding

    // Closes an open popup instead of leaving the screen
    override fun onBackPressed() {
        // An exception while checking or dismissing the popup, or in the default handling, is
        // printed and swallowed, so the press then has no further effect.
        try {
            if (PopupUtils.popupWindow?.isShowing == true) {
                PopupUtils.popupWindow?.dismiss()
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_card,
            container,
            false
        )
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Created on first lookup; maps a view ID to its found view so repeated lookups skip
     * findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null

    private fun findViewCached(resId: Int): View? {
        val cache = viewCache?: HashMap<Int, View>().also {
             viewCache=it
        }

        // A miss falls back to view?.findViewById and caches only non-null results. Before the
        // view exists, or for an absent ID, it returns null, and the casts at the call sites then
        // throw.
        return cache[resId] ?: view?.findViewById<View>(resId)?.also { cache[resId] = it }
    }

    override fun clearFindViewByIdCache() {
        // Dropping the entries means later lookups search the current view hierarchy instead of
        // reusing views from an earlier one.
        viewCache?.clear()
    }

    override fun Y() {
        super.Y()
        viewCache?.clear()
    }


    /**
     * Switches the default-card icon and the card frame's border between the selected and plain
     * drawables.
     */
    fun setCardSelected(isDefault:Boolean){

        val iconId=if (isDefault) R.drawable.ic_default_card_selected else R.drawable.ic_default_card
        val bgId=if (isDefault) R.drawable.border_accent else R.drawable.border_primary

        mu.d(w0()).n(iconId).B(binding.imgDefaultCard)
        (findViewCached(R.id.layoutCard) as ConstraintLayout).setBackgroundResource(bgId)
    }

    /**
     * Hides the keyboard, then shows a list popup of the given items. The chosen title is written
     * into binding.y from its third character on, or unchanged into binding.x, depending on
     * isExpireYear.
     */
    fun showExpirePopup(list:ArrayList<PopupListItem>,isExpireYear:Boolean) {
        KeyboardUtils.hideKeyboard(this)
        tc1.F(tc1.a(rm1.b)){
            // Give the keyboard time to close before the popup is measured
            if (k() is BaseActivity){
                if ((k() as BaseActivity).isKeyboardOpen()){
                    KeyboardUtils.hideKeyboard(this@EditCardFragment)
                    tc1.q(100L)
                }
            }

            // Width matches binding.y. Height is binding.w's height minus binding.y's y position
            // minus 400, so 1800 and 600 give 800.
            PopupUtils.showListPopup(binding.root, binding.y.width,(binding.w.height - binding.y.y - 400).toInt(), yOffset = -binding.y.height
                ,title = getString(if (isExpireYear) R.string.year else R.string.month),items = list
                ,anchorView = if (isExpireYear) binding.y else binding.x
                ,listener = object :PopupUtils.Companion.OnItemSelectedListener{
                    override fun onItemSelected(item: PopupItem) {
                        item.toString().log()
                        if (isExpireYear){
                            // A four-character title ABCD becomes CD. A title shorter than two
                            // characters throws StringIndexOutOfBoundsException here.
                            binding.y.setText(item.title.substring(2))
                        }else{
                            binding.x.setText(item.title)
                        }
                    }

                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.btnBack) as FrameLayout).setOnClickListener(t(0,this))

        (findViewCached(R.id.btnCancel) as Button).setOnClickListener(t(1,this))
        (findViewCached(R.id.txtCardNumber) as TextView).setText(
            args.cardNumber.run{
                // Inserts a dash after every four digits of the first twelve
                var formatedCardNumber=""
                try {
                    // Example: a 16-digit number gets dashes after positions 4, 8 and 12, giving
                    // four groups of four. The index+1<13 test keeps a dash from following the
                    // 16th digit.
                    toCharArray().forEachIndexed { index, c ->
                        formatedCardNumber+=c
                        if (index+1<13&&(index+1)%4==0)formatedCardNumber+="-"
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    // On any failure the number is shown as given, without dashes.
                    formatedCardNumber=this
                }
                formatedCardNumber
            })
        (findViewCached(R.id.txtBankTitle) as TextView).setText(BankUtils.getBankName(args.cardNumber))
        (findViewCached(R.id.edtCardName) as EditText).setText(args.cardName)

        (findViewCached(R.id.txtExpireYear) as TextView).setText(args.expireYear)
        (findViewCached(R.id.txtExpireMonth) as TextView).setText(args.expireMonth)
        BankUtils.setBankIcon(args.cardNumber,findViewCached(R.id.imgBankIcon) as ImageView)

        (findViewCached(R.id.txtExpireYear) as TextView).setOnClickListener(t(2,this))
        (findViewCached(R.id.txtExpireMonth) as TextView).setOnClickListener(t(3,this))

        (findViewCached(R.id.btnConfirm)as LoadingButton).setClickListener(w81(this))
        (findViewCached(R.id.switchDefaultCard)as SwitchButton).setOnCheckedChangeListener(x81(this))
        (findViewCached(R.id.switchDefaultCard)as SwitchButton).isChecked=args.isDefault
        // Styles the card from the switch's state after it has been set from args.isDefault.
        setCardSelected((findViewCached(R.id.switchDefaultCard)as SwitchButton).isChecked)

        viewModel.cardResultLive.e(F(),v81(this))
    }

    companion object{
        const val DEFAULT_INDEX=0
    }
}
