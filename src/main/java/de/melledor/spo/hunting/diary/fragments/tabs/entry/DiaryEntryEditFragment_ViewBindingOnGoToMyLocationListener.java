/*
 * Forwards a debounced tap to the fragment's onGoToMyLocation. Rapid repeat taps are dropped until
 * the base class re-enables clicks on the main thread.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnGoToMyLocationListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnGoToMyLocationListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onGoToMyLocation();
  }
}
