/*
 * An RxJava Consumer that passes each received result, with the callback captured at construction,
 * to DashboardNewsCardModel.dispatchTrackNewsResult.
 */
package de.melledor.spo.hunting.dashboard.models.cards;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DashboardNewsCardConsumer implements Consumer {
   public final Function1 callback;

   public DashboardNewsCardConsumer(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Object result) {
      DashboardNewsCardModel.dispatchTrackNewsResult(result, this.callback);
   }
}
