// Stand-in for Google Mobile Ads' AdRequest (see AdView.kt): an empty request and its builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
