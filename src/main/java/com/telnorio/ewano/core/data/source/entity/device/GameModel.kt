/*
 * Describes a game entry, with helpers that derive display names from title and name.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class GameModel(
    val action: String,
    val actionType: String,
    val banner: String,
    val name: String,
    val thumbnail: String,
    val title: String
) {
    fun isLocalPage() = actionType == "PAGE"
    fun isWebView() = actionType == "WEBVIEW"
    /**
     * Accepts both spellings of the name.
     */
    fun isKeepieUppie() =
        name == "keeypy-uppy" || name == "keepyuppy"
    /**
     * Strips the stop word from title and trims the result, so a title without it yields an empty
     * string.
     */
    fun getPersianName() : String{
       val stopWords = listOf("بازی")
        var newName = ""
        stopWords.forEach {
            if (title.contains(it))
               newName = title.replace(it,"").trim()
        }
        return newName
    }
    /**
     * Maps the hyphenated spelling to keepyuppy, and other names pass through unchanged.
     */
    fun getEnglishName() : String{
        return if (name=="keeypy-uppy") "keepyuppy" else name
    }
}
