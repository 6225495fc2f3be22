/*
 * A list of comment items that can be used as its own named type.
 */
package com.telnorio.ewano.core.data.source.entity.club

class CommentsEntity : ArrayList<CommentsEntityItem>()
