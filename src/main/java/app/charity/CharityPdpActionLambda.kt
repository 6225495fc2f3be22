/*
 * Builds the click and setup actions of the charity PDP fragment, choosing one by the integer
 * line. The actions cover the amount adapter, back navigation, the intention, province and city
 * bottom sheets, payment navigation, and an arguments check. Each action reads its state from the
 * fragment and its view model when it runs, not when it is built. So the selections, the amount
 * and the city list are current at the moment of the click.
 */
package app.charity

import android.util.SparseArray
import app.helpers.hideKeyboardInFragment
import app.helpers.removeGroupSeparators
import app.ui.delegates.DelegateAdapter
import app.ui.lambda.DispatchLambda
import app.violation.CallbackDispatcher
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.charity.CharityCityEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharitySubmitModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionBSH
import com.telnorio.ewano.ui.bottom_sheet.charity.CharityProvincesBSH
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import ui.charity.CharityAmountAdapter

/** The type of the actions this returns, under the name the dispatchers cast them to. */
internal typealias CharityPdpActionLambda = () -> Any

internal fun CharityPdpActionLambda(frag: CharityPDPFragment, line: Int): () -> Any = when (line) {
    // The adapter holds a single CharityAmountAdapter at key 0, whose callbacks are routed through
    // CallbackDispatcher with code 3.
    0 -> {
        { DelegateAdapter(SparseArray<CharityAmountAdapter>().apply { put(0, CharityAmountAdapter(CallbackDispatcher(frag, 3))) }, null) }
    }
    1 -> {
        {
            frag.navigateBack()
        }
    }
    2 -> {
        {
            // Listener index 0 marks intention choices, while the province sheet below uses index
            // 1 for the same listener type.
            CharityIntentionBSH(
                frag.intentionList,
                frag.selectedIntentionId,
                CharityPDPSelectionListener(frag, 0))
                .run { frag.hideKeyboardInFragment(); showSafely(frag.childFragmentManager) }
        }
    }
    3 -> {
        {
            CharityProvincesBSH(
                frag.stateList,
                frag.selectedStateId,
                CharityPDPSelectionListener(frag, 1)).run {
                frag.hideKeyboardInFragment()
                showSafely(frag.childFragmentManager)
            }
        }
    }
    4 -> {
        {
            // A selectedStateId of -1 means no province is chosen yet, so a message is shown
            // instead of an empty city sheet.
            if (frag.selectedStateId == -1)
                frag.showMessage(frag.getString(R.string.pdp_error_for_chose_province))
            else {
                // Only cities whose parentId matches the selected province's id are offered. For
                // example, province id 5 keeps the cities with parentId 5.
                val cities = frag.cityList.filter { it.parentId == frag.viewModel.selectedProvince.value.id }
                CharityProvincesBSH(
                    ArrayList(cities),
                    frag.selectedCityId,
                    DispatchLambda(3, frag, cities))
                    .run { frag.hideKeyboardInFragment(); showSafely(frag.childFragmentManager) }
            }
        }
    }
    5 -> {
        {
            frag.hideKeyboardInFragment()
            frag.logEvent("cl_charity_pay", hashMapOf("charityAmount" to frag.viewModel.amount))
            // Stays null unless the charity model exists and is cityBased. In that case it is a
            // copy of the model's cities, or an empty list when they are null.
            val data = frag.args.charityModel?.takeIf { it.cityBased }
                ?.let { nn -> ArrayList<CharityCityEntity>().also { it.addAll(nn.cities ?: ArrayList()) } }
            // participateReq must be set before the entity is built, because the submit model
            // body reads it.
            frag.participateReq = frag.viewModel.buildParticipateReq()
            frag.viewModel.buildParticipateReq().toString()
            // toLong throws NumberFormatException if the amount still holds non-digit characters
            // after group separators are removed.
            val big = frag.viewModel.amount.removeGroupSeparators().toLong()
            val entity = PaymentModelEntity(
                paymentType = PaymentType.charity,
                amount = big,
                title = frag.args.charityModel?.title.orEmpty(),
                objectModel = CharitySubmitModel(
                    charityId = frag.args.charityModel?.id.orEmpty(),
                    submitModel = frag.participateReq!!,
                    title = frag.args.charityModel?.title.orEmpty(),
                    imageUrl = frag.args.charityModel?.bannerUrl.orEmpty(),
                    charityCities = data))
            entity.toString()
            frag.navigate(AcitonToPaymentFragment(entity))
        }
    }
    6 -> {
        {
            // Throws IllegalStateException naming the fragment when it was created without
            // arguments.
            checkNotNull(frag.arguments) { "Fragment $frag has null arguments" }
        }
    }
    else -> {
        {
            // Any other index yields an action that just returns the fragment.
            frag
        }
    }
}
