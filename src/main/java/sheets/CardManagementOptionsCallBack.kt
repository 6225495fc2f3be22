package sheets

import android.os.Parcelable

/**
 * A card list tab as the card options sheet knows it: the tab edits or deletes the card that the
 * sheet was opened for.
 */
interface CardManagementOptionsCallBack {
    fun onDeleteCard(entity: Parcelable)

    fun onEditCard(entity: Parcelable)
}
