/*
 * Forwards a tap on its bound view to the fragment's onClickSpecies. The DebouncingOnClickListener
 * base suppresses rapid repeat taps until its re-enable runs.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnClickSpeciesListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnClickSpeciesListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickSpecies();
  }
}
