/*
 * Renders drawable resources into bitmaps and wraps them as map marker icons, either from a single
 * drawable or from a preset layer list with two swapped-in layers.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import de.melledor.spo.hunting.R

class MarkersGenerator(val context: Context) {

    /**
     * The circle resource must be a LayerDrawable containing layers with ids item1 and item2;
     * drawable and tintDrawable replace those layers.
     */
    fun createLayeredMarker(drawable: Int, tintDrawable: Int): BitmapDescriptor {
        val layeredDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.drawable_map_circle
        ) as LayerDrawable
        layeredDrawable.setDrawableByLayerId(
            R.id.item1,
            ContextCompat.getDrawable(context, drawable)
        )
        layeredDrawable.setDrawableByLayerId(
            R.id.item2,
            ContextCompat.getDrawable(context, tintDrawable)
        )
        // Layer 0 after the swaps sets the bitmap size; bounds must be set because a drawable
        // paints only inside its bounds.
        val backgroundDrawable: Drawable = layeredDrawable.getDrawable(0)
        layeredDrawable.setBounds(0, 0, backgroundDrawable.intrinsicWidth,
            backgroundDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            backgroundDrawable.intrinsicWidth,
            backgroundDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        layeredDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun createMarker(drawable: Int) : BitmapDescriptor {
        val marker: Drawable? = ContextCompat.getDrawable(context, drawable)
        // Drawing uses the drawable's intrinsic size; if the drawable cannot be loaded, the
        // resource id is passed to fromResource instead.
        val bitmap = marker?.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            Canvas(bitmap).run(::draw)
            bitmap
        }
        return bitmap?.run { BitmapDescriptorFactory.fromBitmap(bitmap) } ?:
            BitmapDescriptorFactory.fromResource(drawable)
    }

}
