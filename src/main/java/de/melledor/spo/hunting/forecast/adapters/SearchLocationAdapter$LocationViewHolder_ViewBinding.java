/*
 * Hooks a required view inside a search-result row to the holder's onSelect, so tapping the row
 * calls back into SearchLocationAdapter.LocationViewHolder.
 */
package de.melledor.spo.hunting.forecast.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchLocationAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SearchLocationAdapter$LocationViewHolder_ViewBinding(final SearchLocationAdapter.LocationViewHolder holder, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131427702, "method 'onSelect'");
    // DebouncingOnClickListener ignores clicks arriving right after an accepted one, so a quick
    // double tap runs onSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        holder.onSelect();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
