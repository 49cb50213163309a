/*
 * Pages through asset image names passed in the intent and acts on whichever page is on screen.
 * initializeComponents sets up the toolbar and the ViewPager and opens on the "position" extra.
 * The menu passes the current page's name to SetWallpaperTask or ShareImageTask, which load the
 * image in the background and act on it only while this activity is alive. An ad is loaded on
 * every resume.
 */
package com.tordevik.khushitechphotostudio.viewphoto

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.tordevik.khushitechphotostudio.BaseActivity
import com.tordevik.khushitechphotostudio.R
import com.tordevik.khushitechphotostudio.utils.SetWallpaperTask
import com.tordevik.khushitechphotostudio.utils.ShareImageTask

class ViewPhotoActivity : BaseActivity() {
    private var images: ArrayList<String>? = ArrayList()
    private var mPagerAdapter: ScreenSlidePagerAdapter? = null
    private var selectedPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_photo)

        initializeComponents()
    }

    private fun initializeComponents() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Callers must supply the "images" extra, because the adapter and both menu actions use
        // this list without a null check.
        images = intent.getStringArrayListExtra("images")
        // The position defaults to 0 when the extra is absent. For example, position 3 opens on
        // the fourth image.
        selectedPosition = intent.getIntExtra("position", 0)
        mPagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager, images)
        findViewById<ViewPager>(R.id.mPager)!!.setAdapter(mPagerAdapter)
        // The item is set after the adapter so that the pager opens directly on the chosen image.
        findViewById<ViewPager>(R.id.mPager)!!.setCurrentItem(selectedPosition)


    }

    override fun onResume() {
        super.onResume()
        val adView = findViewById<AdView>(R.id.adView)
        loadAd(adView)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_photo, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == R.id.menu_item_set_as_wallpaper) {
            setImageAsWallpaper()
            return true
        } else if (id == R.id.menu_item_share_image) {
            shareImage()
            return true
        } else if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setImageAsWallpaper() {
        // The name comes from the pager's current item, so the action applies to the page on
        // screen when the menu item is tapped.
        val image = images!![findViewById<ViewPager>(R.id.mPager)!!.currentItem]
        // The task is started and not kept. Its result is applied only if this activity still
        // exists and is not finishing.
        SetWallpaperTask(this, image).execute()

    }

    private fun shareImage() {
        val image = images!![findViewById<ViewPager>(R.id.mPager)!!.currentItem]
        ShareImageTask(this, image).execute()

    }

}
