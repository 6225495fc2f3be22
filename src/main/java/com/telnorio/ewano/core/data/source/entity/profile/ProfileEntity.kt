/*
 * Holds a user profile with nested attributes, and from it builds the payloads for editing,
 * leaving out any field listed in attributes.lockedFields. Parcel writing and reading follow one
 * fixed order, with the attribute block written inline between profileData and email.
 * profileAttributes and profileUpdateModel ask the lock checks which keys to include. Both are
 * recomputed on each access from the current mutable fields.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject

/**
 * As a data class, equals and copy cover only the six constructor properties, and the derived
 * getters below are neither stored nor parcelled.
 */
data class ProfileEntity(
    var profileData: String = "",
    var attributes: ProfileAttributeEntity = ProfileAttributeEntity(),
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var creator: String = "",
) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEntity> = object : Parcelable.Creator<ProfileEntity> {
            // The attributes block is read straight from ProfileAttributeEntity.CREATOR because
            // writeToParcel stores it with its own writeToParcel and no class name. This read must
            // stay second to match the write order.
            override fun createFromParcel(parcel: Parcel): ProfileEntity =
                ProfileEntity(
                    profileData = parcel.readString()!!,
                    attributes = ProfileAttributeEntity.CREATOR.createFromParcel(parcel),
                    email = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    creator = parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<ProfileEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileData)
        attributes.writeToParcel(parcel, flags)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(creator)
    }


    // Builds a fresh map each time, with one entry per attribute whose lock check is false. Null
    // or empty values are sent as "", so an unlocked key is present but blank. For example, with
    // lockedFields holding only "attributes.ssn", the map has six keys and no "ssn".
    val profileAttributes : Map<String, Any?>
        get() {
            val profileAttributesMap =  mutableMapOf<String, Any?>()
            if(!isBirthDateLocked){
                // Locked keys are left out of the map entirely rather than sent empty.
                profileAttributesMap["birthDate"] = if(attributes.birthDate.isNullOrEmpty()) "" else  attributes.birthDate
            }
            if(!isNationalCodeLocked)
            {
                profileAttributesMap["nationalCode"] =if(attributes.nationalCode.isNullOrEmpty()) "" else  attributes.nationalCode
            }
            if(!isAddressLocked)
            {
                profileAttributesMap["address"] = if(attributes.address.isNullOrEmpty()) "" else  attributes.address
            }
            if(!isPostalCodeLocked)
            {
                profileAttributesMap["postalCode"] = if(attributes.postalCode.isNullOrEmpty()) "" else  attributes.postalCode!!
            }
            if(!isReferralIdLocked)
            {
                profileAttributesMap["referralUser"] = if(attributes.referralUser.isNullOrEmpty()) "" else  attributes.referralUser
            }
            if(!isFatherNameLocked)
            {
                profileAttributesMap["fathername"] = if(attributes.fathername.isNullOrEmpty()) "" else  attributes.fathername
            }
            if(!isSSNLocked)
            {
                profileAttributesMap["ssn"] = if(attributes.ssn.isNullOrEmpty()) "" else  attributes.ssn
            }


            return profileAttributesMap
        }

    // Attribute locks are named with the "attributes." prefix plus the key used in
    // profileAttributes, and a null lockedFields means nothing is locked.
    val isSSNLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.ssn")
            }
            return false
        }

    val isFatherNameLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.fathername")
            }
            return false
        }
    val isReferralIdLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.referralUser")
            }
            return false
        }
    val isPostalCodeLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.postalCode")
            }
            return false
        }
    val isAddressLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.address")
            }
            return false
        }
    val isNationalCodeLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.nationalCode")
            }
            return false
        }
    val isBirthDateLocked : Boolean
        get() {
            if (attributes.lockedFields!= null) {
                return attributes.lockedFields!!.contains("attributes.birthDate")
            }
            return false
        }

    // The name and email locks use bare keys without the prefix, matching the property names sent
    // by profileUpdateModel.
    val isLastNameLocked : Boolean
        get() {
            if (attributes.lockedFields!= null)
            {
                return attributes.lockedFields!!.contains("lastname")
            }
            return false
        }
    val isFirstNameLocked : Boolean
        get() {
            if (attributes.lockedFields!= null)
            {
                return attributes.lockedFields!!.contains("firstname")
            }
            return false
        }
    val isEmailLocked : Boolean
        get() {
            if (attributes.lockedFields!= null)
            {
                return attributes.lockedFields!!.contains("email")
            }
            return false
        }

    // Builds a new JsonObject on each access holding firstname, lastname and email only when their
    // locks are false. If all three are locked, the object is empty.
    val profileUpdateModel : JsonObject
        get() {
            val jsonProfileModel = JsonObject()
            if(!isFirstNameLocked)
            {
                jsonProfileModel.addProperty( "firstname", firstName)
            }
            if(!isLastNameLocked)
            {
                jsonProfileModel.addProperty( "lastname", lastName)
            }
            if(!isEmailLocked)
            {
                jsonProfileModel.addProperty( "email", email)
            }
            return jsonProfileModel
        }
}
