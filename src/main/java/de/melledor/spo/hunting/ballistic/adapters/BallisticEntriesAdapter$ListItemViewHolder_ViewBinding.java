/*
 * Connects the row_ballistic view inside a ballistic list row to the holder's onSelect through
 * ButterKnife's DebouncingOnClickListener, which drops clicks arriving right after one already
 * handled; unbind has nothing to release.
 */
package de.melledor.spo.hunting.ballistic.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public class BallisticEntriesAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public BallisticEntriesAdapter$ListItemViewHolder_ViewBinding(
      final BallisticEntriesAdapter.ListItemViewHolder holder, View source) {
    View view;
    // Utils.findRequiredView throws if the layout lacks row_ballistic, so the row layout must keep
    // that id.
    view = Utils.findRequiredView(source, R.id.row_ballistic, "method 'onSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
