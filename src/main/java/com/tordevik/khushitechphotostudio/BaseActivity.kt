package com.tordevik.khushitechphotostudio

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

open class BaseActivity : AppCompatActivity() {

    /** Requests a banner ad on the given view. */
    fun loadAd(adView: AdView?) {
        adView!!.loadAd(AdRequest.Builder().build())
    }
}
