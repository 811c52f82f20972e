/*
 * An RxJava Function that sends each apply call to one of seven static helpers, chosen by the
 * index fixed at construction, together with the stored argument.
 */
package de.melledor.spo.hunting.dashboard.models.cards;

import de.melledor.spo.hunting.news.models.NewsModel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DashboardCardIndexedFunction implements Function {
   public final int index;
   /**
    * Cast at call time to Function1 for indices 0 to 5 and to DashboardNewsCardModel otherwise; a
    * value of another type fails with ClassCastException.
    */
   public final Object argument;

   public DashboardCardIndexedFunction(int index, Object argument) {
      this.index = index;
      this.argument = argument;
   }

   @Override
   public final Object apply(Object result) {
      // the index selects which mapping is applied to the result
      switch (this.index) {
         case 0:
            return DashboardLivestreamCardModel$2.mapSingapurSource(result, (Function1) this.argument);
         case 1:
            return DashboardLivestreamCardModel$2.mapTokioSource(result, (Function1) this.argument);
         case 2:
            return DashboardLivestreamCardModel$2.mapSentosaSource(result, (Function1) this.argument);
         case 3:
            return DashboardLivestreamCardModel$2.mapSerialString(result, (Function1) this.argument);
         case 4:
            return DashboardLivestreamCardModel.mapToDetailedState(result, (Function1) this.argument);
         case 5:
            return DashboardLivestreamCardModel.mapToSource(result, (Function1) this.argument);
         default:
            // Any index outside 0 to 5, negatives included, lands here; the stored argument is the
            // card model and the incoming result must be a NewsModel.
            return DashboardNewsCardModel.trackNewsForCommand((DashboardNewsCardModel) this.argument, (NewsModel) result);
      }
   }
}
