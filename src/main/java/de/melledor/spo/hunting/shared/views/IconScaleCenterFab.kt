/*
 * Floating action button whose icon uses the CENTER scale type, so it is drawn at its own size
 * without scaling.
 */
package de.melledor.spo.hunting.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.google.android.material.floatingactionbutton.FloatingActionButton

@SuppressLint("ViewConstructor")
public class IconScaleCenterFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs, 0) {

    /**
     * This init runs after the superclass constructor, so it overrides any scale type set from
     * attributes.
     */
    init {
        this.scaleType = ImageView.ScaleType.CENTER
    }
}
