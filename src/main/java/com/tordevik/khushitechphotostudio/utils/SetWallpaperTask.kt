package com.tordevik.khushitechphotostudio.utils

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.Toast
import com.tordevik.khushitechphotostudio.viewphoto.ViewPhotoActivity
import java.lang.ref.WeakReference

class SetWallpaperTask internal constructor(context: ViewPhotoActivity, private val image: String) :
    AsyncTask<String, Void, Bitmap>() {

    private val context: Context
    private val activityReference: WeakReference<ViewPhotoActivity> = WeakReference(context)

    init {
        this.context = context.applicationContext
    }

    /**
     * Glide's submit().get() blocks until the bitmap is decoded, so it has to run here, off the
     * main thread.
     */
    override fun doInBackground(vararg params: String): Bitmap? {
        return Utils().generateBitmapFromImage(context, image)
    }

    override fun onPostExecute(result: Bitmap?) {
        val activity = activityReference.get()
        // If the image failed to load, or the activity has gone or is finishing, the wallpaper is
        // left unchanged and no toast is shown.
        if (result == null || activity == null || activity.isFinishing) return
        val wallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager.setBitmap(result)
        Toast.makeText(context, "Image set to Wallpaper.", Toast.LENGTH_SHORT).show()

    }

}
