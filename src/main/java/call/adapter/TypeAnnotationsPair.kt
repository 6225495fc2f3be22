/*
 * Pairs a reflected Type with its annotation array and compares the array by contents rather than
 * by identity. This lets such pairs serve as value keys.
 */
package call.adapter

import java.lang.annotation.Annotation
import java.lang.reflect.Type

/**
 * Holds a Type together with its Annotations.
 **/
class TypeAnnotationsPair(val type: Type, val annotations: Array<Annotation>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TypeAnnotationsPair

        if (type != other.type) return false
        if (!annotations.contentEquals(other.annotations)) return false

        return true
    }

    /**
     * Mixes the type hash with the array content hash, in step with equals, so pairs built from
     * separate but equal arrays hash alike.
     */
    override fun hashCode(): Int = 31 * type.hashCode() + annotations.contentHashCode()

    override fun toString(): String {
        return "TypeAnnotationsPair(type=$type, annotations=${annotations.contentToString()})"
    }
}
