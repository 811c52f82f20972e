/*
 * Common base for dashboard cards: a RelativeLayout that holds the card's reordering callback and,
 * when the hosting context implements MainActivityCallback, a link back to that context for
 * navigation. The move-up and move-down handlers forward a swipe direction to the callback, and
 * subclasses supply the model getter and setter.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import de.melledor.spo.hunting.dashboard.interfaces.MainActivityCallback;
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel;
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardCardView;
import de.melledor.spo.hunting.shared.callbacks.CardCallback;

import timber.log.Timber;

public abstract class BaseCardView extends RelativeLayout implements IDashboardCardView {

    public CardCallback callback;
    public MainActivityCallback mainActivityCallback;

    public BaseCardView(Context context) {
        super(context);

        // mainActivityCallback stays null when the context does not implement
        // MainActivityCallback.
        if (context instanceof MainActivityCallback) {
            mainActivityCallback = (MainActivityCallback) context;
        }
    }

    @OnClick
    public void moveItemUp() {
        Timber.d("moveItemUp");

        // Does nothing until setCallback has supplied a callback; the same holds for moveItemDown.
        if (callback != null) {
            callback.onSwipe(CardCallback.Direction.UP);
        }
    }

    @OnClick
    public void moveItemDown() {
        Timber.d("moveItemDown");

        if (callback != null) {
            callback.onSwipe(CardCallback.Direction.DOWN);
        }
    }

    @Override
    public void setCallback(CardCallback callback) {
        this.callback = callback;
    }

    abstract public IDashboardCardModel getModel();

    abstract public void setModel(IDashboardCardModel model);
}
