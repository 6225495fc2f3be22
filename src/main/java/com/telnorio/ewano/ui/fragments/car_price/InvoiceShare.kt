package com.telnorio.ewano.ui.fragments.car_price

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import java.io.File

/**
 * Draws the invoice into an image (only the part on screen when [capturePartialScreenShot], else
 * all of it) and offers it to share through the app's file provider; [onDone] runs afterwards.
 */
fun NestedScrollView.captureAndShareScrollView(capturePartialScreenShot: Boolean, onDone: () -> Unit) {
    val content = getChildAt(0) ?: this
    val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(if (capturePartialScreenShot) height else content.height, 1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    if (capturePartialScreenShot && content !== this) canvas.translate(0f, -scrollY.toFloat())
    content.draw(canvas)
    val file = File(context.cacheDir, "invoice_${System.currentTimeMillis()}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".file-provider", file)
    val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(share, null))
    onDone()
}
