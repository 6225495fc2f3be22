/*
 * Extension members that expose the bottom sheets' own members, bindings and use cases under the
 * names the split-out sheet actions call; each one forwards directly to the member it renames.
 */
package app.cardselection

import android.os.Parcelable
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.databinding.BottomSheetEnterVoucherSerialBinding
import com.telnorio.ewano.databinding.BottomSheetNoInternetBshBinding
import com.telnorio.ewano.databinding.GetNationalcodeChangeBsBinding
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import sheets.CardManagementOptionsCallBack

// Names the sheet actions use for the sheets' own members: option 0 edits the card, option 1 deletes it.
internal fun CardManagementOptionsCallBack.select(entity: Parcelable?) { if (entity != null) onEditCard(entity) }
/**
 * As with select, a null entity is dropped and onDeleteCard is never called.
 */
internal fun CardManagementOptionsCallBack.deselect(entity: Parcelable?) { if (entity != null) onDeleteCard(entity) }
internal val BottomSheetNoInternetBshBinding.retryButton get() = actionButton
internal val BottomSheetEnterVoucherSerialBinding.button get() = btnSubmitVoucher
/**
 * getPhoneNumber is called again on every read; the value is not cached.
 */
internal val GeneralUseCase.phoneNumber get() = getPhoneNumber()
internal val GetNationalcodeChangeBsBinding.mainLayout get() = root
/**
 * Hands this sheet to the static helper together with the error.
 */
internal fun BaseBottomSheet.showErrorMessage(errorModel: LocalException?) = BaseBottomSheet.showErrorMessage(this, errorModel)
