/*
 * Reacts to each ResponseState on behalf of CardInfoFragment. Loading shows the layout toggled by
 * setLayoutVisible, Error hides it and shows the error's local exception, and Success hides it and
 * navigates with an ActionToIbanReceiptFragment built from the returned data. Other states change
 * nothing, and emit returns Unit without suspending.
 */
package app.garlenex;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.core.data.source.entity.bankCard.IbnEntity;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CardInfoCollectorAction implements FlowCollector {

    public final CardInfoFragment fragment;

    public CardInfoCollectorAction(CardInfoFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        ResponseState state = (ResponseState)t;
        CardInfoFragment cardInfoFragment = this.fragment;
        String stateText = Objects.toString(state);
        if (state instanceof ResponseState.Error) {
            cardInfoFragment.setLayoutVisible(false);
            cardInfoFragment.showLocalException(((ResponseState.Error) state).getLocalException()); }
        else if (state instanceof ResponseState.Loading) {
            cardInfoFragment.setLayoutVisible(true); }
        else if (state instanceof ResponseState.Success) {
            cardInfoFragment.setLayoutVisible(false);
            // The data is cast to IbnEntity, so a Success carrying a non-null value of another
            // type throws ClassCastException; false is passed as navigateTo's second argument.
            cardInfoFragment.navigateTo(new ActionToIbanReceiptFragment((IbnEntity) ((ResponseState.Success) state).getData()), false); }
        return Unit.INSTANCE; }

}
