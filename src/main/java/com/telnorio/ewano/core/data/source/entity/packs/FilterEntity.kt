package com.telnorio.ewano.core.data.source.entity.packs

data class FilterEntity(
    var duration: Int?,
    var durationType: String

) : Comparable<FilterEntity> {

    // A filter without a duration compares as if its duration were 0.
    override fun compareTo(other: FilterEntity): Int {
        // A null other duration counts as 0, e.g. 3 vs null gives 3.compareTo(0) = 1.
        return (this.duration ?: 0).compareTo(other.duration ?: 0)
    }
}
