/*
 * Container fragment with two side-by-side child slots that runs its own child navigation.
 * showFragmentOnSide replaces the fragment in one slot and takes its backstack handling from
 * TransactionOptions; setSideId can point a side at the full-screen container instead. Back
 * presses go first to content shown in secondaryContainer, then to the top child of
 * primaryContainer, then to the child backstack, and the first non-null child title is posted
 * again afterwards. The two side ids are kept across recreation in a nested saved bundle.
 */
package de.melledor.spo.hunting.shared.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.FragmentDividedContainerBinding;
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler;
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener;

public class BaseRootDividedFragment extends BaseFragment<FragmentDividedContainerBinding>
    implements OnBackPressedListener
{

    /**
     * Chooses which slot showFragmentOnSide fills or setSideId redirects.
     */
    public enum Side {
        Left, Right
    }

    /**
     * Container ids the two sides map to; setSideId may switch either one to the full-screen
     * container, and both are saved and restored with the instance state.
     */
    public int leftSideId = R.id.divided_container_left_side;
    public int rightSideId = R.id.divided_container_right_side;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_divided_container;
    }

    /**
     * JustReplace only replaces the fragment in the slot. AddToBackStack adds fade animations, a
     * backstack entry and a nesting notice to the host. ClearBackStack first pops every child
     * entry at once, but the new replace gets no backstack entry. Fragments are tagged with their
     * simple class name, so two of one class share a tag.
     */
    public final void showFragmentOnSide(final BaseFragment fragment, final BaseRootFragment.TransactionOptions options, Side side) {


        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        if (options == BaseRootFragment.TransactionOptions.ClearBackStack) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }


        // Adds Anim only if we add To Back Stack
        if (options == BaseRootFragment.TransactionOptions.AddToBackStack) {
            // Custom animations must be set before replace, because they apply only to operations
            // added after them.
            transaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        int targetSideId;

        switch (side) {

            case Left:
                targetSideId = leftSideId;
                break;
            case Right:
                targetSideId = rightSideId;
                break;
            // Unreachable for the two Side values; a null side already throws at the switch.
            default:
                targetSideId = leftSideId;
                break;
        }

        transaction.replace(targetSideId, fragment, fragment.getClass().getSimpleName());

        if (options == BaseRootFragment.TransactionOptions.AddToBackStack) {
            transaction.addToBackStack(null); // Add to Backstack

            // Tells the host that nested navigation started, unless the parent is a
            // BaseRootFragment; the activity must implement NestedFragmentHandler or the cast
            // throws.
            if (!(getParentFragment() instanceof BaseRootFragment)) {
                ((NestedFragmentHandler) getActivity()).onNestedChanged(true);
            }
        }

        // commit is asynchronous, so the new fragment is not in place yet when this method
        // returns.
        transaction.commit();

    }

    /**
     * Posts the title of the first child, in FragmentManager order, whose title is non-null, and
     * posts nothing if every child returns null.
     */
    public void updateTitleFromChildren() {
        FragmentManager childFragmentManager = getChildFragmentManager();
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
    }

    /**
     * Returns true when the press was consumed. If secondaryContainer holds views, it pops one
     * entry and refreshes the title. Otherwise the top child may handle the press; if it does not
     * and at most one child entry remains, a host outside both container types is told nesting
     * ended; finally one child entry is popped, and false is returned only when nothing could be
     * popped.
     */
    @Override
    public final boolean handleBackPressed() {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        // Read before any popping, so it is the fragment that was on top when the press arrived.
        Fragment topFragment = childFragmentManager.findFragmentById(binding.primaryContainer.getId());
        boolean possibleFullscreenIsShown = binding.secondaryContainer.getChildCount() > 0;


        // Short-circuit: the parent manager is popped only when this fragment's child backstack
        // had nothing to pop.
        if (possibleFullscreenIsShown && (childFragmentManager.popBackStackImmediate() || getFragmentManager().popBackStackImmediate())) {
            updateTitleFromChildren();
            return true;
        }

        boolean success = false;

        if (topFragment instanceof OnBackPressedListener) {
            success = ((OnBackPressedListener) topFragment).handleBackPressed();
        }


        // With one or no entries left, the pop below leaves no nested page, so the end of nesting
        // is announced before it happens.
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
     * Call before showFragmentOnSide for that side so that the next replace targets the
     * full-screen container.
     */
    public final void setSideId(Side side) {
        switch (side) {
            case Left:
                leftSideId = R.id.divided_container_full_screen;
                break;
            case Right:
                rightSideId = R.id.divided_container_full_screen;
                break;
        }
    }

    /**
     * Key of the nested bundle that holds both side ids, so they cannot collide with other saved
     * keys.
     */
    private final static String bundleName = "BaseRootDividedFragment.bundle";
    private final static String leftSideIdKey = "leftSideId";
    private final static String rightSideIdKey = "rightSideId";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        // Restored before super.onCreate so the ids are in place when child fragments are
        // restored; onSaveInstanceState always writes this bundle, so it exists whenever saved
        // state exists.
        if (savedInstanceState != null) {
            final Bundle bundle = savedInstanceState.getBundle(bundleName);
            leftSideId = bundle.getInt(leftSideIdKey, leftSideId);
            rightSideId = bundle.getInt(rightSideIdKey, rightSideId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        final Bundle bundle = new Bundle();
        bundle.putInt(leftSideIdKey, leftSideId);
        bundle.putInt(rightSideIdKey, rightSideId);
        outState.putBundle(bundleName, bundle);
    }
}
