// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a plain View that keeps
// the requests it is given, so that the app runs and its ad requests can be seen. It shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val requests = ArrayList<AdRequest>()

    fun loadAd(request: AdRequest) {
        requests.add(request)
    }
}
