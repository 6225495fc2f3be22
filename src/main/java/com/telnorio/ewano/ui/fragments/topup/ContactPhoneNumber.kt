package com.telnorio.ewano.ui.fragments.topup

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * The first phone number of the contact this picked-contact Uri points at, in the local form
 * readPhoneFromContact gives ("+98 912 345 6789" becomes "09123456789"); "" when the contact has none.
 */
fun Uri.getContactPhoneNumber(context: Context): String {
    val resolver = context.contentResolver
    val contactId = resolver.query(this, arrayOf(ContactsContract.Contacts._ID), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return ""
    val number = resolver.query(
        Phone.CONTENT_URI, arrayOf(Phone.NUMBER), "${Phone.CONTACT_ID} = ?", arrayOf(contactId), null
    )?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return ""
    val trimmed = number.replace(" ", "").replace("+98", "0")
    if (trimmed.isEmpty()) return ""
    return if (trimmed[0] == '0') trimmed else "0$trimmed"
}
