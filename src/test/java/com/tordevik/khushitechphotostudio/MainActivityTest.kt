package com.tordevik.khushitechphotostudio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.tordevik.khushitechphotostudio.viewphoto.ImageSlideFragment
import com.tordevik.khushitechphotostudio.viewphoto.ViewPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The bundled photos in assets/images, in the launcher's order, with their solid colours. */
val PHOTOS = linkedMapOf("photo1.png" to 0xC62828, "photo2.jpg" to 0x2E7D32, "photo3.png" to 0x1565C0)

/** Runs the launcher and returns the intent it starts the viewer with. */
fun launch(): Intent = shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    .nextStartedActivity

/** Idles the main looper until the condition holds, as tasks and Glide work on threads of their own. */
fun waitFor(condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met in time")
}

/** Asserts the bitmap's centre shows the photo's colour, within what JPEG coding changes. */
fun assertPhoto(name: String, bitmap: Bitmap?) {
    val expected = PHOTOS[name]!!
    val actual = bitmap!!.getPixel(bitmap.width / 2, bitmap.height / 2)
    for (shift in intArrayOf(16, 8, 0)) {
        val difference = Math.abs((expected shr shift and 0xFF) - (actual shr shift and 0xFF))
        assertTrue("$name: ${Integer.toHexString(actual)}", difference <= 24)
    }
    assertEquals(0xFF, Color.alpha(actual))
}

fun pager(viewer: ViewPhotoActivity) = viewer.findViewById<ViewPager>(R.id.mPager)!!

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensTheViewerOnEveryBundledPhoto() {
        val intent = launch()
        assertEquals(ViewPhotoActivity::class.java.name, intent.component!!.className)
        // The framework's own assets/images names are left out.
        assertEquals(ArrayList(PHOTOS.keys), intent.getStringArrayListExtra("images"))

        val viewer = Robolectric.buildActivity(ViewPhotoActivity::class.java, intent).setup().get()
        assertNotNull(viewer.findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon)
        val pager = pager(viewer)
        assertEquals(PHOTOS.size, pager.adapter!!.count)
        for ((page, name) in PHOTOS.keys.withIndex()) {
            pager.currentItem = page
            val fragment = pager.adapter!!.instantiateItem(pager, page) as ImageSlideFragment
            waitFor { fragment.imageView?.drawable != null }
            assertPhoto(name, (fragment.imageView!!.drawable as BitmapDrawable).bitmap)
        }
    }

    @Test
    fun viewerOpensAtTheGivenPosition() {
        val intent = launch().putExtra("position", 2)
        val viewer = Robolectric.buildActivity(ViewPhotoActivity::class.java, intent).setup().get()
        assertEquals(2, pager(viewer).currentItem)
    }
}
