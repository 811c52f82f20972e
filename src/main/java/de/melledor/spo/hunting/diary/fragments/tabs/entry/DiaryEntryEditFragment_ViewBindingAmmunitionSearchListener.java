/*
 * Debounced click listener that calls ammunitionSearch on the fragment it was built with. The
 * inherited DebouncingOnClickListener drops taps that arrive before its posted re-enable runs.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingAmmunitionSearchListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingAmmunitionSearchListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.ammunitionSearch();
  }
}
