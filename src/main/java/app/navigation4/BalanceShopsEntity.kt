/*
 * Holds a shop title with an optional, reassignable tag entity.
 */
package app.navigation4

import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity

data class BalanceShopsEntity(
    val title: String,
    var tag: TagEntity? = null
)
