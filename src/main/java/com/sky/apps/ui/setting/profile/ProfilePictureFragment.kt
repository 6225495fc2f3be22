/*
 * Lets the user replace a profile picture with a camera or gallery result, shrinks it, writes it
 * to app-private storage and shows it in imgProfile. onActivityResult turns either result into a
 * Bitmap and hands it to saveProfileImage. That method stores the image, records its directory in
 * SharedPref and calls showProfileImage. showProfileImage reads that directory back, and
 * onViewCreated also calls it, so a picture saved earlier appears when the screen opens. Views are
 * reached through synthetic imports, and each click listener receives the fragment itself.
 */
package com.sky.apps.ui.setting.profile

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_profile_picture.*
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import unnamed.BackClickListener
import unnamed.FragmentProfilePictureBinding
import unnamed.PickFromGalleryClickListener
import unnamed.TakePictureClickListener

@AndroidEntryPoint
class ProfilePictureFragment : Hilt_ProfilePictureFragment() {

    private val TAG: String = ProfilePictureFragment::class.java.simpleName
    /**
     * Request codes that onActivityResult compares against to choose the camera branch (1001) or
     * the gallery branch (1002).
     */
    private val requestCameraCode = 1001
    private val requestGalleryCode = 1002

    @Inject
    lateinit var sp: SharedPref

    private fun saveProfileImage(bitmap: Bitmap) {
        Log.d(TAG, "saveProfileImage:")
        var newBitmap = bitmap
        try {
            // The divisor grows with width in steps, so wider images are shrunk more: a 1000 px
            // wide image falls under 1200, gets ratio 5 and becomes 200 px wide; the height is
            // divided by the same ratio, which keeps the aspect.
            val ratio = when {
                bitmap.width < 150 -> 1
                bitmap.width < 300 -> 2
                bitmap.width < 600 -> 3
                bitmap.width < 900 -> 4
                bitmap.width < 1200 -> 5
                bitmap.width < 1500 -> 6
                bitmap.width < 1800 -> 8
                bitmap.width < 2100 -> 10
                else -> 12
            }
            // If scaling throws, newBitmap stays the original bitmap and is saved unscaled.
            newBitmap =
                Bitmap.createScaledBitmap(bitmap, bitmap.width / ratio, bitmap.height / ratio, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        newBitmap.also {
            Log.d("FileUtils", "saveImageToInternalStorage: ")
            // Writes into the app's private imageDir folder, overwriting any earlier profile.jpg
            // there.
            val directory = ContextWrapper(App.getInstance().applicationContext)
                .getDir("imageDir", Context.MODE_PRIVATE)
            val file = File(directory, "profile.jpg")
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(file)
                // The stream is closed in finally whether or not compress succeeds; a write
                // failure is only printed, and the path is still stored below.
                it.compress(Bitmap.CompressFormat.PNG, 50, stream)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Only the directory is stored; showProfileImage appends the same profile.jpg name, so
            // both places must use one file name.
            sp.profileImagePath = directory.absolutePath
            showProfileImage()
        }
    }


    private fun showProfileImage() {
        Log.d(TAG, "setProfileImage:")

        val localPath = sp.profileImagePath
        // An empty path means nothing was saved yet, so the view keeps its layout image.
        if (localPath.isNotEmpty()) {
            Log.d("FileUtils", "getImageBitmapFromInternalStorage: ")
            val bitmap: Bitmap? = try {
                val file = File(localPath, "profile.jpg")
                if (file.exists()) {
                    // use closes the stream after decoding; a missing file yields null, which
                    // leaves the current image in place.
                    FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                } else {
                    null
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            if (bitmap != null) {
                imgProfile.setImageBitmap(bitmap)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        initView()
        showProfileImage()
    }

    private fun initView() {
        Log.d(TAG, "initView:")
        //click listeners
        btnBack.setOnClickListener(BackClickListener(this))
        btnPickFromGallery.setOnClickListener(PickFromGalleryClickListener(this))
        btnTakePicture.setOnClickListener(TakePictureClickListener(this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult:")
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results that carry no Intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == requestCameraCode) {
                // The camera branch expects the result Bitmap under the extras key data.
                val imageBitmap = data.extras?.get("data")
                saveProfileImage(imageBitmap as Bitmap)
            } else if (requestCode == requestGalleryCode) {
                // Any failure while loading the picked content URI is printed, and the current
                // picture is kept.
                try {
                    val bitmap: Bitmap =
                        MediaStore.Images.Media.getBitmap(
                            requireActivity().contentResolver,
                            data.data
                        )
                    saveProfileImage(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        // The binding is not kept; after onCreateView returns its root, views are used through
        // synthetic imports.
        val binding =
            DataBindingUtil.inflate<FragmentProfilePictureBinding>(
                inflater,
                R.layout.fragment_profile_picture,
                container,
                false,
            )
        return binding.root
    }

}
