/*
 * Binds a product gallery layout to a view model that exposes two progress states, a section list
 * and a load command. Together these drive a progress bar, a list, an empty-gallery view and
 * swipe-to-refresh. Observable callbacks and setViewModel OR bits into dirtyFlags and request a
 * rebind. executeBindings snapshots and clears them, registers the current observables, derives
 * bits for intermediate results and applies only what changed. Bit 0x1 is the download state, 0x2
 * the load state, 0x4 the sections, 0x8 the view model and 0x10 a full invalidation. A running
 * gallery load overrides the download state for the progress bar and the list.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;

public class FragmentConnectedProductsTokioGalleryProductBindingImpl extends FragmentConnectedProductsTokioGalleryProductBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
	/**
	 * Every bit is set until the constructor's invalidateAll replaces them with 0x10.
	 */
	public long dirtyFlags = -1L;
	@Nullable
	public final WidgetProgressBarBinding progressBarBinding;
	@Nullable
	public final WidgetConnectivityEmptyGalleryBinding emptyGalleryBinding;
	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	static {
		includedLayouts.setIncludes(0, new String[]{"widget_progress_bar", "widget_connectivity_empty_gallery"},
			new int[]{3, 4},
			new int[]{2131624661, 2131624640});
	}

	public FragmentConnectedProductsTokioGalleryProductBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, null));
	}

	private FragmentConnectedProductsTokioGalleryProductBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, (RecyclerView) bindings[2]);
		this.progressBarBinding = (WidgetProgressBarBinding) bindings[3];
		if (this.progressBarBinding != null) {
			setContainedBinding(this.progressBarBinding);
		}
		((FrameLayout) bindings[0]).setTag(null);
		this.emptyGalleryBinding = (WidgetConnectivityEmptyGalleryBinding) bindings[4];
		if (this.emptyGalleryBinding != null) {
			setContainedBinding(this.emptyGalleryBinding);
		}
		// Slot 1 is the refresh container; slot 2 is the list handed to the base class.
		this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
		this.swipeRefreshLayout.setTag(null);
		this.recyclerView.setTag(null);
		view.setTag(2131427809, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		// Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the next
		// pass.
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		CPTokioGalleryProductViewModel viewModel = this.mViewModel;
		boolean notLoadingGallery;
		boolean loadingGallery;
		boolean sectionsEmpty;
		RxCommand loadGalleryCommand;
		if ((0x1fL & flags) != 0L) {
			// 0x1b covers download, load, view model and invalidation; these are the bits that
			// gate the progress bar and list setters.
			long loadFlags = flags & 0x1bL;
			if (loadFlags != 0L) {
				RxCommandProgress loadProgress;
				if (viewModel != null) {
					loadProgress = viewModel.getLoadProgress();
				} else {
					loadProgress = null;
				}
				ObservableField loadProgressState;
				if (loadProgress != null) {
					loadProgressState = loadProgress.progressState;
				} else {
					loadProgressState = null;
				}
				// Subscribes to the load progress field, so its state changes arrive as local id
				// 1.
				updateRegistration(1, loadProgressState);
				ProgressState loadState;
				if (loadProgressState != null) {
					loadState = (ProgressState) loadProgressState.get();
				} else {
					loadState = null;
				}
				ProgressState inProgress = ProgressState.Progress;
				// Only the Progress state counts as loading; a null state, including one from a
				// missing view model, counts as not loading.
				notLoadingGallery = loadState != inProgress;
				loadingGallery = loadState == inProgress;
				if (loadFlags != 0L) {
					// Derived bits for this pass: 0x400 not loading or 0x200 loading, then 0x40
					// loading or 0x20 not.
					if (notLoadingGallery) {
						flags |= 0x400L;
					} else {
						flags |= 0x200L;
					}
				}
				if ((flags & 0x1bL) != 0L) {
					flags |= loadingGallery ? 64L : 32L;
				}
			} else {
				loadingGallery = false;
				notLoadingGallery = false;
			}
			long sectionsFlags = flags & 0x1dL;
			if (sectionsFlags != 0L) {
				ObservableArrayList<GallerySectionViewModel> sections;
				if (viewModel != null) {
					sections = viewModel.getSections();
				} else {
					sections = null;
				}
				// Subscribes to the current list as local id 2; a null list counts as not empty.
				updateRegistration(2, sections);
				if (sections != null) {
					sectionsEmpty = sections.isEmpty();
				} else {
					sectionsEmpty = false;
				}
				if (sectionsFlags != 0L) {
					if (sectionsEmpty) {
						flags |= 0x100L;
					} else {
						flags |= 0x80L;
					}
				}
			} else {
				sectionsEmpty = false;
			}
			// The command is fetched only on a load, view model or full change (0x1a), the same
			// bits that gate the refresh binding below.
			loadGalleryCommand = (flags & 0x1aL) != 0L && viewModel != null ? viewModel.getLoadGalleryCommand() : null;
		} else {
			loadingGallery = false;
			loadGalleryCommand = null;
			sectionsEmpty = false;
			notLoadingGallery = false;
		}
		boolean showProgress;
		boolean showEmpty;
		boolean showList;
		// 0x520 is set when the gallery is not loading or the sections are empty, which are the
		// cases where the download state can decide a view.
		if ((flags & 0x520L) != 0L) {
			RxCommandProgress downloadProgress;
			if (viewModel != null) {
				downloadProgress = viewModel.getDownloadProgress();
			} else {
				downloadProgress = null;
			}
			ObservableField downloadProgressState;
			if (downloadProgress != null) {
				downloadProgressState = downloadProgress.progressState;
			} else {
				downloadProgressState = null;
			}
			// Registers the download progress field as local id 0.
			updateRegistration(0, downloadProgressState);
			ProgressState downloadState;
			if (downloadProgressState != null) {
				downloadState = (ProgressState) downloadProgressState.get();
			} else {
				downloadState = null;
			}
			if ((flags & 0x120L) != 0L) {
				showProgress = downloadState == ProgressState.Progress;
				if ((0x100L & flags) != 0L) {
					// The empty view is allowed only when the sections are empty and no download
					// is in progress.
					showEmpty = !showProgress;
				} else {
					showEmpty = false;
				}
			} else {
				showProgress = false;
				showEmpty = false;
			}
			// Example: load finished and download in Progress with sections present gives
			// showProgress true and showList false.
			showList = (flags & 0x400L) != 0L && downloadState != ProgressState.Progress;
		} else {
			showProgress = false;
			showList = false;
			showEmpty = false;
		}
		// Example: load state Progress gives showProgress true and showList false, whatever the
		// download state produced above.
		long loadFlags = flags & 0x1bL;
		if (loadFlags != 0L) {
			// loading the gallery always shows progress and hides the list
			if (loadingGallery) {
				showProgress = true;
			}
			if (!notLoadingGallery) {
				showList = false;
			}
		} else {
			showProgress = false;
			showList = false;
		}
		long sectionsFlags = 0x1dL & flags;
		// Example: a non-empty list hides the empty view even while idle.
		if (sectionsFlags == 0L || !sectionsEmpty) {
			showEmpty = false;
		}
		if (loadFlags != 0L) {
			this.progressBarBinding.setFailed(showProgress);
			BindableAdapter.bindGoneUnless(this.recyclerView, showList);
		}
		if (sectionsFlags != 0L) {
			this.emptyGalleryBinding.setVisible(showEmpty);
		}
		if ((0x10L & flags) != 0L) {
			this.emptyGalleryBinding.setEmptyGalleryType(CPEmptyGalleryType.TokioProduct);
		}
		if ((flags & 0x1aL) != 0L) {
			// The refresh container receives the gallery-load flag and the load command; the
			// download state plays no part here.
			SwipeRefreshBindingAdapterKt.bindRxRefreshState(this.swipeRefreshLayout, loadingGallery, loadGalleryCommand);
		}
		executeBindingsOn(this.progressBarBinding);
		executeBindingsOn(this.emptyGalleryBinding);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots: 0 is the download state, 1 the load state and 2 the section list.
		switch (localFieldId) {
			case 0: {
				ObservableField changedDownloadState = (ObservableField) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
					}
					return true;
				}
				return false;
			}
			case 1: {
				ObservableField changedLoadState = (ObservableField) object;
				return onChangeProgress(fieldId);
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
		boolean variableSet;
		// Only id 153 is accepted; every other id returns false.
		if (153 == variableId) {
			setViewModel((CPTokioGalleryProductViewModel) variable);
			variableSet = true;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(@Nullable CPTokioGalleryProductViewModel viewModel) {
		// No registration happens here; the progress fields and list of a newly set model are
		// subscribed on the next executeBindings pass.
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(153);
		requestRebind();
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

	public final boolean onChangeProgress(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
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
		if (this.progressBarBinding.hasPendingBindings()) {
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
			// 0x10 is in every mask used by executeBindings, so this one bit forces a full
			// recompute.
			dirtyFlags = 0x10L;
		}
		this.progressBarBinding.invalidateAll();
		this.emptyGalleryBinding.invalidateAll();
		requestRebind();
	}
}
