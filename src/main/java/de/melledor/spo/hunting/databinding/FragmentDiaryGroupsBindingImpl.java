/*
 * Applies a diary-groups view model and handler to the fragment's views, batching changes in a bit
 * mask of dirty flags. Setters and observable callbacks each set one low bit and request a rebind.
 * executeBindings then takes and clears the mask under the object lock, reads only the values
 * whose bits are set, and pushes visibility, page, dot and refresh state to the views. The pager
 * writes its page back through an inverse listener, and three click wrappers route taps by source
 * id to handler methods. Bits 0x1 to 0x8 track the four registered observables, 0x10 the view
 * model, 0x20 the handler and 0x40 a full invalidation.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryGroupsFragmentHandler;
import de.melledor.spo.hunting.diary.fragments.tabs.RefreshDispatcher;
import de.melledor.spo.hunting.diary.models.DiaryGroupModel;
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.InterceptableSwipeRefreshLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

/**
 * Implements OnClickListener.Listener so that the three click wrappers created in the constructor
 * call back into onCallbackClick with their source id.
 */
public class FragmentDiaryGroupsBindingImpl extends FragmentDiaryGroupsBinding implements OnClickListener.Listener {

	// static fields
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Maps these view ids to slots 11 to 15 of the array that mapBindings returns.
		sViewsWithIds.put(R.id.viewPager, 11);
		sViewsWithIds.put(R.id.entriesTitle, 12);
		sViewsWithIds.put(R.id.headerImage, 13);
		sViewsWithIds.put(R.id.barrier, 14);
		sViewsWithIds.put(R.id.emptyImage, 15);
	}

	// fields
	public final InverseBindingListener viewPagerListener = new InverseBindingListener() {

		@Override
		public final void onChange() {
			final int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(viewPager);
			final DiaryGroupsViewModel viewModel = FragmentDiaryGroupsBindingImpl.this.mViewModel;
			if (viewModel != null) {
				final ObservableInt observable = viewModel.getCurrentGroupIndex();
				if (observable != null) {
					observable.set(currentPage);
				}
			}
		}
	};

	/**
	 * Starts with every bit set. The constructor's invalidateAll replaces this with 0x40, so the
	 * first executeBindings runs every block, including listener setup.
	 */
	public long dirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout emptyContainer;

	@NonNull
	public final ConstraintLayout entriesContainer;

	@NonNull
	public final ImageView entriesImage;

	@Nullable
	public final OnClickListener primaryFabListener;

	@Nullable
	public final OnClickListener buttonListener;

	@Nullable
	public final OnClickListener secondaryFabListener;

	// constructor
	public FragmentDiaryGroupsBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
		// mapBindings fills a 16-slot array, indexes 0 to 15, with the layout's views before
		// delegating.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
	}

	// receives the views found in the layout, indexed by binding position
	private FragmentDiaryGroupsBindingImpl(final View root, final DataBindingComponent bindingComponent,
			final Object[] bindings) {
		// The base class's constraint layout and image view are passed as null. Every other view
		// is cast from a fixed slot, so a layout whose view types differ fails here with
		// ClassCastException.
		super(bindingComponent, root, (CoordinatorLayout) bindings[11], (IconScaleCenterFab) bindings[10],
				(IconScaleCenterFab) bindings[9], (RecyclerView) bindings[6], (SwipeLockableViewPager) bindings[3],
				(ObservableListDotsIndicator) bindings[4], (NestedScrollView) bindings[2], null,
				(Button) bindings[5], null, (InterceptableSwipeRefreshLayout) bindings[0]);
		final Barrier barrier = (Barrier) bindings[14];
		final ImageView emptyImage = (ImageView) bindings[15];
		final ImageView headerImage = (ImageView) bindings[13];
		final AutoResizeTextView entriesTitle = (AutoResizeTextView) bindings[12];
		this.primaryFab.setTag(null);
		this.secondaryFab.setTag(null);
		this.recyclerView.setTag(null);
		this.viewPager.setTag(null);
		this.dotsIndicator.setTag(null);
		this.emptyContainer = (ConstraintLayout) bindings[1];
		this.emptyContainer.setTag(null);
		this.entriesContainer = (ConstraintLayout) bindings[7];
		this.entriesContainer.setTag(null);
		this.entriesImage = (ImageView) bindings[8];
		this.entriesImage.setTag(null);
		this.scrollView.setTag(null);
		this.button.setTag(null);
		this.swipeRefreshLayout.setTag(null);
		// Storing the binding under R.id.dataBinding on the root lets code holding only the root
		// view find this binding again.
		root.setTag(R.id.dataBinding, this);
		// The source id given to each wrapper selects which handler method onCallbackClick calls.
		primaryFabListener = new OnClickListener(this, 3);
		buttonListener = new OnClickListener(this, 1);
		secondaryFabListener = new OnClickListener(this, 2);
		// This must come last: it sets bit 0x40 and schedules the first binding pass only after
		// every field above is assigned.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Because the mask is taken and cleared under the lock, a change flagged while this pass
		// runs sets fresh bits for another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final DiaryGroupsViewModel viewModel = this.mViewModel;
		final DiaryGroupsFragmentHandler handler = this.mHandler;
		int entriesVisibilityAnimation = 0;
		int callbackVisibility = 0;
		boolean isStateNormal = false;
		boolean isStateNotNormal = false;
		int groupsSize1 = 0;
		boolean hasGroups = false;
		RxCommand loadGroupsCommand = null;
		int currentGroupIndex = 0;
		DiaryTableState tableState = null;
		int dotsIndicatorVisibilityAnimation = 0;
		int scrollViewVisibility = 0;
		int emptyContainerVisibility = 0;
		int primaryFabVisibility = 0;
		ObservableField<DiaryTableState> tableStateObservableField = null;
		RefreshDispatcher handlerTab = null;
		// Each mask below combines 0x40 and 0x10 with the bits of the values it reads. For
		// example, 0x51 is invalidation plus view model plus groupEntries.
		if ((dirtyFlags & 0x7fL) != 0L) {
			if ((dirtyFlags & 0x51L) != 0L) {
				ObservableArrayList<IDiaryEntryModel> groupEntries = null;
				if (viewModel != null) {
					// read viewModel.groupEntries
					groupEntries = viewModel.getGroupEntries();
				}
				// Registers the list as local field 0, so its changes reach onFieldChange case 0
				// and set bit 0x1.
				updateRegistration(0, groupEntries);
				final boolean hasGroupEntries = (groupEntries != null ? groupEntries.size() : 0) > 0;
				if ((dirtyFlags & 0x51L) != 0L) {
					if (hasGroupEntries) {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x400L;
					} else {
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200L;
					}
				}
				// A null list counts as empty. With three entries, the recycler and entries image
				// get 0 (VISIBLE) and the entries container gets 8 (GONE); with no entries, the
				// reverse.
				entriesVisibilityAnimation = hasGroupEntries ? 8 : 0;
				callbackVisibility = hasGroupEntries ? 0 : 8;
			}
			if ((dirtyFlags & 0x52L) != 0L) {
				if (viewModel != null) {
					// read viewModel.tableState
					tableStateObservableField = viewModel.tableState;
				}
				// A null field or a null value both count as not Normal. In that case the dots
				// indicator gets 8 (GONE) and the swipe refresh layout is disabled.
				updateRegistration(1, tableStateObservableField);
				if (tableStateObservableField != null) {
					// read viewModel.tableState.get()
					tableState = tableStateObservableField.get();
				}

				// read viewModel.tableState.get() == DiaryTableState.Normal
				isStateNormal = (tableState == DiaryTableState.Normal);
				// read viewModel.tableState.get() != DiaryTableState.Normal
				isStateNotNormal = (tableState != DiaryTableState.Normal);
				if ((dirtyFlags & 0x52L) != 0L) {
					if (isStateNormal) {
						dirtyFlags |= 0x100000L;
					} else {
						dirtyFlags |= 0x80000L;
					}
				}
				dotsIndicatorVisibilityAnimation = isStateNormal ? 0 : 8;
			}
			if ((dirtyFlags & 0x56L) != 0L) {
				ObservableArrayList<DiaryGroupModel> groups = null;
				if (viewModel != null) {
					// read viewModel.groups
					groups = viewModel.getGroups();
				}
				updateRegistration(2, groups);
				if (groups != null) {
					// read viewModel.groups.size()
					groupsSize1 = groups.size();
				}
				// groupsSize1 stays 0 when groups is null, which gives a dot count of 0 and
				// hasGroups false.
				hasGroups = groupsSize1 > 0;
				if ((dirtyFlags & 0x56L) != 0L) {
					if (hasGroups) {
						dirtyFlags |= 0x4000L;
					} else {
						dirtyFlags |= 0x2000L;
					}
				}
				if ((dirtyFlags & 0x54L) != 0L) {
					if (hasGroups) {
						dirtyFlags |= 0x10000L;
						dirtyFlags |= 0x40000L;
					} else {
						dirtyFlags |= 0x8000L;
						dirtyFlags |= 0x20000L;
					}
				}
				if ((dirtyFlags & 0x54L) != 0L) {
					// With two groups, the scroll view gets 0 (VISIBLE), while the empty container
					// and the secondary fab, which share emptyContainerVisibility, get 8 (GONE);
					// with no groups, the reverse.
					scrollViewVisibility = hasGroups ? 0 : 8;
					emptyContainerVisibility = hasGroups ? 8 : 0;
				}
			}
			// Because it is read under 0x70, a handler change alone (bit 0x20) also re-reads the
			// load command; with no view model it stays null.
			if ((dirtyFlags & 0x70L) != 0L) {
				if (viewModel != null) {
					// read viewModel.loadGroupsCommand
					loadGroupsCommand = viewModel.getLoadGroupsCommand();
				}
			}
			if ((dirtyFlags & 0x58L) != 0L) {
				ObservableInt currentGroupIndexObservableInt = null;
				if (viewModel != null) {
					// read viewModel.currentGroupIndex
					currentGroupIndexObservableInt = viewModel.getCurrentGroupIndex();
				}
				updateRegistration(3, currentGroupIndexObservableInt);
				if (currentGroupIndexObservableInt != null) {
					// read viewModel.currentGroupIndex.get()
					currentGroupIndex = currentGroupIndexObservableInt.get();
				}
			}
		}
		// Only the 0x70 refresh binding needs the handler's tab; a null handler leaves it null.
		if ((dirtyFlags & 0x70L) != 0L) {
			if (handler != null) {
				// read handler.tab
				handlerTab = handler.getTab();
			}
		}
		// groups are present, so the table state decides the primary fab
		if ((dirtyFlags & 0x4000L) != 0L) {
			if (viewModel != null) {
				// read viewModel.tableState
				tableStateObservableField = viewModel.tableState;
			}
			// Re-registers field 1 and re-reads the state, so a groups-only change (bit 0x4
			// without 0x2) still gets a current isStateNormal. If the field is null, the value
			// read earlier in this pass is used.
			updateRegistration(1, tableStateObservableField);

			// read viewModel.tableState.get() == DiaryTableState.Normal
			isStateNormal = (tableStateObservableField != null ? tableStateObservableField.get() : tableState)
					== DiaryTableState.Normal;
			if ((dirtyFlags & 0x52L) != 0L) {
				if (isStateNormal) {
					dirtyFlags |= 0x100000L;
				} else {
					dirtyFlags |= 0x80000L;
				}
			}
		}
		if ((dirtyFlags & 0x56L) != 0L) {
			// Two groups in state Normal give 0 (VISIBLE); zero groups give 8 (GONE) whatever the
			// state is.
			final boolean showPrimaryFab;
			if (hasGroups) {
				showPrimaryFab = isStateNormal;
			} else {
				showPrimaryFab = false;
			}
			if ((dirtyFlags & 0x56L) != 0L) {
				if (showPrimaryFab) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
			}
			primaryFabVisibility = showPrimaryFab ? 0 : 8;
		}
		// Listeners are attached only on passes with bit 0x40, which invalidateAll sets.
		if ((dirtyFlags & 0x40L) != 0L) {
			primaryFab.setOnClickListener(primaryFabListener);
			secondaryFab.setOnClickListener(secondaryFabListener);
			ViewPagerBindableAdapterKt.setPageChangeListener(viewPager, viewPagerListener);
			button.setOnClickListener(buttonListener);
		}
		if ((dirtyFlags & 0x56L) != 0L) {
			this.primaryFab.setVisibility(primaryFabVisibility);
		}
		if ((dirtyFlags & 0x54L) != 0L) {
			this.secondaryFab.setVisibility(emptyContainerVisibility);
			// One dot per group; a null list gives no dots.
			dotsIndicator.setCount(groupsSize1);
			this.emptyContainer.setVisibility(emptyContainerVisibility);
			this.scrollView.setVisibility(scrollViewVisibility);
		}
		if ((dirtyFlags & 0x51L) != 0L) {
			recyclerView.setVisibility(callbackVisibility);
			entriesContainer.setVisibility(entriesVisibilityAnimation);
			entriesImage.setVisibility(callbackVisibility);
		}
		if ((dirtyFlags & 0x58L) != 0L) {
			// The pager and the dots follow the same index; a null view model or index gives page
			// 0.
			viewPager.setCurrentItem(currentGroupIndex);
			dotsIndicator.setSelected(currentGroupIndex);
		}
		if ((dirtyFlags & 0x52L) != 0L) {
			// The pager's swipe flag and the refresh layout's enabled flag are both true only in
			// state Normal.
			SwipeLockableViewPagerKt.bindSwipeEnabled(viewPager, isStateNormal);
			this.dotsIndicator.setVisibility(dotsIndicatorVisibilityAnimation);
			BindableAdapter.bindGoneUnless(button, isStateNotNormal);
			swipeRefreshLayout.setEnabled(isStateNormal);
		}
		if ((dirtyFlags & 0x70L) != 0L) {
			// Rebinds the refresh gesture whenever the view model, the handler or the invalidation
			// bit changes; either argument may be null.
			SwipeRefreshBindingAdapterKt.bindRxRefreshCommand(swipeRefreshLayout, loadGroupsCommand, handlerTab);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including the initial -1 and 0x40.
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs, because 0x40 is part of every mask in executeBindings,
			// so it alone makes every block run.
			dirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(final int variable, @Nullable final Object variableValue) {
		boolean variableSet = true;
		// 101 and 42 are the same ids that setViewModel and setHandler notify with. A value of the
		// wrong type throws ClassCastException, and any other id returns false without any change.
		if (101 == variable) {
			setViewModel((DiaryGroupsViewModel) variableValue);
		} else if (42 == variable) {
			setHandler((DiaryGroupsFragmentHandler) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Local field ids match the updateRegistration calls: 0 is groupEntries, 1 tableState, 2
		// groups and 3 currentGroupIndex. Only fieldId 0 sets a bit; any other id returns false.
		switch (localFieldId) {
		case 0:
			final ObservableArrayList groupEntries = (ObservableArrayList) object;
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			return false;
		case 1:
			final ObservableField tableState = (ObservableField) object;
			return onTableStateChanged(fieldId);
		case 2:
			final ObservableArrayList groups = (ObservableArrayList) object;
			return onGroupsChanged(fieldId);
		case 3:
			final ObservableInt currentGroupIndex = (ObservableInt) object;
			return onCurrentGroupIndexChanged(fieldId);
		default:
			return false;
		}
	}

	@Override
	public final void setHandler(@Nullable final DiaryGroupsFragmentHandler handler) {
		// Bit 0x20 appears only in the 0x70 mask, so a new handler re-runs just the refresh
		// binding.
		this.mHandler = handler;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(42);
		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable final DiaryGroupsViewModel viewModel) {
		// Bit 0x10 is in every mask, so a new view model re-reads every view-model value.
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(101);
		requestRebind();
	}

	/**
	 * Bit 0x8 re-runs only the pager page and dots selection block.
	 */
	public final boolean onCurrentGroupIndexChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 0x2 re-runs the table-state block and, through mask 0x56, the primary fab visibility.
	 */
	public final boolean onTableStateChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 0x4 re-runs the dot count, the scroll view, the empty container and both fab
	 * visibilities.
	 */
	public final boolean onGroupsChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onCallbackClick(final int sourceId) {
		switch (sourceId) {
		case 1:
			final DiaryGroupsFragmentHandler handler = this.mHandler;
			if (handler != null) {
				handler.refreshGroups();
			}
			return;
		case 2:
			final DiaryGroupsFragmentHandler handler1 = this.mHandler;
			if (handler1 != null) {
				handler1.showEmptyState();
			}
			return;
		case 3:
			final DiaryGroupsFragmentHandler handler2 = this.mHandler;
			if (handler2 != null) {
				handler2.clearSelection();
			}
			return;
		}
	}

}
