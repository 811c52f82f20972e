/*
 * Forwards a debounced tap to the fragment's onSelectRiffleScope. Taps arriving before the base
 * class posts its re-enable are discarded rather than queued.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnSelectRiffleScopeListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnSelectRiffleScopeListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onSelectRiffleScope();
  }
}
