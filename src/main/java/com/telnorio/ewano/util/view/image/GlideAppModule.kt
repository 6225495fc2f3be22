/*
 * Sets up Glide when it builds its registry in registerComponents. GlideUrl requests are fetched
 * through a single OkHttp client. A second path lets InputStream data be decoded to SVG and then
 * turned into a PictureDrawable.
 */
package com.telnorio.ewano.util.view.image

import app.image.MultiTypeDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import transcode.PictureTranscoder

import android.content.Context
import android.graphics.drawable.PictureDrawable

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class GlideAppModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Only the read and connect timeouts are set here. Every other client setting keeps
        // OkHttp's defaults.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        // Load images through the OkHttp client with 60 second timeouts
        val loaderFactory = OkHttpUrlLoader.Factory(okHttpClient)
        val glideRegistry = registry
        // replace removes every loader Glide already had for GlideUrl to InputStream and leaves
        // only this factory, so all URL loads use the client above.
        glideRegistry.replace(GlideUrl::class.java, InputStream::class.java, loaderFactory)

        // Convert decoded SVG resources to PictureDrawable
        glideRegistry.register(SVG::class.java, PictureDrawable::class.java, PictureTranscoder())
        // Decode input streams into SVG in the "legacy_append" bucket
        glideRegistry.append("legacy_append", InputStream::class.java, SVG::class.java, MultiTypeDecoder(0))

    }
}
