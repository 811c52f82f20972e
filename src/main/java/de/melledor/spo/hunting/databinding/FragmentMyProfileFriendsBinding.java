/*
 * Holds the views of a friends screen, set once in the constructor and fixed there by final
 * fields. These are a floating button, the content and empty-state layouts, an anchor view, and
 * three lists that each have a count text. It also has two bindable variables. Subclasses must
 * implement both setters. The getters return whatever was last stored in the protected fields,
 * which is null until a setter has run.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsViewModel;
import de.melledor.spo.hunting.profile.tabs.handlers.IUserProfileFriendsHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

/**
 * Base binding of fragment_my_profile_friends (absent from the first commit; written from
 * FragmentMyProfileFriendsBindingSw600dpImpl, which passes these views in this order and reads the
 * two variables). The three sections follow one another: friends, requests, invitations.
 */
public abstract class FragmentMyProfileFriendsBinding extends ViewDataBinding {
  @NonNull
  public final IconScaleCenterFab fab;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout noEntriesLayout;

  @NonNull
  public final RecyclerView invitationsList;

  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView invitationsCountText;

  @NonNull
  public final TextView requestsCountText;

  @NonNull
  public final TextView friendsCountText;

  @Bindable
  protected FriendsViewModel mViewModel;

  @Bindable
  protected IUserProfileFriendsHandler mHandler;

  /**
   * The parameters arrive in the order the subclass casts its bindings array. Swapping two of the
   * same type, such as the three lists or three count texts, would still compile but would bind
   * the wrong views.
   */
  protected FragmentMyProfileFriendsBinding(Object _bindingComponent, View _root, IconScaleCenterFab fab,
      ConstraintLayout contentLayout, LinearLayout noEntriesLayout,
      RecyclerView invitationsList, RecyclerView requestsList, RecyclerView friendsList,
      View anchorView, TextView invitationsCountText, TextView requestsCountText,
      TextView friendsCountText) {
    // Nine observable slots, cases 0 to 8 of the Impl's onFieldChange.
    super(_bindingComponent, _root, 9);
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.noEntriesLayout = noEntriesLayout;
    this.invitationsList = invitationsList;
    this.requestsList = requestsList;
    this.friendsList = friendsList;
    this.anchorView = anchorView;
    this.invitationsCountText = invitationsCountText;
    this.requestsCountText = requestsCountText;
    this.friendsCountText = friendsCountText;
  }

  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a value.
   */
  public FriendsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable IUserProfileFriendsHandler handler);

  /**
   * Returns null until setHandler has stored a value.
   */
  public IUserProfileFriendsHandler getHandler() {
    return mHandler;
  }
}
