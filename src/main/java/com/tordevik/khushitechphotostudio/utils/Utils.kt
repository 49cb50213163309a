/*
 * Helpers for images bundled in the app's assets. One lists image file names in an asset folder,
 * and the other blocks while Glide decodes one file from the images/ asset folder into a Bitmap.
 * The two methods share no state.
 */
package com.tordevik.khushitechphotostudio.utils

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import java.io.IOException
import java.util.concurrent.ExecutionException

class Utils {

    fun getAllAssetsImages(assets: AssetManager, path: String): ArrayList<String> {
        val imageList = ArrayList<String>()
        try {
            val files = assets.list(path)
            // If assets.list returns an empty array, the loop is skipped. Both that case and an
            // IOException give an empty list.
            if (files!!.size > 0)
                for (file in files) {
                    // Matching is by substring, so a name such as a.png.bak also passes.
                    if (file.contains(".jpeg") || file.contains(".png") || file.contains(".jpg")) {
                        // These exact names are left out even though they carry an image
                        // extension.
                        if (file == "android-logo-mask.png" || file == "android-logo-shine.png" || file == "clock64.png" || file == "clock_font.png" || file == "progress_font.png")
                            continue
                        imageList.add(file)
                    }
                }
        } catch (e: IOException) {

        }

        return imageList
    }

    /**
     * Blocks the calling thread until Glide finishes loading from the assets images/ folder.
     * Returns null if Glide fails to load or decode the image.
     */
    fun generateBitmapFromImage(context: Context, image: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Glide.with(context)
                .asBitmap()
                .load(Uri.parse("file:///android_asset/images/$image"))
                .submit()
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        return bitmap
    }
}
