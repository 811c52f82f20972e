package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnSelectAmmunitionProfileListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnSelectAmmunitionProfileListener(DiaryEntryEditFragment paramDiaryEntryEditFragment) {
    this.fragment = paramDiaryEntryEditFragment;
  }

  @Override
  public final void doClick(View paramView) {
    // The debounce is shared with every listener here, so a click on any bound view briefly blocks
    // this one.
    fragment.onSelectAmmunitionProfile();
  }
}
