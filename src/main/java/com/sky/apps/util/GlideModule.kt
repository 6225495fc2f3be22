/*
 * Marks the app's Glide module, which Glide's annotation processor needs to generate its API.
 */
package com.sky.apps.util

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule: AppGlideModule() {
}
