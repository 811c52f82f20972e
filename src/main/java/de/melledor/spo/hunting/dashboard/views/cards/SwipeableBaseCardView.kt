/*
 * Pages a card through pagesSize pages by alternating two data-bound card views. swipeOut moves
 * position by one step and binds the new page into the hidden card through the subclass's
 * bindCard. It then shows that card and slides the visible card out while the hidden one slides
 * in. When both animations end, the two bindings swap roles and the animating flag is released.
 * visibleCard and hiddenCard are lateinit, so they must be assigned before the first swipe.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.ViewDataBinding

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback
import de.melledor.spo.hunting.dashboard.OnPanListener

import org.jdeferred.impl.DefaultDeferredManager
import org.jdeferred.impl.DeferredObject
import org.jdeferred.multiple.MultipleResults

abstract class SwipeableBaseCardView : BaseCardView {

    constructor(context: Context) : super(context)

    lateinit var visibleCard: ViewDataBinding
    lateinit var hiddenCard: ViewDataBinding
    /**
     * Stays true from the start of a swipe until both animations finish, so any swipe made in
     * between is ignored. If an animation never ends, swiping stays blocked.
     */
    var animating: Boolean = false
    /**
     * Index of the current page, kept within 0 to pagesSize - 1 by the bounds checks in swipeOut.
     */
    var position: Int = 0

    abstract val pagesSize: Int

    fun swipeOut(dir: OnPanListener.Direction) {
        if (pagesSize < 2) {
            return
        }

        if (animating) {
            return
        }

        // Right steps back and Left steps forward. For example, with pagesSize 3 and position 2,
        // Left returns and Right moves to 1.
        if (dir == OnPanListener.Direction.Right) {
            if (position == 0) {
                return
            }
            position--
        }

        if (dir == OnPanListener.Direction.Left) {
            // The last index comes from the number of pages.
            if (position == pagesSize - 1) {
                return
            }
            position++
        }

        // This is set only after every early return, so a rejected swipe never leaves the flag
        // stuck.
        animating = true

        // anim resource ids: the first is played on the visible card, the second on the hidden card
        val animationOut = if (dir == OnPanListener.Direction.Right) R.anim.card_slide_out_right else R.anim.card_slide_out_left
        val animationIn = if (dir == OnPanListener.Direction.Right) R.anim.card_slide_in_right else R.anim.card_slide_in_left

        val slideOut = AnimationUtils.loadAnimation(context, animationOut)
        val slideIn = AnimationUtils.loadAnimation(context, animationIn)

        // One deferred per animation, each resolved with null when its animation ends.
        val promiseA: DeferredObject<MultipleResults, Throwable, Int> = DeferredObject()
        val promiseB: DeferredObject<MultipleResults, Throwable, Int> = DeferredObject()

        slideIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                promiseA.resolve(null)
            }

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // Binding happens after position changes, so the hidden card shows the new page before it
        // slides in.
        bindCard(hiddenCard)

        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                promiseB.resolve(null)
            }

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // The hidden card must be visible, or its slide-in animation would not be seen.
        setCardVisibility(hiddenCard, true)
        visibleCard.root.startAnimation(slideOut)
        hiddenCard.root.startAnimation(slideIn)

        // Runs only once both animations have ended.
        DefaultDeferredManager().`when`(promiseA, promiseB).then(object : UiThreadDoneCallback<MultipleResults>() {
            override fun handleDone(result: MultipleResults) {
                // The roles swap so the card that slid in becomes visibleCard, and the old one is
                // hidden and reused on the next swipe.
                val temp = visibleCard
                visibleCard = hiddenCard
                hiddenCard = temp

                setCardVisibility(visibleCard, true)
                setCardVisibility(hiddenCard, false)

                animating = false
            }
        })
    }

    abstract fun bindCard(card: ViewDataBinding)

    companion object {
        @JvmStatic
        fun setCardVisibility(card: ViewDataBinding, visible: Boolean) {
            // GONE also removes the card from layout, not only from drawing.
            card.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
