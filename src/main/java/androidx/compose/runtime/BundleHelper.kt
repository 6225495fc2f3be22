/*
 * Holds unrelated static helpers in one companion object: Int arithmetic over size and hash
 * values, string building, Bundle and map setup, view-model factory calls, and focus wiring for
 * text fields. No helper keeps state between calls, so they can be called in any order. Several
 * change an argument they are given, such as a StringBuilder, a map, a FieldDescriptor.Builder or
 * EditText listeners. SnapshotStateCreator uses concatWithInt to build its error message.
 */
package androidx.compose.runtime

import android.os.Bundle
import android.widget.EditText

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.google.android.gms.internal.measurement.ArgumentChecks
import com.google.android.gms.internal.measurement.Command
import com.google.android.gms.internal.measurement.MeasurementProtoSizes
import com.google.android.material.internal.ViewUtils
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import cardmanagement.CardFieldFocusListener

import kotlin.reflect.KClass

import androidx.lifecycle.viewmodel.CreationExtras

abstract class BundleHelper {
    companion object {
        /**
         * Compares with ==, so only an exact, case-sensitive match of the entity's service
         * category returns true.
         */
        @JvmStatic
        fun isServiceCategory(entity: InformationDialogEntity, s: String): Boolean = entity.serviceCategory == s

        /**
         * Adds i1 and i2 to the varint size reported for i, using plain Int addition, which wraps
         * on overflow.
         */
        @JvmStatic
        fun sizeSum3(i: Int, i1: Int, i2: Int): Int = MeasurementProtoSizes.varintSize(i) + i1 + i2

        /**
         * Multiplies before dividing, so truncation happens once at the end: scaledQuotient(7, 3,
         * 2, 1) is 21 / 2 + 1 = 11. A zero i2 throws ArithmeticException.
         */
        @JvmStatic
        fun scaledQuotient(i: Int, i1: Int, i2: Int, i3: Int): Int = i * i1 / i2 + i3

        /**
         * Only the varint size of i is scaled by i1, and i2 is added after the product.
         */
        @JvmStatic
        fun sizeProductPlus(i: Int, i1: Int, i2: Int): Int = MeasurementProtoSizes.varintSize(i) * i1 + i2

        @JvmStatic
        fun sizeSum4(i: Int, i1: Int, i2: Int, i3: Int): Int = MeasurementProtoSizes.varintSize(i) + i1 + i2 + i3

        /**
         * Every field gets the same CardFieldFocusListener, built from the whole array, and then
         * the first field takes focus and shows the keyboard. The early return is needed because
         * texts[0] would throw on an empty array.
         */
        @JvmStatic
        fun bindFocusListeners(vararg texts: EditText) {
            if (texts.isEmpty()) return
            val listener = CardFieldFocusListener(texts, 1)
            for (text in texts) {
                text.setOnFocusChangeListener(listener)
            }
            ViewUtils.requestFocusAndShowKeyboard(texts[0])
        }

        /**
         * The cast to Class<ViewModel> is unchecked, so the cast alone does not reject a class
         * that is not a ViewModel.
         */
        @JvmStatic
        fun getViewModel(store: ViewModelProvider.Factory, modelClass: Class<*>, extras: CreationExtras): ViewModel {
            return store.create(modelClass as Class<ViewModel>)
        }

        /**
         * Turns the KClass into its Java class and passes extras to the factory's two-argument
         * create.
         */
        @JvmStatic
        fun getViewModelForKClass(store: ViewModelProvider.Factory, modelClass: KClass<*>, extras: CreationExtras): ViewModel {
            return store.create(modelClass.java as Class<ViewModel>, extras)
        }

        /**
         * Always throws, and the Nothing return type lets callers use it where a value is
         * expected.
         */
        @JvmStatic
        fun unsupportedCreate(modelClass: Class<*>): Nothing {
            throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }

        /**
         * putBoolean replaces an existing key, so if key1 equals key2 the bundle holds only
         * value2.
         */
        @JvmStatic
        fun bundleOfBooleans(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle =
            Bundle().apply { putBoolean(key1, value1); putBoolean(key2, value2) }

        /**
         * computeUInt32SizeNoTag gives the varint byte count of i, so protoSum3(300, 1, 2) is 2 +
         * 1 + 2 = 5. A negative i counts as unsigned and takes 5 bytes.
         */
        @JvmStatic
        fun protoSum3(i: Int, i1: Int, i2: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(i) + i1 + i2

        /**
         * computeTagSize takes a field number and returns the byte size of its tag. Field 1 needs
         * one byte, so protoSum4(1, 1, 1, 1) is 4.
         */
        @JvmStatic
        fun protoSum4(i: Int, i1: Int, i2: Int, i3: Int): Int = CodedOutputStream.computeTagSize(i) + i1 + i2 + i3

        /**
         * Folds the seven values in nested form: mixSeven(1, 2, 3, 4, 5, 6, 7) is
         * (((1+2)*3+4)*5+6)*7 = 497. Int overflow wraps without error.
         */
        @JvmStatic
        fun mixSeven(i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int): Int = (((i + i1) * i2 + i3) * i4 + i5) * i6

        /**
         * Adds the string's hash before scaling: "a" hashes to 97, so hashTimes(3, 31, "a") is 100
         * * 31 = 3100.
         */
        @JvmStatic
        fun hashTimes(i: Int, i1: Int, s: String): Int = (i + s.hashCode()) * i1

        /**
         * Uses the stored inclusive end even when the range is empty: endPlus(5, 1..10) is 15 and
         * endPlus(5, 10..1) is 6.
         */
        @JvmStatic
        fun endPlus(i: Int, range: IntRange): Int = i + range.endInclusive

        @JvmStatic
        fun hashCodeTimes(entity: PaymentModelEntity, i: Int, i1: Int): Int = entity.hashCode() * i + i1

        /**
         * A negative i becomes its two's-complement UInt, so the sum wraps and acts as
         * subtraction: offsetUInt(5u, -1) is 4u.
         */
        @JvmStatic
        fun offsetUInt(ui: UInt, i: Int): UInt = ui + i.toUInt()

        /**
         * Builds the annotation and stores it in the builder's properties under its annotation
         * class, creating the map on first use. It then gives FieldDescriptor an unmodifiable
         * copy, so a second annotation of the same type replaces the first, and later changes to
         * the builder's map do not reach the descriptor.
         */
        @JvmStatic
        fun buildFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
            val annotation = protobuf.build()
            val key = annotation.annotationClass.java
            if (builder.properties == null) {
                builder.properties = HashMap()
            }
            builder.properties.put(key, annotation)
            val annotations = if (builder.properties == null) {
                Collections.emptyMap<Class<*>, Any>()
            } else {
                Collections.unmodifiableMap(HashMap(builder.properties))
            }
            return FieldDescriptor(builder.name, annotations)
        }

        /**
         * The check on the command name, i and list runs before the read. After it, list[i1]
         * throws IndexOutOfBoundsException when i1 is outside 0 until list.size.
         */
        @JvmStatic
        fun checkAndGet(type: Command, i: Int, list: ArrayList<*>, i1: Int): Any? {
            ArgumentChecks.checkCount(type.name, i, list)
            return list[i1]
        }

        /**
         * Places i between the two strings: concatWithInt(3, "Unsupported MutableState policy ", "
         * was restored") gives the message SnapshotStateCreator throws for policy code 3.
         */
        @JvmStatic
        fun concatWithInt(i: Int, s: String, s1: String): String = StringBuilder(s).append(i).append(s1).toString()

        /**
         * Appends in the order s, i, s1, i1: concatWithInts(2, "w=", ",h=", 5) is "w=2,h=5".
         */
        @JvmStatic
        fun concatWithInts(i: Int, s: String, s1: String, i1: Int): String = StringBuilder(s).append(i).append(s1).append(i1).toString()

        @JvmStatic
        fun concatWithLong(l: Long, s: String): String = StringBuilder(s).append(l).toString()

        @JvmStatic
        fun concatWithObject(s: String, value: Fragment, s1: String): String = StringBuilder(s).append(value).append(s1).toString()

        @JvmStatic
        fun concatFour(s: String, s1: String, s2: String, s3: String): String = StringBuilder(s).append(s1).append(s2).append(s3).toString()

        /**
         * Appends to the caller's builder, so the caller keeps the added text. The result is the
         * builder's whole content, including anything it held before.
         */
        @JvmStatic
        fun appendTwo(s: String, s1: String, builder: StringBuilder): String {
            builder.append(s)
            builder.append(s1)
            return builder.toString()
        }

        /**
         * Same pattern as appendTwo; this and the two helpers after it also change the builder
         * they are given.
         */
        @JvmStatic
        fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
            builder.append(i)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendModelChar(builder: StringBuilder, model: IpgCallBackModel, c: Char): String {
            builder.append(model)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendEntityString(builder: StringBuilder, entity: PaymentModelEntity, s: String): String {
            builder.append(entity)
            builder.append(s)
            return builder.toString()
        }

        /**
         * Replaces any earlier value under key. The returned list is the same instance stored in
         * the map, so items added to it show through the map.
         */
        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }

        @JvmStatic
        fun putNewListInMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }

        /**
         * Both ends are included: (2, 4) yields 2, 3, 4, and an i greater than i1 yields nothing.
         */
        @JvmStatic
        fun intRangeIterator(i: Int, i1: Int): IntIterator = IntRange(i, i1).iterator()

        /**
         * Null returns normally, and any non-null argument throws a ClassCastException with no
         * message.
         */
        @JvmStatic
        fun ensureNull(o: Any?) {
            if (o != null) {
                throw ClassCastException()
            }
        }

        /**
         * The class loader is set before containsKey because the lookup can unparcel the bundle.
         * Custom Parcelable values then resolve through c's loader.
         */
        @JvmStatic
        fun containsBundleKey(bundle: Bundle, bundleName: String, c: Class<*>, key: String): Boolean {
            bundle.setClassLoader(c.getClassLoader())
            return bundle.containsKey(key)
        }
    }
}
