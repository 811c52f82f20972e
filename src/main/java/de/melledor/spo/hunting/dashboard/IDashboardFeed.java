/*
 * Declares the callback that a dashboard feed calls when one item changes, given by section and
 * position, or when the whole feed changes.
 */
package de.melledor.spo.hunting.dashboard;

public interface IDashboardFeed {
    abstract class OnDashboardChangedCallback {
        public abstract void onItemChanged(DashboardFeed sender, int section,
                                           int itemPosition);

        public abstract void onFeedChanged(IDashboardFeed sender);
    }
}
