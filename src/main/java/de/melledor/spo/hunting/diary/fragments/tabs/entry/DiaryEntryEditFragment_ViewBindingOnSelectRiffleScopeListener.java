package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnSelectRiffleScopeListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnSelectRiffleScopeListener(DiaryEntryEditFragment paramDiaryEntryEditFragment) {
    this.fragment = paramDiaryEntryEditFragment;
  }

  @Override
  public final void doClick(View paramView) {
    // Calls onSelectRiffleScope by that exact spelling. Renaming the fragment method breaks this
    // call.
    fragment.onSelectRiffleScope();
  }
}
