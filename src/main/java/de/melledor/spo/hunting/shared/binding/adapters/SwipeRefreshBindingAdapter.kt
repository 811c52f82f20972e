/*
 * Data-binding adapters that connect a SwipeRefreshLayout's pull gesture to a refresh listener or
 * command and drive its spinner, either from a bound refreshing flag or from an RxCommand's state
 * stream.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.annotation.SuppressLint
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand

@BindingAdapter(value = ["refreshCommand", "onRefreshListener"])
@SuppressLint("CheckResult")
fun <TResult> SwipeRefreshLayout.bindRxRefreshCommand(
        action: RxCommand<Unit, TResult>,
        listener: SwipeRefreshLayout.OnRefreshListener
) {
    setOnRefreshListener(listener)

    // Each emitted state sets the spinner: Executing shows it, and every other state hides it.
    action.states.subscribe {
        val refreshing = it == ActionState.Executing
        isRefreshing = refreshing
    }
}

@BindingAdapter(value = ["refreshing", "refreshCommand"], requireAll = true)
fun SwipeRefreshLayout.bindRefreshing(refreshing: Boolean, listener: SwipeRefreshLayout.OnRefreshListener) {

    // set the listener only once per view, marked by a tag
    if (this.getTag(R.id.swipeRefreshWrapperTag) == null) {
        this.setTag(R.id.swipeRefreshWrapperTag, true)
        this.setOnRefreshListener(listener)
    }

    // Applied on every binding, unlike the listener.
    this.isRefreshing = refreshing
}

@BindingAdapter(value = ["refreshing", "refreshCommand"], requireAll = true)
fun <TResult> SwipeRefreshLayout.bindPromiseRefreshCommand(
        refreshing: Boolean,
        action: PromiseCommand<Unit, TResult>?
) {
    // A new listener is set on every binding pass; with a null command the pull invokes nothing.
    this.setOnRefreshListener { action?.invoke(Unit) }
    this.isRefreshing = refreshing
}

@BindingAdapter(value = ["refreshing", "refreshCommand"], requireAll = true)
fun <TResult> SwipeRefreshLayout.bindRxRefreshState(
        refreshing: Boolean,
        action: RxCommand<Unit, TResult>
) {
    this.isRefreshing = refreshing
    this.setOnRefreshListener { action.invoke(Unit) }
}
