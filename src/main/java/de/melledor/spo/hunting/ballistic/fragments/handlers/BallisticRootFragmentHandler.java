/*
 * Contract for a helper of a ballistic root fragment: it binds the root view and decides whether
 * and how swipe-to-refresh reacts.
 */
package de.melledor.spo.hunting.ballistic.fragments.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface BallisticRootFragmentHandler {
    void bindRootView(View rootView);
    SwipeRefreshLayout.OnRefreshListener getRefreshListener();
    boolean isRefreshEnabled();
}
