/*
 * Declares the view references and the two bindable variables (a diary-groups view model and a
 * fragment handler) for one fragment layout, and leaves applying those variables to the views to a
 * subclass. The constructor only stores views that are already resolved. setViewModel and
 * setHandler are abstract so the subclass can mark its own state dirty and schedule a rebind. The
 * getters just return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.fragments.handlers.DiaryGroupsFragmentHandler;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;
import de.melledor.spo.hunting.shared.views.InterceptableSwipeRefreshLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentDiaryGroupsBinding extends ViewDataBinding {

	// fields
	@Bindable
	public DiaryGroupsViewModel mViewModel;

	/**
	 * The subclass setter writes this field and then schedules a rebind; assigning the public
	 * field directly skips that step, so the views keep their old values.
	 */
	@Bindable
	public DiaryGroupsFragmentHandler mHandler;

	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	@NonNull
	public final IconScaleCenterFab primaryFab;

	@NonNull
	public final IconScaleCenterFab secondaryFab;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SwipeLockableViewPager viewPager;

	@NonNull
	public final ObservableListDotsIndicator dotsIndicator;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final Button button;

	/**
	 * Nullable because the implementation passes null for this view and for imageView, so callers
	 * must check before use.
	 */
	@Nullable
	public final ConstraintLayout constraintLayout;

	@Nullable
	public final ImageView imageView;

	@NonNull
	public final InterceptableSwipeRefreshLayout swipeRefreshLayout;

	public FragmentDiaryGroupsBinding(final Object bindingComponent, final View root,
			final CoordinatorLayout coordinatorLayout, final IconScaleCenterFab primaryFab,
			final IconScaleCenterFab secondaryFab, final RecyclerView recyclerView,
			final SwipeLockableViewPager viewPager, final ObservableListDotsIndicator dotsIndicator,
			final NestedScrollView nestedScrollView, final ConstraintLayout constraintLayout, final Button button,
			final ImageView imageView, final InterceptableSwipeRefreshLayout swipeRefreshLayout) {
		// 4 observable local fields
		super(bindingComponent, root, 4);
		this.coordinatorLayout = coordinatorLayout;
		this.primaryFab = primaryFab;
		this.secondaryFab = secondaryFab;
		this.recyclerView = recyclerView;
		this.viewPager = viewPager;
		this.dotsIndicator = dotsIndicator;
		this.scrollView = nestedScrollView;
		this.constraintLayout = constraintLayout;
		this.button = button;
		this.imageView = imageView;
		this.swipeRefreshLayout = swipeRefreshLayout;
	}

	// public abstract methods
	public abstract void setHandler(@Nullable final DiaryGroupsFragmentHandler handler);

	public abstract void setViewModel(@Nullable final DiaryGroupsViewModel viewModel);

	/**
	 * Returns whatever setViewModel last stored, or null before any call.
	 */
	public DiaryGroupsViewModel getViewModel() {
	  return mViewModel;
	}

	public DiaryGroupsFragmentHandler getHandler() {
	  return mHandler;
	}

}
