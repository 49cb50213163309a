/*
 * Drives ViewPhotoActivity under Robolectric with the intent the launcher builds, and checks its
 * wallpaper and share menu actions, Up navigation and ad requests. Most tests swipe by setting the
 * pager's current item before acting, so the actions must follow the page shown rather than the
 * page the viewer opened on. Results that arrive off the main thread are polled with waitFor, and
 * images are compared by their centre colour with assertPhoto.
 */
package com.tordevik.khushitechphotostudio

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.os.Looper
import com.google.android.gms.ads.AdView
import com.tordevik.khushitechphotostudio.viewphoto.ViewPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ViewPhotoActivityTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own viewer that has
     * been created, started and resumed once.
     */
    private val controller = Robolectric.buildActivity(ViewPhotoActivity::class.java, launch()).setup()
    private val viewer = controller.get()

    @Test
    fun setAsWallpaperUsesThePageShownAfterASwipe() {
        pager(viewer).currentItem = 2
        shadowOf(viewer).clickMenuItem(R.id.menu_item_set_as_wallpaper)
        // The toast is the only sign that the background wallpaper work has finished, so the
        // wallpaper is read only after it appears.
        waitFor { ShadowToast.getTextOfLatestToast() == "Image set to Wallpaper." }
        val wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertPhoto("photo3.png", wallpaper)
    }

    @Test
    fun shareSendsAPngOfThePageShownAfterASwipe() {
        pager(viewer).currentItem = 1
        shadowOf(viewer).clickMenuItem(R.id.menu_item_share_image)
        waitFor { shadowOf(viewer).peekNextStartedActivity() != null }
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.khushi.abcd.alphabets.learning.provider", uri.authority)
        // Reads the shared file back from the external Pictures directory by the URI's last path
        // segment, so the check covers the bytes actually written and not just the intent.
        val png = File(viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!).readBytes()
        val options = BitmapFactory.Options()
        assertPhoto("photo2.jpg", BitmapFactory.decodeByteArray(png, 0, png.size, options))
        // The decode fills outMimeType, so the written file must be PNG data even though the
        // page's asset is a JPEG.
        assertEquals("image/png", options.outMimeType)
    }

    @Test
    fun shareStartsNothingWhenThePngCannotBeWritten() {
        // A plain file where the Pictures folder belongs makes writing the PNG fail.
        val pictures = viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        pictures.deleteRecursively()
        pictures.writeText("")
        shadowOf(viewer).clickMenuItem(R.id.menu_item_share_image)
        // Tasks run one after another, so this one runs once the share task has posted its result.
        val shared = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { shared.countDown() }
        waitFor { shared.count == 0L }
        // This final idle delivers whatever the share task posted to the main looper, so any
        // activity it would start has been recorded before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(viewer).nextStartedActivity)
    }

    @Test
    fun upFinishesTheViewer() {
        shadowOf(viewer).clickMenuItem(android.R.id.home)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun eachResumeRequestsAnAd() {
        val adView = viewer.findViewById<AdView>(R.id.adView)!!
        assertEquals(1, adView.requests.size)
        // Only a pause and resume happen between the two counts, so the ad request has to be made
        // on each resume and not just once at creation.
        controller.pause().resume()
        assertEquals(2, adView.requests.size)
    }
}
