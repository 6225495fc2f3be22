/*
 * Converts ShopItem subtypes to and from JSON through Gson by tagging each object with its Kotlin
 * class name under "type", and dispatching on that tag when reading. Writing and reading have to
 * go through this adapter as a pair, because ShopSection's own type value travels as "sectionType"
 * in between.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ShopItemAdapter : JsonSerializer<ShopItem>, JsonDeserializer<ShopItem> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ShopItem {
        // Null or non-object input and a missing or unknown tag all fail with
        // IllegalStateException rather than returning a default.
        val obj = json?.asJsonObject ?: throw IllegalStateException("Invalid JSON for ShopItem")
        val type = obj.get("type")?.asString
            ?: throw IllegalStateException("Missing 'type' field")

        // The tag is read before ShopSection's rename, so dispatch still matches it. The rename
        // edits obj in place: {"type":"ShopSection","sectionType":"ONLINE"} becomes
        // {"type":"ONLINE"} before Gson fills the fields. ShopGuide and SearchBar return their
        // singletons and ignore any other fields.
        return when (type) {
            "CategorySection" -> context.deserialize(obj, ShopItem.CategorySection::class.java)
            "ShopSection" -> context.deserialize(obj.apply { remove("sectionType")?.let { add("type", it) } }, ShopItem.ShopSection::class.java)
            "BannerCarousel" -> context.deserialize(obj, ShopItem.BannerCarousel::class.java)
            "ShopGuide" -> ShopItem.ShopGuide
            "SearchBar" -> ShopItem.SearchBar
            "ImageSection" -> context.deserialize(obj, ShopItem.ImageSection::class.java)
            "FaqSection" -> context.deserialize(obj, ShopItem.FaqSection::class.java)
            "FixedBannersSection" -> context.deserialize(obj, ShopItem.FixedBannersSection::class.java)
            else -> throw IllegalStateException("Unknown ShopItem type: $type")
        }
    }

    override fun serialize(
        src: ShopItem?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val obj = context.serialize(src).asJsonObject
        // The class name is added after the fields are serialized, so a field that is also called
        // "type" is kept as "sectionType" first, and deserialize puts it back.
        obj.get("type")?.let { obj.add("sectionType", it) }
        // Throws NullPointerException if src is null.
        obj.addProperty("type", src!!::class.simpleName) // "CategorySection", "ShopSection", "BannerCarousel"
        return obj
    }
}
