/*
 * Holds a JSON array of comments as a list of CommentsResponseItem entries.
 */
package com.sky.apps.data.apiDataModel.club

class CommentsResponse : ArrayList<CommentsResponseItem>()
