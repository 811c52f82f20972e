/*
 * Drives a gallery layout from an optional loading flag and a view model's observable section
 * list. It shows or hides a list and an empty-gallery view, and passes state into an included
 * progress bar. Setters and observable callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, recomputes only
 * the values whose bits are set, then runs the two included bindings. Bit 0x2 is the loading flag,
 * 0x4 the section list, 0x8 the view model and 0x10 a full invalidation; higher bits are derived
 * within one pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryLocalViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsTokioGalleryLocalBindingImpl extends FragmentConnectedProductsTokioGalleryLocalBinding  {

	/**
	 * Describes four mapped views: the root (index 0) includes two layouts, which the library
	 * inflates into slots 2 and 3 of the bindings array using the listed layout ids.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
	 */
	public long dirtyFlags = -1L;
	@Nullable
	public final WidgetConnectivityEmptyGalleryBinding emptyGalleryBinding;

	static {
		includedLayouts.setIncludes(0, new String[]{"widget_progress_bar", "widget_connectivity_empty_gallery"},
			new int[]{2, 3},
			new int[]{2131624661, 2131624640});
	}

	public FragmentConnectedProductsTokioGalleryLocalBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, null));
	}

	private FragmentConnectedProductsTokioGalleryLocalBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, (WidgetProgressBarBinding) bindings[2], (RecyclerView) bindings[1]);
		((FrameLayout) bindings[0]).setTag(null);
		// Slot 3 is the included empty-gallery layout declared in the static block.
		this.emptyGalleryBinding = (WidgetConnectivityEmptyGalleryBinding) bindings[3];
		if (this.emptyGalleryBinding != null) {
			// Registers the included binding as a child of this one, so this binding's pending
			// state and rebinds cover it.
			setContainedBinding(this.emptyGalleryBinding);
		}
		ViewDataBinding binding = this.progressBar;
		if (binding != null) {
			setContainedBinding(binding);
		}
		this.recyclerView.setTag(null);
		// Stores this binding on the root view under a fixed tag key, so it can be looked up from
		// the view later.
		view.setTag(2131427809, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		// Copying and clearing under the lock means a change that arrives during the pass sets
		// fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		ObservableBoolean loading = this.mLoading;
		CPGalleryBaseViewModel viewModel = this.mViewModel;
		boolean showEmpty = false;
		boolean isLoading;
		// 0x12 means a loading change or a full invalidation; otherwise isLoading starts false
		// here, though the 0x140 check below may still read it.
		if ((flags & 0x12L) != 0L && loading != null) {
			isLoading = loading.get();
		} else {
			isLoading = false;
		}
		// 0x1e covers loading, sections, view model and invalidation, so a loading change alone
		// also recomputes list visibility.
		long sectionsFlags = flags & 0x1eL;
		boolean sectionsEmpty;
		boolean hasSections;
		if (sectionsFlags != 0L) {
			ObservableArrayList sections;
			if (viewModel != null) {
				sections = viewModel.getSections();
			} else {
				sections = null;
			}
			// Subscribes to whichever list the view model returns now, so a later add or remove
			// reaches onFieldChange as local id 2.
			updateRegistration(2, sections);
			if (sections != null) {
				sectionsEmpty = sections.isEmpty();
			} else {
				// A missing view model or list counts as not empty: with a null view model,
				// hasSections is true and the list shows whenever loading is false.
				sectionsEmpty = false;
			}
			if (sectionsFlags != 0L) {
				flags |= sectionsEmpty ? 256L : 128L;
			}
			hasSections = !sectionsEmpty;
			if ((flags & 0x1eL) != 0L) {
				flags |= hasSections ? 64L : 32L;
			}
		} else {
			sectionsEmpty = false;
			hasSections = false;
		}
		boolean notLoading;
		// 0x40 (has sections) or 0x100 (empty) means a visibility result depends on loading.
		// Example: loading true with three sections sets 0x40, notLoading is false, and both views
		// end up hidden.
		if ((0x140L & flags) != 0L) {
			if (loading != null) {
				isLoading = loading.get();
			}
			notLoading = !isLoading;
		} else {
			notLoading = false;
		}
		long visibilityFlags = 0x1eL & flags;
		boolean showList;
		if (visibilityFlags != 0L) {
			// the list is shown only with sections, the empty view only without, both only while not loading
			showList = hasSections ? notLoading : false;
			if (sectionsEmpty) {
				showEmpty = notLoading;
			}
		} else {
			showList = false;
		}
		if (visibilityFlags != 0L) {
			this.emptyGalleryBinding.setVisible(showEmpty);
			BindableAdapter.bindGoneUnless(this.recyclerView, showList);
		}
		// The empty-gallery type never changes and is set only on a full invalidation.
		if ((0x10L & flags) != 0L) {
			this.emptyGalleryBinding.setEmptyGalleryType(CPEmptyGalleryType.TokioLocal);
		}
		// The progress bar's setFailed input is the loading flag, pushed only on loading changes
		// or a full invalidation.
		if ((flags & 0x12L) != 0L) {
			this.progressBar.setFailed(isLoading);
		}
		// The children run after their inputs are set, so they apply this pass's values.
		executeBindingsOn(this.progressBar);
		executeBindingsOn(this.emptyGalleryBinding);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids match the registration slots: 0 is the progress bar, 1 the loading flag and 2
		// the section list. fieldId 0 means the whole observable changed, and returning true asks
		// the library to rebind.
		switch (localFieldId) {
			case 0: {
				WidgetProgressBarBinding progressBarBinding = (WidgetProgressBarBinding) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}
					return true;
				}
				return false;
			}
			case 1: {
				ObservableBoolean changedLoading = (ObservableBoolean) object;
				return onChangeLoading(fieldId);
			}
			case 2: {
				ObservableArrayList changedSections = (ObservableArrayList) object;
				return onChangeSections(fieldId);
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 69 and 153 are the same ids the setters pass to notifyPropertyChanged; any other id
		// leaves everything unchanged and returns false.
		if (69 == variableId) {
			setLoading((ObservableBoolean) variable);
		} else if (153 == variableId) {
			setViewModel((CPTokioGalleryLocalViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setLoading(@Nullable ObservableBoolean loading) {
		// Moves the slot-1 listener from the previous flag to this one, so only the current flag's
		// changes set bit 0x2.
		updateRegistration(1, loading);
		this.mLoading = loading;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(69);
		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable CPTokioGalleryLocalViewModel viewModel) {
		// Unlike setLoading, this registers nothing; the view model's section list is subscribed
		// during executeBindings.
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(153);
		requestRebind();
	}

	public final boolean onChangeLoading(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeSections(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.progressBar.hasPendingBindings()) {
			return true;
		}
		if (this.emptyGalleryBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: 0x10 is part of every mask checked in executeBindings, so
			// this bit alone forces a full recompute.
			dirtyFlags = 0x10L;
		}
		this.progressBar.invalidateAll();
		this.emptyGalleryBinding.invalidateAll();
		requestRebind();
	}
}
