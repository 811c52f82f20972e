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
     * Back first goes to a possible overlay in contentFrame, then to the top fragment in
     * fragmentFrame.
     */
    @Override
    public boolean handleBackPressed() {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment topFragment = childFragmentManager.F(binding.fragmentFrame.getId());
        boolean possibleFullscreenIsShown = binding.contentFrame.getChildCount() > 0;


        // With an overlay present and Z() true on either manager, the first non-null child title
        // is reposted and back is consumed.
        if (possibleFullscreenIsShown && (childFragmentManager.Z() || getFragmentManager().Z())) {
            for (int idx = 0; idx < childFragmentManager.M().size(); idx++) {
                Fragment fragment = childFragmentManager.M().get(idx);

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


        // The activity is told nested navigation ended only when this root is not itself nested in
        // another root container.
        if (!success && childFragmentManager.I() <= 1) {

            if (!(getParentFragment() instanceof BaseRootFragment) && !(getParentFragment() instanceof BaseRootDividedFragment)) {
                ((NestedFragmentHandler) getActivity()).onNestedChanged(false);
            }
        }

        if (!success && !childFragmentManager.Z()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The title is both the tag and the back-stack name; does nothing when detached or when a
     * fragment with that tag already exists.
     */
    @Deprecated
    public void openFragmentWithTitle(final BaseFragment fragment, final String title) {
        if (!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.G(title) != null) return; // A fragment with this tag is already shown

        FragmentTransaction transaction = fragmentManager.f();
        transaction.p(2130772017, 2130771980, 2130771981, 2130772018);

        // Adds the fragment on top of the side container
        transaction.k(binding.contentFrame.getId(), fragment, title, 1);
        transaction.e(title);

        transaction.f();
    }

    @Deprecated
    public void navigateToFragment(final BaseFragment fragment, final TransactionOptions options) {
        performTransaction(fragment, options, binding.fragmentFrame.getId());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_container;
    }

    /**
     * Both container getters read binding, so they are only valid after onCreateView.
     */
    public final int getMainContainerId() {
        return binding.fragmentFrame.getId();
    }

    public final int getSideContainerId() {
        return binding.contentFrame.getId();
    }

    /**
     * ClearBackStack commits a separate transaction over every current child before Y() and the
     * new transaction; the activity must implement NestedFragmentHandler when adding to the back
     * stack outside a BaseRootFragment parent.
     */
    @Deprecated
    public final void performTransaction(final BaseFragment fragment, final TransactionOptions options, int containerId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.f();


        if (options == TransactionOptions.ClearBackStack) {
            final FragmentTransaction fullyClearBackStackTransaction = fragmentManager.f();
            for (Fragment backStackFragment : fragmentManager.M()) {
                fullyClearBackStackTransaction.l(backStackFragment);
            }
            fullyClearBackStackTransaction.f();
            fragmentManager.Y();
        }

        // Adds Anim only if we add To Back Stack
        if (options == TransactionOptions.AddToBackStack) {
            transaction.p(R.anim.anim_fade_in, R.anim.anim_fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        transaction.o(containerId, fragment, fragment.getClass().getSimpleName());

        if (options == TransactionOptions.AddToBackStack) {
            transaction.e(null); // Add to Backstack

            if (!(getParentFragment() instanceof BaseRootFragment)) {
                ((NestedFragmentHandler) getActivity()).onNestedChanged(true);
            }
        }


        transaction.f();
    }

    /**
     * JustReplace has no animation or back-stack entry; ClearBackStack also drops existing
     * children first.
     */
    public enum TransactionOptions {
        JustReplace,
        AddToBackStack,
        ClearBackStack
    }
}
