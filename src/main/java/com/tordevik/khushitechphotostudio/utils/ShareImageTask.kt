/*
 * Loads an asset image off the main thread, saves it as a PNG in the app's external pictures
 * directory and shares it through a system chooser. doInBackground builds the bitmap with
 * Utils.generateBitmapFromImage, writes the file and turns it into a content URI through
 * FileProvider. onPostExecute then wraps that URI in an ACTION_SEND intent on the main thread. The
 * activity is held only weakly, and file work uses the application context, so the share is
 * dropped if the activity is gone or finishing when the file is ready.
 */
package com.tordevik.khushitechphotostudio.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import androidx.core.content.FileProvider
import com.tordevik.khushitechphotostudio.viewphoto.ViewPhotoActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

class ShareImageTask internal constructor(
    context: ViewPhotoActivity,
    private val image: String
) : AsyncTask<String, Void, Uri>() {
    private val context: Context = context.applicationContext
    private val activityReference: WeakReference<ViewPhotoActivity> = WeakReference(context)

    override fun doInBackground(vararg params: String): Uri? {
        val bitmap = Utils().generateBitmapFromImage(context, image) ?: return null
        // The millisecond timestamp gives each share its own file name, and earlier files are not
        // removed here.
        val filename = "share_image_" + System.currentTimeMillis() + ".png"
        val sd =
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)

        val uri: Uri
        try {
            val dest = FileOutputStream(sd)
            // PNG is lossless, so the compressor ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, dest)
            dest.close()
            uri = FileProvider.getUriForFile(
                context,
                "com.khushi.abcd.alphabets.learning.provider",
                sd
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        return uri
    }

    override fun onPostExecute(result: Uri?) {
        val activity = activityReference.get()
        if (result == null || activity == null || activity.isFinishing) return
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_STREAM, result)
        // This flag lets the receiving app read the content URI without any access to the file
        // itself.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sharingIntent.type = "image/*"
        activity.startActivity(Intent.createChooser(sharingIntent, "Share Image"))


    }

}
