/*
 * Abstract container fragment that navigates its own children inside two frames of one layout:
 * fragmentFrame as the main container and contentFrame as a side container. Pages either replace
 * the main content through performTransaction with TransactionOptions, or are stacked into
 * contentFrame by openFragmentWithTitle, which tags and backstacks them by title.
 * handleBackPressed first pops stacked side content, then lets the top child handle the press,
 * then pops the child backstack, and it tells the host activity when nesting ends.
 */
package de.melledor.spo.hunting.shared.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.FragmentContainerBinding;
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler;
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener;

/**
 Dieses Fragment kann eigene Navigation mit FragmentTransactions durchführen.
 */
public abstract class BaseRootFragment extends BaseFragment<FragmentContainerBinding> implements OnBackPressedListener, IRootFragment {

    /**
     * Same sequence as BaseRootDividedFragment.handleBackPressed, with fragmentFrame holding the
     * top fragment and contentFrame deciding whether side content is shown first.
     */
    @Override
    public boolean handleBackPressed() {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment topFragment = childFragmentManager.findFragmentById(binding.fragmentFrame.getId());
        boolean possibleFullscreenIsShown = binding.contentFrame.getChildCount() > 0;


        // Views in contentFrame mean a stacked page is shown; the child backstack is popped first
        // and the parent manager's only when nothing was there, and either way the press counts as
        // handled.
        if (possibleFullscreenIsShown && (childFragmentManager.popBackStackImmediate() || getFragmentManager().popBackStackImmediate())) {
            // Posts the title of the first remaining child that has one, so the toolbar matches
            // the page now on top.
            for (int idx = 0; idx < childFragmentManager.getFragments().size(); idx++) {
                Fragment fragment = childFragmentManager.getFragments().get(idx);

                if (fragment != null && fragment instanceof BaseFragment) {

                    String title = ((BaseFragment) fragment).getToolbarTitle();
                    if (title != null) {
                        postToolbarTitle(title);
                        break;
                    }
                }
            }
            return true;
        }

        boolean success = false;

        if (topFragment instanceof OnBackPressedListener) {
            success = ((OnBackPressedListener) topFragment).handleBackPressed();
        }


        if (!success && childFragmentManager.getBackStackEntryCount() <= 1) {

            if (!(getParentFragment() instanceof BaseRootFragment) && !(getParentFragment() instanceof BaseRootDividedFragment)) {
                ((NestedFragmentHandler) getActivity()).onNestedChanged(false);
            }
        }

        if (!success && !childFragmentManager.popBackStackImmediate()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The title doubles as fragment tag and backstack name, so opening a second page with a title
     * already present is ignored. It adds rather than replaces, so the page below stays in
     * contentFrame until back pops the new one. Nothing happens while the fragment is not
     * attached.
     */
    @Deprecated
    public void openFragmentWithTitle(final BaseFragment fragment, final String title) {
        if (!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentByTag(title) != null) return; // A fragment with this tag is already shown

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The new page slides in from the right while the page below holds still, and on pop it
        // slides out to the right.
        transaction.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit);

        // Adds the fragment on top of the side container
        transaction.add(binding.contentFrame.getId(), fragment, title);
        transaction.addToBackStack(title);

        transaction.commit();
    }

    /**
     * Targets the main frame; see performTransaction for what each option does.
     */
    @Deprecated
    public void navigateToFragment(final BaseFragment fragment, final TransactionOptions options) {
        performTransaction(fragment, options, binding.fragmentFrame.getId());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_container;
    }

    /**
     * Both container ids read the binding, so they are only valid after onCreateView.
     */
    public final int getMainContainerId() {
        return binding.fragmentFrame.getId();
    }

    public final int getSideContainerId() {
        return binding.contentFrame.getId();
    }

    /**
     * ClearBackStack removes every current child in a separate transaction and pops the whole
     * child backstack; the new replace then gets no backstack entry. AddToBackStack adds
     * animations and an entry, and tells a host outside a BaseRootFragment that nesting started.
     * JustReplace only replaces.
     */
    @Deprecated
    public final void performTransaction(final BaseFragment fragment, final TransactionOptions options, int containerId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        if (options == TransactionOptions.ClearBackStack) {
            final FragmentTransaction fullyClearBackStackTransaction = fragmentManager.beginTransaction();
            // Removing each child directly also drops fragments that were never added through a
            // backstack entry.
            for (Fragment backStackFragment : fragmentManager.getFragments()) {
                fullyClearBackStackTransaction.remove(backStackFragment);
            }
            fullyClearBackStackTransaction.commit();
            // popBackStackImmediate runs pending transactions first, so the removal just committed
            // takes effect before the backstack is emptied.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Adds Anim only if we add To Back Stack
        if (options == TransactionOptions.AddToBackStack) {
            transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        // The tag is the simple class name, so findFragmentByTag returns one of possibly several
        // fragments of the same class.
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());

        if (options == TransactionOptions.AddToBackStack) {
            transaction.addToBackStack(null); // Add to Backstack

            if (!(getParentFragment() instanceof BaseRootFragment)) {
                ((NestedFragmentHandler) getActivity()).onNestedChanged(true);
            }
        }


        transaction.commit();
    }

    /**
     * Backstack behaviour for a child transaction, shared by both container fragments: plain
     * replace, undoable replace, or replace after emptying the children and the backstack.
     */
    public enum TransactionOptions {
        JustReplace,
        AddToBackStack,
        ClearBackStack
    }
}
