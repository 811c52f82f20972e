/*
 * Filter screen fragment whose layout binds to an injected DiaryFilterViewModel. Leaving the
 * screen, through the back callback or the toolbar home item, runs filterCommand with a null
 * argument. The handler set in onCreate finishes the host activity once that command reports
 * finished. Injection has to come first in onCreate because the handler is stored on the injected
 * view model.
 */
package de.melledor.spo.hunting.diary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import dagger.android.support.AndroidSupportInjection;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.databinding.FragmentDiaryFilterBinding;
import de.melledor.spo.hunting.diary.viewmodels.DiaryFilterViewModel;
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

import javax.inject.Inject;

public class DiaryFilterFragment extends BaseFragment<FragmentDiaryFilterBinding> implements OnBackPressedListener {

    public static final int defaultState = 0;

    @Inject
    public DiaryFilterViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diary_filter;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Finishes the whole activity rather than only this fragment, and only after filterCommand
        // signals finished.
        viewModel.filterCommand.finished.handler = args -> requireActivity().finish();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        this.menuInflater = inflater;
        // Clears the passed menu, so this screen shows no option items.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setViewModel(viewModel);

        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPressed() {
        viewModel.filterCommand.execute(null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        if (id == android.R.id.home) {
            viewModel.filterCommand.execute(null);
        }

        // Every item is reported as handled, so the selection is never passed on; only home
        // triggers the filter command.
        return true;
    }
}
