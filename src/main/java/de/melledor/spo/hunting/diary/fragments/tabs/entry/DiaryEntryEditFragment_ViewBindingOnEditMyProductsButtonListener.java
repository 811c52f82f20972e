/*
 * Calls onEditMyProducts on the fragment for a debounced tap. A second listener class calls the
 * same method from another view, so both controls share that behavior.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnEditMyProductsButtonListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnEditMyProductsButtonListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onEditMyProducts();
  }
}
