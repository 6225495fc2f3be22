package drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource

/** Glide's lazily drawn bitmap resource for [resource] (null for a null resource), built by its public obtain(). */
fun LazyDrawableResource(resources: Resources?, resource: Resource<Bitmap>?): Resource<BitmapDrawable>? =
    LazyBitmapDrawableResource.obtain(resources!!, resource)
