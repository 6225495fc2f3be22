/*
 * Holds one barcode-type record in which every field is nullable and mutable. It overrides
 * equality, hashing and the text form so that all nine properties are covered. Two instances are
 * equal exactly when each field matches, with null matching only null.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class BarcodeTypeEntity(
    var amount: Long? = null,
    var terminalId: String? = null,
    var provider: String? = null,
    var branchTitle: String? = null,
    var type: String? = null,
    var title: String? = null,
    var clientId: String? = null,
    var amountIsExist: Boolean? = null,
    var data: List<BarcodeTypeDataEntity>? = emptyList(),
) {
    /**
     * Compares field by field and returns false at the first mismatch. The data lists are compared
     * element by element in order, so the result also depends on how the list elements define
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeTypeEntity) return false

        if (amount != other.amount) return false
        if (terminalId != other.terminalId) return false
        if (provider != other.provider) return false
        if (branchTitle != other.branchTitle) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (clientId != other.clientId) return false
        if (amountIsExist != other.amountIsExist) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash. Because the fields are var, changing one after the
        // object is stored in a hash-based set or map leaves it filed under its old hash.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (terminalId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (branchTitle?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (amountIsExist?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BarcodeTypeEntity(amount=$amount, terminalId=$terminalId, provider=$provider, branchTitle=$branchTitle, type=$type, title=$title, clientId=$clientId, amountIsExist=$amountIsExist, data=$data)"
    }
}
