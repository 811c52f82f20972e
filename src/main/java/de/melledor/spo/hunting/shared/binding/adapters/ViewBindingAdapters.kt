/*
 * Data binding adapters map layout attributes onto views: placing a floating action button, wiring
 * click commands and throttled clicks, and setting margins, size, tint, image, visibility and
 * tags. Each adapter runs when the binding sets its attributes and writes directly to the view or
 * its layout params. Each click adapter replaces any earlier click listener on the view. Command
 * adapters check the command for null only when a click happens, so a null command makes the click
 * do nothing. Changed layout params are assigned back to view.layoutParams, so the view picks them
 * up on its next layout pass.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.shared.extensions.hasText
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab

@BindingAdapter("fabPosition", "hasAlternativeStyle", "anchorView")
fun setFabPosition(fab: IconScaleCenterFab, isAlternate: Boolean, alternativeView: ViewGroup, anchorView: View) {
    // A button whose parent is not a CoordinatorLayout yields null here, and every params change
    // below is skipped.
    val layoutParams = fab.layoutParams as? CoordinatorLayout.LayoutParams

    // The alternate style anchors to the top end of alternativeView, leaves gravity as it is and
    // changes only the end margin. The default style sits at the bottom end of anchorView with
    // fab_margin on all four sides.
    if (isAlternate) {
        layoutParams?.anchorGravity = Gravity.TOP or Gravity.END

        layoutParams?.let {
            it.setAnchorId(alternativeView.id)
        }

        layoutParams?.let {
            it.setMargins(
                it.leftMargin,
                it.topMargin,
                fab.context.resources.getDimensionPixelSize(R.dimen.alternate_fab_margin),
                it.bottomMargin
            )
        }
    } else {
        val margin = fab.context.resources.getDimensionPixelSize(R.dimen.fab_margin)

        layoutParams?.gravity = Gravity.BOTTOM or Gravity.END
        layoutParams?.anchorGravity = Gravity.BOTTOM or Gravity.END

        layoutParams?.let {
            it.setAnchorId(anchorView.id)
        }

        layoutParams?.let {
            it.setMargins(margin, margin, margin, margin)
        }
    }

    fab.layoutParams = layoutParams
}

@BindingAdapter("command")
fun <TResult> bindClickCommand(view: View, command: PromiseCommand<Unit, TResult>?) {
    // The lambda captures the command passed at bind time, and a rebind installs a new listener.
    view.setOnClickListener {
        command?.execute(Unit)
    }
}

@BindingAdapter("command", "commandParam")
fun <TParam, TResult> bindClickCommandWithParam(view: View, command: PromiseCommand<TParam, TResult>?, param: TParam) {
    view.setOnClickListener {
        command?.execute(param)
    }
}

/**
 * This adapter shares its attribute with the PromiseCommand one, and data binding picks between
 * them by the bound value's type.
 */
@BindingAdapter("command")
fun <TResult> bindRxClickCommand(view: View, command: RxCommand<Unit, TResult>?) {
    view.setOnClickListener {
        command?.execute(Unit)
    }
}

@BindingAdapter("command", "commandParam")
fun <TParam, TResult> bindRxClickCommandWithParam(view: View, command: RxCommand<TParam, TResult>?, param: TParam) {
    view.setOnClickListener {
        command?.execute(param)
    }
}

@BindingAdapter(value = ["onThrottledClick"], requireAll = false)
fun setThrottledClickListener(view: View, listener: OnClickListener) {
    // Every rebind creates a fresh ThrottledClickListener, which resets its one-second throttle.
    view.setOnClickListener(ThrottledClickListener(listener, view))
}

@BindingAdapter("imageDrawable")
fun setImageDrawable(view: ImageView, drawable: Drawable) {
    view.setImageDrawable(drawable)
}

@BindingAdapter("margin_top")
fun setTopMargin(view: View, margin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // The value is used as pixels and toInt truncates it, so 12.7 becomes 12. A view without
        // margin params is left untouched.
        it.setMargins(it.leftMargin, margin.toInt(), it.rightMargin, it.bottomMargin)
        view.layoutParams = it
    }
}

@BindingAdapter("tint")
fun setDrawableTint(view: ImageView, color: Int) {
    // This tints only the drawable currently on the view, so a drawable set afterwards is not
    // tinted.
    view.drawable.setTint(color)
}

@BindingAdapter("visibleIfNotBlank")
fun setVisibleIfNotBlank(view: View, text: String?) {
    // Only a true result shows the view. A null text makes the expression null, which falls to
    // else and hides the view with GONE, so it takes no layout space.
    when (text?.hasText()) {
        true -> view.visibility = View.VISIBLE
        else -> view.visibility = View.GONE
    }
}

@BindingAdapter("viewKey")
fun setViewKey(view: View, key: String?) {
    // Keys the view by the given text, so it can be found again by that key.
    view.tag = key
}

@BindingAdapter("dimension")
fun setDimension(view: View, size: Float) {
    view.layoutParams?.let {
        // Width and height get the same truncated pixel value, which makes the view square. A view
        // with no layout params yet is skipped.
        it.width = size.toInt()
        it.height = size.toInt()
        view.layoutParams = it
    }
}
