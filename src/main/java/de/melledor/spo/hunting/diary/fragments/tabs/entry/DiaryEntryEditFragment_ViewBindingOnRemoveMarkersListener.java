/*
 * Forwards a debounced tap to the stored fragment's onRemoveMarkers. Repeats arriving before the
 * base class re-enables clicking are dropped.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnRemoveMarkersListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnRemoveMarkersListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onRemoveMarkers();
  }
}
