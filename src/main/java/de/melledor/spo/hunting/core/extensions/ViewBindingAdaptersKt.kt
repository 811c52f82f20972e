/*
 * Data-binding adapters that fade controls and set software rendering. isEnabledFade and
 * isVisibleFade animate alpha over BUTTON_TRANSITION_TIME, which is 400 ms. softwareLayer, and the
 * plain functions that forward to it, switch a view to a software layer.
 */
@file:JvmName("ViewBindingAdaptersKt")

package de.melledor.spo.hunting.core.extensions

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter

/**
 * A true value disables the button and fades it to alpha 0; false enables it and fades it to 1.
 */
@BindingAdapter("isEnabledFade")
fun setButtonEnabledFade(view: Button, disabled: Boolean) {
    view.isEnabled = !disabled
    // Clearing the listener drops any listener that an earlier animation left on the view's shared
    // animator.
    view.animate()
        .alpha(if (disabled) DISABLED_ALPHA else ENABLED_ALPHA)
        .setDuration(BUTTON_TRANSITION_TIME)
        .setListener(null)
        .start()
}

@BindingAdapter("isVisibleFade")
fun setProgressVisibleFade(view: ProgressBar, visible: Boolean) {
    view.animate()
        .alpha(if (visible) PROGRESS_VISIBLE_ALPHA else PROGRESS_INVISIBLE_ALPHA)
        .setDuration(BUTTON_TRANSITION_TIME)
        .setListener(null)
        .start()
}

@BindingAdapter("softwareLayer")
fun setSoftwareLayer(view: View) = view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

// Names under which the bindings call setSoftwareLayer on their icons at a full rebind.
fun setupIcon(view: View) = setSoftwareLayer(view)

fun bindImage(view: View) = setSoftwareLayer(view)

fun bindImageView(view: View) = setSoftwareLayer(view)

fun bindSoftwareLayer(view: View) = setSoftwareLayer(view)

fun initImageView(view: View) = setSoftwareLayer(view)

fun initView(view: View) = setSoftwareLayer(view)

private const val DISABLED_ALPHA = 0f

private const val ENABLED_ALPHA = 1f

private const val BUTTON_TRANSITION_TIME = 400L

private const val PROGRESS_VISIBLE_ALPHA = 1f

private const val PROGRESS_INVISIBLE_ALPHA = 0f
