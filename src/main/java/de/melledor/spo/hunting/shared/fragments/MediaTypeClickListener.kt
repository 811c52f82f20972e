package de.melledor.spo.hunting.shared.fragments

import android.view.View
import de.melledor.spo.hunting.shared.helpers.MediaType

/**
 * Option 0 picks photo, 1 video and 2 local images; any other value picks local images and videos.
 * Each option dismisses the sheet first, and with no callback found only the pick is skipped.
 */
class MediaTypeClickListener(private val picker: MediaTypePicker, private val option: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                picker.dismiss()
                picker.findMediaTypeCallback()?.onMediaTypePicked(MediaType.Photo)
            }
            1 -> {
                picker.dismiss()
                picker.findMediaTypeCallback()?.onMediaTypePicked(MediaType.Video)
            }
            2 -> {
                picker.dismiss()
                picker.findMediaTypeCallback()?.onMediaTypePicked(MediaType.LocalImages)
            }
            else -> {
                picker.dismiss()
                picker.findMediaTypeCallback()?.onMediaTypePicked(MediaType.LocalImagesAndVideos)
            }
        }
    }
}
