/*
 * The second route into onEditMyProducts, attached to a different view than
 * OnEditMyProductsButtonListener. Taps are debounced by the inherited DebouncingOnClickListener
 * before the fragment is called.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnEditMyProductsDiaryEntryEditButtonListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnEditMyProductsDiaryEntryEditButtonListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onEditMyProducts();
  }
}
