/*
 * Feeds the viewer's ViewPager one new ImageSlideFragment per image name. The page count is the
 * list size, and both methods need a non-null list.
 */
package com.tordevik.khushitechphotostudio.viewphoto

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ScreenSlidePagerAdapter(fm: FragmentManager,
private val images: ArrayList<String>?) : FragmentStatePagerAdapter(fm) {

    private var fragment: ImageSlideFragment? = null

    override fun getItem(position: Int): Fragment {
        val frag = ImageSlideFragment()
        val bundle = Bundle()
        bundle.putString("image", images!![position])
        frag.setArguments(bundle)
        // Only the most recently created fragment is kept here.
        fragment = frag
        return frag
    }

    override fun getCount(): Int {
        return images!!.size
    }

}
