/*
 * An RxJava ObservableSource that hands each subscribing observer to a static helper: index 0 goes
 * to emitEmptyString, any other index to subscribeObserver.
 */
package de.melledor.spo.hunting.dashboard.models.cards;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class DashboardCardSource implements ObservableSource {
   public final int index;

   public DashboardCardSource(int index) {
      this.index = index;
   }

   @Override
   public final void subscribe(Observer observer) {
      switch (this.index) {
      case 0:
         DashboardLivestreamCardModel$2.emitEmptyString(observer);
         break;
      default:
         DashboardLivestreamCardModel.subscribeObserver(observer);
      }

   }
}
