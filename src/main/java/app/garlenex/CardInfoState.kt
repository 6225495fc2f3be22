/*
 * Holds one immutable snapshot of the card-info screen's state as a data class, so copy, equals
 * and componentN come from the compiler while hashCode and toString are written by hand. Both
 * hand-written members add a buttonState entry that no field backs: toString prints it as false
 * after cardNumber, and hashCode folds in the matching constant at the same position.
 */
package app.garlenex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity

/**
 * The first fourteen parameters have no default and must be passed at every construction; the last
 * twelve default to false, null or 0L.
 */
data class CardInfoState(
    val wage: Long?,
    val caption: String?,
    val cardNumber: String,
    val bankAvailability: Boolean?,
    val navigateToPayment: Boolean?,
    val isCardsRequested: Boolean,
    val isButtonEnabled: Boolean,
    val bankCardsState: ResponseState<*>?,
    val currentCardNumber: String,
    val shebaState: ResponseState<*>?,
    val bankCardInput: BankCardEntity?,
    val timeCardsFetched: Long,
    val informationDialogEntity: InformationDialogEntity,
    val userRequestedCards: Boolean?,
    val isCardTransferLoading: Boolean = false,
    val showInformationDialog: Boolean? = null,
    val isSelectedCardExistInTransferFullConversion: Boolean = false,
    val forceShowList: Boolean = false,
    val isBankCardSelected: Boolean = false,
    val bankCardNo: String? = null,
    val cardsFetchState: ResponseState<List<BankCardEntity>>? = null,
    val isCardListLoading: Boolean = false,
    val selectedCard: BankCardEntity? = null,
    val selectedCardTime: Long = 0L,
    val sourceBankAvailability: Boolean = false,
    val response: ResponseState<List<BankCardEntity>>? = null
) {
    // buttonState is always false; it only shows up in hashCode and toString
    override fun hashCode(): Int {
        // Each field goes through result = 31 * result + hash in declaration order, and a null
        // field adds 0; for example, wage = 5L starts result at 5, a null caption then gives 155,
        // and cardNumber adds its own hash to 4805.
        var result = wage?.hashCode() ?: 0
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + cardNumber.hashCode()
        // This constant never changes and equals does not look at buttonState, so equal states
        // still get equal hashes; reordering or dropping steps changes every hash value.
        result = 31 * result + 1237
        result = 31 * result + (bankAvailability?.hashCode() ?: 0)
        result = 31 * result + (navigateToPayment?.hashCode() ?: 0)
        result = 31 * result + isCardsRequested.hashCode()
        result = 31 * result + isButtonEnabled.hashCode()
        result = 31 * result + (bankCardsState?.hashCode() ?: 0)
        result = 31 * result + currentCardNumber.hashCode()
        result = 31 * result + (shebaState?.hashCode() ?: 0)
        result = 31 * result + (bankCardInput?.hashCode() ?: 0)
        // Long fields such as timeCardsFetched and selectedCardTime hash by xoring their high and
        // low 32-bit halves.
        result = 31 * result + timeCardsFetched.hashCode()
        result = 31 * result + informationDialogEntity.hashCode()
        result = 31 * result + (userRequestedCards?.hashCode() ?: 0)
        result = 31 * result + isCardTransferLoading.hashCode()
        result = 31 * result + (showInformationDialog?.hashCode() ?: 0)
        result = 31 * result + isSelectedCardExistInTransferFullConversion.hashCode()
        result = 31 * result + forceShowList.hashCode()
        result = 31 * result + isBankCardSelected.hashCode()
        result = 31 * result + (bankCardNo?.hashCode() ?: 0)
        result = 31 * result + (cardsFetchState?.hashCode() ?: 0)
        result = 31 * result + isCardListLoading.hashCode()
        result = 31 * result + (selectedCard?.hashCode() ?: 0)
        result = 31 * result + selectedCardTime.hashCode()
        result = 31 * result + sourceBankAvailability.hashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        // Int multiplication wraps on overflow, so large or negative results are normal.
        return result
    }

    /**
     * buttonState sits right after cardNumber here, the same position its constant takes in
     * hashCode.
     */
    override fun toString(): String {
        return "CardInfoState(wage=$wage, caption=$caption, cardNumber=$cardNumber, buttonState=false, bankAvailability=$bankAvailability, navigateToPayment=$navigateToPayment, isCardsRequested=$isCardsRequested, isButtonEnabled=$isButtonEnabled, bankCardsState=$bankCardsState, currentCardNumber=$currentCardNumber, shebaState=$shebaState, bankCardInput=$bankCardInput, timeCardsFetched=$timeCardsFetched, informationDialogEntity=$informationDialogEntity, userRequestedCards=$userRequestedCards, isCardTransferLoading=$isCardTransferLoading, showInformationDialog=$showInformationDialog, isSelectedCardExistInTransferFullConversion=$isSelectedCardExistInTransferFullConversion, forceShowList=$forceShowList, isBankCardSelected=$isBankCardSelected, bankCardNo=$bankCardNo, cardsFetchState=$cardsFetchState, isCardListLoading=$isCardListLoading, selectedCard=$selectedCard, selectedCardTime=$selectedCardTime, sourceBankAvailability=$sourceBankAvailability, response=$response)"
    }
}
