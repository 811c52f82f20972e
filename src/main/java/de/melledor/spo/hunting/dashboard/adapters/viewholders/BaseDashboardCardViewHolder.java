/*
 * Base holder for dashboard cards. It registers itself as the card view's callback and pushes the
 * model into the view. On a swipe it reports to the adapter callback with the model the view holds
 * at that moment.
 */
package de.melledor.spo.hunting.dashboard.adapters.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardCardView;
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback;
import de.melledor.spo.hunting.shared.callbacks.CardCallback;

public abstract class BaseDashboardCardViewHolder extends RecyclerView.ViewHolder implements CardCallback {
    public final CardAdapterCallback adapterCallback;

    public BaseDashboardCardViewHolder(@NonNull View itemView, CardAdapterCallback callback) {
        super(itemView);

        this.adapterCallback = callback;
    }

    public void bindModel(IDashboardCardModel model) {
        // A view that is not a dashboard card gets neither the callback nor the model. A null
        // model leaves the view's earlier model in place.
        if (this.itemView instanceof IDashboardCardView) {
            var view = (IDashboardCardView)this.itemView;

            view.setCallback(this);

            if (model != null) {
                view.setModel(model);
            }
        }
    }

    @Override
    public final void onSwipe(Direction direction) {
        // Unlike in bindModel this cast is unchecked, so a swipe assumes the item view is a
        // dashboard card view.
        var view = (IDashboardCardView)this.itemView;
        var model = view.getModel();

        adapterCallback.onCardSwiped(model, direction);
    }
}
