/*
 * Launches straight into the photo viewer: it puts the names that Utils().getAllAssetsImages
 * returns for the assets "images" folder into the "images" extra, starts ViewPhotoActivity with
 * it, and finishes itself.
 */
package com.tordevik.khushitechphotostudio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tordevik.khushitechphotostudio.utils.Utils
import com.tordevik.khushitechphotostudio.viewphoto.ViewPhotoActivity

/** The launcher: opens the viewer on every photo bundled in assets/images. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, ViewPhotoActivity::class.java)
        intent.putStringArrayListExtra("images", Utils().getAllAssetsImages(assets, "images"))
        startActivity(intent)
        // This activity sets no content view, and finishing it means Back from the viewer leaves
        // the app rather than returning to a blank screen.
        finish()
    }
}
