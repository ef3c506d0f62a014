package image

import android.content.Context
import coil.request.ImageRequest

/**
 * The Coil request for one chat image; data is the image's URL.
 */
fun buildImageRequest(context: Context, data: Any?): ImageRequest =
    ImageRequest.Builder(context).data(data).crossfade(true).build()
