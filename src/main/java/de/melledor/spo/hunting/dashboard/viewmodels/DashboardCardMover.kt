/*
 * Moves one dashboard card a single step up or down inside a Single. The card is looked up by
 * type, swapped with its neighbour in both the card list and the section list, and every feed
 * callback is told both positions. The Single succeeds even when no swap happens and fails only
 * when the card type is null.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import android.util.Pair

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.shared.callbacks.CardCallback

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.Collections

import org.jdeferred.impl.DeferredObject

class DashboardCardMover(private val moveParam: Pair<*, *>, private val viewModel: DashboardViewModel) : SingleOnSubscribe<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val type = (moveParam.first as IDashboardCardModel?)?.type
        val direction = moveParam.second as CardCallback.Direction?
        if (type != null) {
            // Any direction other than UP or DOWN, including null, throws here instead of reaching
            // the emitter.
            val upMove = when (direction) {
                CardCallback.Direction.UP -> true
                CardCallback.Direction.DOWN -> false
                else -> throw NoWhenBranchMatchedException()
            }
            val feed = viewModel.feed
            val deferred = DeferredObject<Any?, Any?, Any?>()
            val cards = feed.cards
            val from = cards.indexOfFirst { it.type == type }
            // With four cards, moving index 2 UP gives to = 1 and swaps. Index 1 UP gives to = 0
            // and is skipped, as is a type not in the list (from = -1).
            val to = from + (if (upMove) -1 else 1)
            // the first card keeps its place
            if (from >= 1 && to >= 1 && to <= cards.lastIndex) {
                val sectionTypes = feed.sections
                val fromSection = sectionTypes.indexOfFirst { it == type }
                val toSection = sectionTypes.indexOfFirst { it == cards[to].type }
                Collections.swap(cards, from, to)
                Collections.swap(sectionTypes, fromSection, toSection)
                for (callback in feed.callbacks) {
                    callback.onItemChanged(feed, from, to)
                }
            }
            emitter.onSuccess(deferred.resolve(null))
            return
        }
        emitter.onError(IllegalArgumentException())
    }
}
