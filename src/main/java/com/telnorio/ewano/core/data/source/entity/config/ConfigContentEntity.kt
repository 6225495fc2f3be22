/*
 * Writes a config content record into an Android Parcel and rebuilds it from one. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order, because a Parcel is read
 * back strictly in sequence. A nullable field is preceded by an int flag (0 for null, 1 for
 * present), while a non-null list gets only its size. Each element writes itself through its own
 * writeToParcel and is read back through its CREATOR or through parcelableCreator. The companion
 * object exposes the Creator as CREATOR so Android can find it.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import kotlinx.parcelize.parcelableCreator

/**
 * The last four fields are nullable with defaults, so they need presence flags, while introEntity,
 * serviceHelperEntity and mciCreditIntro are written with no flag.
 */
data class ConfigContentEntity(
    val informationDialogEntities: List<InformationDialogEntity>?,
    val introEntity: List<IntroEntity>,
    val serviceHelperEntity: List<ServiceHelperEntity>,
    val mciCreditIntro: List<IntroEntity>,
    val faqEntity: List<FaqEntity>? = null,
    val mciCreditFaq: List<FaqEntity>? = null,
    val aboutEntity: AboutEntity? = null,
    val vellaRelIntroEntity: List<VellaRelIntroEntity>? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable list is written as flag, size, then its elements, so a two-item list writes
        // 1, 2, element, element, and null writes only 0.
        if (informationDialogEntities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(informationDialogEntities.size)
            for (element in informationDialogEntities) {
                element.writeToParcel(parcel, flags)
            }
        }
        // A required list has no flag, so an empty list writes just its size 0.
        parcel.writeInt(introEntity.size)
        for (element in introEntity) {
            element.writeToParcel(parcel, flags)
        }
        parcel.writeInt(serviceHelperEntity.size)
        for (element in serviceHelperEntity) {
            element.writeToParcel(parcel, flags)
        }
        parcel.writeInt(mciCreditIntro.size)
        for (element in mciCreditIntro) {
            element.writeToParcel(parcel, flags)
        }
        if (faqEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faqEntity.size)
            for (element in faqEntity) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (mciCreditFaq == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mciCreditFaq.size)
            for (element in mciCreditFaq) {
                element.writeToParcel(parcel, flags)
            }
        }
        // aboutEntity is a single object, so the flag is followed directly by its fields with no
        // size.
        if (aboutEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aboutEntity.writeToParcel(parcel, flags)
        }
        if (vellaRelIntroEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vellaRelIntroEntity.size)
            for (element in vellaRelIntroEntity) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 means no file descriptors or other special objects are flagged in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConfigContentEntity> {
        override fun createFromParcel(parcel: Parcel): ConfigContentEntity {
            // Each read here mirrors a write in writeToParcel in the same position, so reordering
            // either side would make later reads consume the wrong ints.
            val informationEntity = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<InformationDialogEntity>(size)
                repeat(size) { list.add(InformationDialogEntity.CREATOR.createFromParcel(parcel)) }
                list
            }
            // The first int is the size itself, matching the unflagged write of introEntity.
            val intro = parcel.readInt().let { size ->
                val list = ArrayList<IntroEntity>(size)
                // parcelableCreator obtains IntroEntity's Parcelable creator by type instead of
                // naming a CREATOR field.
                repeat(size) { list.add(parcelableCreator<IntroEntity>().createFromParcel(parcel)) }
                list
            }
            val serviceHelper = parcel.readInt().let { size ->
                val list = ArrayList<ServiceHelperEntity>(size)
                repeat(size) { list.add(ServiceHelperEntity.CREATOR.createFromParcel(parcel)) }
                list
            }
            val mciCreditIntro = parcel.readInt().let { size ->
                val list = ArrayList<IntroEntity>(size)
                repeat(size) { list.add(parcelableCreator<IntroEntity>().createFromParcel(parcel)) }
                list
            }
            val faq = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<FaqEntity>(size)
                repeat(size) { list.add(FaqEntity.CREATOR.createFromParcel(parcel)) }
                list
            }
            val mciCreditFaq = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<FaqEntity>(size)
                repeat(size) { list.add(FaqEntity.CREATOR.createFromParcel(parcel)) }
                list
            }
            // Mirrors the single-object write: a flag of 1 means the object's fields follow
            // directly.
            val about = if (parcel.readInt() == 0) null else AboutEntity.CREATOR.createFromParcel(parcel)
            val vellaRelIntro = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<VellaRelIntroEntity>(size)
                repeat(size) { list.add(parcelableCreator<VellaRelIntroEntity>().createFromParcel(parcel)) }
                list
            }

            // Arguments are positional and follow the constructor's parameter order, so the lists
            // land in the matching fields.
            return ConfigContentEntity(
                informationEntity,
                intro,
                serviceHelper,
                mciCreditIntro,
                faq,
                mciCreditFaq,
                about,
                vellaRelIntro,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ConfigContentEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigContentEntity> = Creator()
    }
}
