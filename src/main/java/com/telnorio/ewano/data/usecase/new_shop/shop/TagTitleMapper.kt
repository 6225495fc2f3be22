package com.telnorio.ewano.data.usecase.new_shop.shop

import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity

/**
 * Function object that maps each tag entity to its title and can be passed as a mapper.
 */
object TagTitleMapper : (TagEntity) -> String {
    override fun invoke(entity: TagEntity): String {
        return entity.title
    }
}
