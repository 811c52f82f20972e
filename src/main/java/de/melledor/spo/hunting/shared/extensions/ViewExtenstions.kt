/*
 * Helpers for views: painting a label onto an icon bitmap, wiring an expandable settings section
 * whose ViewStub inflates on demand, showing a styled full-width Snackbar, listing a group's
 * direct children, and keeping a ViewPager and an ObservableInt in step both ways. The pager sync
 * relies on ViewPagerIndexListener storing the scroll state in the pager's tag, which setupWith
 * reads. The functions at the end forward to these under other names.
 */
package de.melledor.spo.hunting.shared.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import de.melledor.spo.hunting.databinding.ExpandableSettingsBinding

/**
 * Converts the drawable iconId to a bitmap at its intrinsic size, paints text on it in white at
 * 24px, and sets it on this view; a missing drawable leaves the view as it was. For a 48x48 icon,
 * x = 24 - 24 = 0 and the baseline is 24 + 24 / 4 = 30.
 */
fun ImageView.setIconWithText(text: String, iconId: Int) {
    var bitmap: Bitmap? = null
    val icon = ContextCompat.getDrawable(context, iconId)
    if (icon != null) {
        val intrinsicWidth = icon.intrinsicWidth
        val intrinsicHeight = icon.intrinsicHeight
        if (icon is BitmapDrawable) {
            if (icon.bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
            }
            // A bitmap that already has the intrinsic size is copied, so the text is never painted
            // onto the drawable's own bitmap.
            bitmap = if ((intrinsicWidth == icon.bitmap.width && intrinsicHeight == icon.getBitmap().height)) {
                icon.bitmap.copy(Bitmap.Config.ARGB_8888, true)
            } else {
                Bitmap.createScaledBitmap(icon.bitmap, intrinsicWidth, intrinsicHeight, true)
            }
        } else {
            val bounds = icon.bounds
            // Bounds are saved and restored around the draw so the drawable keeps the bounds it
            // had.
            val savedBounds: Rect = Rect(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom
            )
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            icon.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            icon.draw(Canvas(bitmap))
            icon.setBounds(
                savedBounds.left,
                savedBounds.top,
                savedBounds.right,
                savedBounds.bottom
            )
        }
        if (bitmap != null) {
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            paint.textSize = 24f

            val canvas = Canvas(bitmap)
            val x = (bitmap.width / 2) - paint.textSize
            val y = (bitmap.height / 2)
            canvas.drawText(text, x, y + paint.textSize / 4, paint)
            this.setImageBitmap(bitmap)
        }
    }
}


/**
 * Sets layoutRes on the stub, sends taps on container to SettingsToggleClickListener with the
 * visibility flag, and calls bind with the binding once the stub inflates. The type argument must
 * match layoutRes's binding, as the cast to it is unchecked.
 */
fun <ViewStubDataBinding : ViewDataBinding> ExpandableSettingsBinding.setupExpandableSection(
    @LayoutRes layoutRes: Int,
    isSettingSectionVisible: ObservableBoolean,
    context: Context,
    withArrow: Boolean = false,
    bind: (ViewStubDataBinding)->Unit){

    stub.apply {
        stub.viewStub?.let {
            it.layoutResource = layoutRes
        }
        // With no stub.viewStub a detached ViewStub is used, so the listeners below always have a
        // target.
        val settingsContainer =  stub.viewStub ?: ViewStub(context)
        container.setOnClickListener(SettingsToggleClickListener(isSettingSectionVisible, withArrow , this@setupExpandableSection, settingsContainer))
        // The inflate listener is set before the visibility check below, so a section shown from
        // the start is still bound.
        @Suppress("UNCHECKED_CAST")
        settingsContainer.setOnInflateListener(ViewStubBindListener { bind(it as ViewStubDataBinding) })

        // A section visible at start gets its arrow turned 180 degrees and its stub made VISIBLE,
        // which inflates a ViewStub and so runs bind.
        if (isSettingSectionVisible.get()) {
            val visible = isSettingSectionVisible.get()
            expandIcon.rotation = expandIcon.rotation + (180 % 360)
            settingsContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}


/**
 * Shows a full-width Snackbar colored from the theme resource, with the message text view cleared
 * and endIcon set at its start. It assumes the Material layout, with a SnackbarContentLayout as
 * the snackbar view's first child.
 */
@SuppressLint("ResourceType")
fun View.showSnackbar(text: String, endIcon: Drawable, @ColorRes theme: Int , duration: Int){
     val snackbar = Snackbar.make(this, text, duration)

    val listener: View.OnClickListener =  NoOpClickListener()
    // A single space is not empty to TextUtils.isEmpty, so an action with a blank label is shown,
    // and tapping it dismisses the snackbar.
    var actionId: String? = " "
    val snackbarLayout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    val contentLayout: SnackbarContentLayout = snackbarLayout.getChildAt(0) as SnackbarContentLayout
    val actionView: TextView = contentLayout.actionView
    if (!TextUtils.isEmpty(actionId)) {
        snackbar.setAction(actionId, listener)
        actionView.visibility = View.VISIBLE
        actionView.text = actionId
        actionView.setOnClickListener { listener.onClick(it); snackbar.dismiss() }
    } else {
        actionView.visibility = View.GONE
        actionView.setOnClickListener(null)
        snackbar.setAction(null, null)
    }

    val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView
    textView.text = ""
    // SRC_ATOP lets a tint on endIcon replace its colors while keeping its alpha.
    endIcon.setTintMode(PorterDuff.Mode.SRC_ATOP)
    textView.setCompoundDrawablesWithIntrinsicBounds(endIcon, null, null, null)
    snackbarLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    snackbarLayout.setBackgroundColor(ContextCompat.getColor(snackbar.context, theme))
    snackbar.show()

}

/**
 * Only direct children, in index order: for childCount 3 it adds indexes 0, 1, 2; for 0 it returns
 * an empty list.
 */
fun ViewGroup.getChildViews(): ArrayList<View> {
    val childs = arrayListOf<View>()
    if ( this.childCount - 1 >= 0) {
        for (index in 0..(this.childCount - 1)) {
            childs.add(this.getChildAt(index))
        }
    }
    return childs
}


/**
 * Field changes move the pager only while its tag holds 0, set here at first and later replaced by
 * the scroll state, so a value written mid-drag or mid-settle does not jump the page.
 */
fun ViewPager.setupWith(field: ObservableInt) {
    tag = 0

    field.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            val value = field.get()
            if ((this@setupWith.tag as? Int)?.compareTo(0) == 0)
                currentItem = value
        }
    })

    // Apply the initial page, then follow page changes
    post{
        // The listener is added after the initial item is applied, so that first move is not
        // written back to field.
        currentItem = field.get()

        addOnPageChangeListener(
            ViewPagerIndexListener(
                field,
                this
            )
        )
    }
}


/**
 * The expandable section in the form the settings screens call it: [bind] runs on the inflated
 * binding as its receiver.
 */
fun <B : ViewDataBinding> ExpandableSettingsBinding.setupSettingSection(
    @LayoutRes layoutRes: Int,
    isSettingSectionVisible: ObservableBoolean,
    context: Context,
    withArrow: Boolean = false,
    bind: B.() -> Unit
) = setupExpandableSection<B>(layoutRes, isSettingSectionVisible, context, withArrow) { it.bind() }

// The names under which the screens list a group's children.
fun ViewGroup.childViews(): List<View> = getChildViews()

val ViewGroup.childViews: List<View>
    @JvmName("childViewList") get() = getChildViews()

fun ViewGroup.childrenOf(): List<View> = getChildViews()

fun ViewGroup.getAllViews(): List<View> = getChildViews()

// The names under which the livestream screens label their zoom button.
fun ImageView.setTooltip(text: String, iconId: Int) = setIconWithText(text, iconId)

fun ImageView.setIconLabel(text: String, iconId: Int) = setIconWithText(text, iconId)

fun ImageView.setLabelAndIcon(text: String, iconId: Int) = setIconWithText(text, iconId)

fun ImageView.setTextAndIcon(text: String, iconId: Int) = setIconWithText(text, iconId)

fun View.showTextWithIcon(text: String, endIcon: Drawable, @ColorRes theme: Int, duration: Int) =
    showSnackbar(text, endIcon, theme, duration)

// The names under which the screens tie a pager to its page field.
fun ObservableInt.bindToPager(pager: ViewPager) = pager.setupWith(this)

fun ObservableInt.bindPager(pager: ViewPager) = pager.setupWith(this)

fun ObservableInt.bindCurrentIndex(pager: ViewPager) = pager.setupWith(this)

fun ObservableInt.bindPendingCount(pager: ViewPager) = pager.setupWith(this)

fun bindCurrentItem(field: ObservableInt, pager: ViewPager) = pager.setupWith(field)
