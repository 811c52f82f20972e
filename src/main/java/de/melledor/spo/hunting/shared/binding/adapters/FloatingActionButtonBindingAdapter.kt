/*
 * Data-binding adapters for floating action buttons: one tints the icon by the bottom sheet menu
 * state, the other shows the icon that the tracking mode carries.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.models.map.TrackingMode

@BindingAdapter(value = ["fabGpsTrackingMode"])
fun FloatingActionButton.setFabTintByMenuState(state: BottomSheetMenuState) {
    // Only Shown and Hidden pick a colour; any other state returns early and keeps the current
    // tint.
    @ColorRes val color = when (state) {
        BottomSheetMenuState.Shown -> R.color.primary_light
        BottomSheetMenuState.Hidden -> R.color.black_shadow
        else -> return
    }

    this.setFabTint(color)
}

@BindingAdapter(value = ["trackingMode"])
fun FloatingActionButton.setFabIconByTrackingMode(state: TrackingMode) {
    this.setImageResource(state.iconId)

}

private fun FloatingActionButton.setFabTint(@ColorRes colorId: Int) {
    // Applied as an image tint, so it colours the icon rather than the button background.
    val color = ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
    ImageViewCompat.setImageTintList(this, color)
}
