/*
 * Glide target that takes a loaded Bitmap through the SimpleTarget ready callback.
 */
package de.melledor.spo.hunting.notifications

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class NotificationImageTarget : SimpleTarget<Bitmap>()
{
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?)
    {
        throw NullPointerException()
    }
}
