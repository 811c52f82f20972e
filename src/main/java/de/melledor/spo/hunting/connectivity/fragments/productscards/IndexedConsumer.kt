/*
 * Adapts a plain function to an RxJava Consumer, with a branch chosen by an index fixed at
 * construction.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors.CPDelhiColorSchemeViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamViewModel

import io.reactivex.functions.Consumer

/**
 * Every index, unknown ones included, ends in handler(t). For 0–15 the named Companion
 * is read first, which forces its class to be loaded and initialised before the handler runs.
 */
class IndexedConsumer(val index: Int, val handler: (t: Any?) -> Unit) : Consumer<Any> {
  override fun accept(t: Any?) {
    // Because index never changes, every accept call takes the same branch, and t is passed to
    // handler unchanged.
    when (index) {
      // For example, index 14 reads CPVictoryFragment.Companion, which has no members, and then
      // calls handler with t.
      0 -> {CPDti4Fragment.Companion; handler(t) }
      1 -> {CPSentosaFragment.Companion; handler(t) }
      2 -> {CPSentosaFragment.Companion; handler(t) }
      3 -> {CPSentosaFragment.Companion; handler(t) }
      4 -> {CPSentosaFragment.Companion; handler(t) }
      5 -> {CPSingapurFragment.Companion; handler(t) }
      6 -> {CPSingapurFragment.Companion; handler(t) }
      7 -> {CPSingapurFragment.Companion; handler(t) }
      8 -> {CPSingapurFragment.Companion; handler(t) }
      9 -> {CPTokioFragment.Companion; handler(t) }
      10 -> {CPTokioFragment.Companion; handler(t) }
      11 -> {CPTokioFragment.Companion; handler(t) }
      12 -> {CPTokioFragment.Companion; handler(t) }
      13 -> {CPVictoryFragment.Companion; handler(t) }
      14 -> {CPVictoryFragment.Companion; handler(t) }
      15 -> {CPVictoryFragment.Companion; handler(t) }
      // Indices 16 to 28 behave the same as else. Index 40 or -1 also ends in handler(t) alone.
      16 -> { handler(t) }
      17 -> { handler(t) }
      18 -> { handler(t) }
      19 -> { handler(t) }
      20 -> { handler(t) }
      21 -> { handler(t) }
      22 -> { handler(t) }
      23 -> { handler(t) }
      24 -> { handler(t) }
      25 -> { handler(t) }
      26 -> { handler(t) }
      27 -> { handler(t) }
      28 -> { handler(t) }
      else -> handler(t)
    }
  }
}
