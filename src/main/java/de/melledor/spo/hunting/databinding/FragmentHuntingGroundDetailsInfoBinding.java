/*
 * Declares the views and bindable variables of the hunting-ground details info layout, so screens
 * can reach them without knowing the concrete implementation. The constructor only stores view
 * references supplied by a subclass. The subclass implements the abstract setters, which store
 * mViewModel and mPermissionHelper and schedule a rebind, and the getters return whatever was last
 * stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHuntingGroundDetailsInfoBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView nameView;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView diaryList;
	@NonNull
	public final android.widget.ImageView mainImage;
	@NonNull
	public final android.widget.ImageView ownerImage;
	@NonNull
	public final LayoutHuntingGroundMembersBinding membersLayout;
	@NonNull
	public final android.widget.TextView titleView;
	@NonNull
	public final android.widget.TextView subtitleView;
	@NonNull
	public final android.widget.TextView areaView;
	@NonNull
	public final android.widget.TextView ownerView;
	@NonNull
	public final android.widget.ImageView ownerAvatar;
	@NonNull
	public final android.widget.TextView lengthView;
	/**
	 * Written by the implementation's setViewModel; reading it directly gives the last assigned
	 * value, possibly null.
	 */
	@Bindable
	public de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel mViewModel;
	@Bindable
	public de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper mPermissionHelper;
	/**
	 * Marked nullable, unlike the other view fields, so callers should check it before use.
	 */
	@Nullable
	public final androidx.core.widget.NestedScrollView scrollContainer;

	/**
	 * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register
	 * through updateRegistration; the implementation passes 9.
	 */
	public FragmentHuntingGroundDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
			, android.widget.TextView nameView
			, androidx.recyclerview.widget.RecyclerView diaryList
			, android.widget.ImageView mainImage
			, android.widget.ImageView ownerImage
			, androidx.core.widget.NestedScrollView scrollContainer
			, LayoutHuntingGroundMembersBinding membersLayout
			, android.widget.TextView titleView
			, android.widget.TextView subtitleView
			, android.widget.TextView areaView
			, android.widget.TextView ownerView
			, android.widget.ImageView ownerAvatar
			, android.widget.TextView lengthView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nameView = nameView;
		this.diaryList = diaryList;
		this.mainImage = mainImage;
		this.ownerImage = ownerImage;
		this.scrollContainer = scrollContainer;
		this.membersLayout = membersLayout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.areaView = areaView;
		this.ownerView = ownerView;
		this.ownerAvatar = ownerAvatar;
		this.lengthView = lengthView;
	}
	/**
	 * Implementations store the value, mark it dirty and request a rebind rather than updating
	 * views at once.
	 */
	public abstract void setViewModel(@Nullable de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel viewModel);

	public abstract void setPermissionHelper(@Nullable de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper permissionHelper);

	public de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel getViewModel() {
	  return mViewModel;
	}

	public de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper getPermissionHelper() {
	  return mPermissionHelper;
	}

}
