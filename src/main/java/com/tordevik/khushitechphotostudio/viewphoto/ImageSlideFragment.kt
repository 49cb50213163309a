package com.tordevik.khushitechphotostudio.viewphoto

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tordevik.khushitechphotostudio.R

class ImageSlideFragment : Fragment() {
    private var image: String = ""
    var imageView: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set before creation, as the adapter does. A missing "image" key leaves
        // the name empty.
        image = arguments!!.getString("image", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_image_slider, container, false)
        imageView = view.findViewById(R.id.imgScaleImage)
        Glide.with(this)
            .load(Uri.parse("file:///android_asset/images/$image"))
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(imageView!!)
        return view
    }
}
