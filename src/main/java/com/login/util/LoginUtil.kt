package com.login.util

import android.net.Uri
import android.widget.ImageView

object LoginUtil {
    // No image library: only local (file:, content:, android.resource:) images are shown; others keep the placeholder.
    @JvmStatic
    fun loadUserImage(url: String?, imageView: ImageView) {
        if (url != null && (url.startsWith("file:") || url.startsWith("content:") || url.startsWith("android.resource:")))
            imageView.setImageURI(Uri.parse(url))
    }

    @JvmStatic
    fun isEmptyOrNull(s: String?): Boolean = s.isNullOrEmpty()
}
