/*
 * Applies each emitted ResponseState to a CardInfoViewModel in one of two ways chosen by kind.
 * Kind 0 writes the state into the view model's CardInfoState flow and, on Success, also fills in
 * the default card from the returned list. Any other kind hands the state to a
 * ResponseStateMainBlock run on the main dispatcher.
 */
package app.garlenex;

import com.telnorio.ewano.core.data.ResponseState;
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity;
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CardInfoViewModelCollector implements FlowCollector {

    public final int kind;

    public final CardInfoViewModel viewModel;

    public CardInfoViewModelCollector(CardInfoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel; }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        switch (kind) {
            case 0 -> {
                ResponseState state = (ResponseState) t;
                String tag = viewModel.tag;
                String stateText = Objects.toString(state);
                MutableStateFlow mutableStateFlow;
                Object value;
                CardInfoState updated;
                // Store the latest response state
                do {
                    // Read, copy and compareAndSet repeat until no other writer has changed the
                    // flow in between, so a concurrent update is not overwritten; after a lost
                    // race the copy is rebuilt from the newer value.
                    mutableStateFlow = viewModel.state;
                    value = mutableStateFlow.getValue();
                    updated = CardInfoState.copy$default((CardInfoState) value, null, null, null, null, null, false, false, state, null, null, null, 0L, null, null, 32511);
                } while (!mutableStateFlow.compareAndSet(value, updated));
                if (state instanceof ResponseState.Success) {
                    // data is treated as a List of BankCardEntity; a null list, or one with no
                    // default card, leaves defaultCard null, and the first default card wins if
                    // several are marked.
                    List data = (List) state.getData();
                    // The card marked as default, if any
                    BankCardEntity defaultCard = null;
                    if (data != null) {
                        for (Object item : data) {
                            if (((BankCardEntity) item).isDefault()) {
                                defaultCard = (BankCardEntity) item;
                                break; } } }
                    MutableStateFlow changeState;
                    Object val;
                    CardInfoState updatedWithCard;
                    do {
                        changeState = viewModel.state;
                        val = changeState.getValue();
                        // With no default card the number becomes an empty string instead of null,
                        // and the copy still runs, storing the null card and the current time.
                        String cardNumber = defaultCard != null ? defaultCard.getCardNumber() : null;
                        if (cardNumber == null) { cardNumber = ""; }
                        updatedWithCard = CardInfoState.copy$default((CardInfoState) val, null, null, cardNumber, null, null, false, false, null, null, null, defaultCard, System.currentTimeMillis(), null, null, 26555);
                    } while (!changeState.compareAndSet(val, updatedWithCard));
                }
            }
            default -> {
                // The marker returned by withContext lets this emit suspend until the block has
                // run on the main dispatcher.
                Object result = BuildersKt.withContext(this.viewModel.coroutineDispatchers.mainDispatchers(), new ResponseStateMainBlock(this.viewModel, (ResponseState) t, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }

        return Unit.INSTANCE; }

}
