/*
 * Concrete ArrayList subclass whose superclass keeps the element type at runtime despite erasure.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

class CommentsRemoteResponse : java.util.ArrayList<CommentsRemoteResponseItem>()
