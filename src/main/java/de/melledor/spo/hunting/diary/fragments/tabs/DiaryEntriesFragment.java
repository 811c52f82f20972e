/*
 * Diary entries tab. It shows the view model's visible entries in a RecyclerView and turns
 * tableState changes into the toolbar menu, floating action button and home icon. List clicks,
 * menu actions, activity results and dialog answers go to view model commands or the navigator.
 * onCreate injects dependencies, sets DiaryEntriesCallback as the handler for command finished
 * events and register reminder results, and attaches the tableState listener only if the tab is
 * visible. setUserVisibleHint then keeps that listener in step with visibility, and sharing writes
 * the visible entries as CSV into the cache directory and offers the file through a chooser.
 */
package de.melledor.spo.hunting.diary.fragments.tabs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.dashboard.dialogs.interfaces.IRegisterReminderCallback;
import de.melledor.spo.hunting.databinding.FragmentDiaryEntriesBinding;
import de.melledor.spo.hunting.diary.activities.DiaryGroupsDTO;
import de.melledor.spo.hunting.diary.adapters.DiaryEntriesAdapter;
import de.melledor.spo.hunting.diary.callback.DiaryEntriesAdapterCallback;
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryEntriesFragmentHandler;
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel;
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntriesNavigator;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel;
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback;
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent;
import de.melledor.spo.hunting.shared.extensions.GsonFactory;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;
import de.melledor.spo.hunting.shared.helpers.CSVUtils;
import de.melledor.spo.hunting.shared.helpers.FileShareHelper;
import de.melledor.spo.hunting.shared.helpers.StringProvider;

import java.io.File;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class DiaryEntriesFragment extends BaseFragment<FragmentDiaryEntriesBinding> implements DiaryEntriesAdapterCallback,
        IRegisterReminderCallback, StringProvider, QuestionDialogCallback {

    /**
     * Cookie that onConfirmed compares against; the Long is unboxed for the comparison with the
     * long argument.
     */
    public static final Long ITEM_ID = 2341L;

    @Inject
    public DiaryEntriesViewModel viewModel;

    @Inject
    public IDiaryEntriesNavigator navigator;

    @Inject
    public IGlobalSettings globalSettings;

    @Inject
    public FileShareHelper fileShareHelper;

    /**
     * Registered only while the tab is visible, so a hidden tab does not rewrite the menu, button
     * or home icon when tableState changes.
     */
    public final Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            switch (viewModel.tableState.get()) {
                case Normal:

                    // In Normal state with no visible entries, no menu resource is passed, so the
                    // entries menu appears only once something is listed.
                    if (viewModel.visibleEntries.isEmpty()) {
                        inflateMenu(null);
                    } else {
                        inflateMenu(R.menu.menu_diary_entries);
                    }

                    binding.fab.show();
                    changeHomeIcon(false, false);
                    break;

                case EditSelection:
                    inflateMenu(R.menu.menu_diary_edit_selection);
                    binding.fab.hide();
                    changeHomeIcon(true, false);
                    // The edit menus must contain action_delete and action_group_selection, or
                    // findItem returns null here; with a selection, both are enabled.
                    menu.findItem(R.id.action_delete).setEnabled(true);
                    menu.findItem(R.id.action_group_selection).setEnabled(true);
                    break;

                case EditNoSelection:
                    inflateMenu(R.menu.menu_diary_edit_no_selection);
                    binding.fab.hide();
                    changeHomeIcon(true, false);
                    // Same items, disabled while nothing is selected, so delete and group cannot
                    // run on an empty selection.
                    menu.findItem(R.id.action_delete).setEnabled(false);
                    menu.findItem(R.id.action_group_selection).setEnabled(false);
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            // Request code 670 returns the chosen groups as JSON in the .selectedItems extra; it
            // is parsed to DiaryGroupsDTO and its data is passed to addMissingToGroupsCommand.
            if (requestCode == 670) {

                DiaryGroupsDTO setGroupsModel = GsonFactory.getGson().fromJson(data.getStringExtra(".selectedItems"),
                        DiaryGroupsDTO.class
                );

                viewModel.addMissingToGroupsCommand.execute(setGroupsModel.getData());
                return;
            } else if (requestCode == 102) {
                Snackbar.make(binding.coordinatorLayout, R.string.diary_entries_exported, Snackbar.LENGTH_LONG).show();
                return;
            }
        }

        // Any other code, and any result that is not RESULT_OK even for 670 or 102, goes to the
        // base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // finished holds one handler, so each assignment replaces the previous one; type 0 shows
        // the cancel snackbar and type 1 the shared message.
        viewModel.cancelEditCommand.finished.handler = new DiaryEntriesCallback(this, 0);

        viewModel.confirmDeletionCommand.finished.handler = new DiaryEntriesCallback(this, 1);

        // The starting visibility is applied here because setUserVisibleHint skips the listener
        // while viewModel is still null before injection.
        if (getUserVisibleHint()) {
            viewModel.tableState.addOnPropertyChangedCallback(propertyChangedCallback);
        } else {
            viewModel.tableState.removeOnPropertyChangedCallback(propertyChangedCallback);
        }

        // Both subscriptions live in destroyDisposables; results open the register reminder, while
        // errors go to the rating check and reset the rating flag.
        destroyDisposables.add(viewModel.registerReminderCommand.getResults().subscribe(new DiaryEntriesCallback(this, 0)));
        destroyDisposables.add(viewModel.registerReminderCommand.getErrors().subscribe(new DiaryEntriesCallback(this, 1)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diary_entries;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view requests the reminder again.
        viewModel.registerReminderCommand.execute(Unit.INSTANCE);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        this.menuInflater = inflater;

        MenuItem exportItem;
        // Tinting happens only when the current menu holds action_filter; otherwise nothing
        // changes.
        if (menu != null && (exportItem = menu.findItem(R.id.action_filter)) != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(exportItem.getIcon());
            int rippleColor;

            // Loading is read only when the menu is built, so the tint changes only when the menu
            // is created again.
            if (viewModel.isLoading().get()) {
                rippleColor = ContextCompat.getColor(requireContext(), R.color.menu_icon_loading);
            } else {
                rippleColor = ContextCompat.getColor(requireContext(), R.color.icon_tint_default);
            }

            DrawableCompat.setTint(wrapDrawable, rippleColor);
            exportItem.setIcon(wrapDrawable);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without this call the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        // bind recycler view data source
        DiaryEntriesAdapter adapter = new DiaryEntriesAdapter(
                viewModel.visibleEntries,
                viewModel.selectedIds,
                viewModel.tableState,
                globalSettings.getMeasurementSystem(),
                this, true, null,
                true, globalSettings);

        // The adapter takes this fragment as its callback, so row clicks, long clicks and check
        // changes come back to the entry methods below.
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, and fixed size tells RecyclerView that item changes do not
        // alter the list view's own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ShadowItemDecoration(getContext()));

        binding.setViewModel(viewModel);
        // ViewHandler's create request navigates back, and createTab makes a RefreshDispatcher
        // bound to this fragment.
        binding.setFragmentHandler(new ViewHandler());

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_group_selection:
                // Grouping opens only when at least one entry is selected; the item is reported as
                // handled either way.
                if (!viewModel.getSelectedEntries().isEmpty()) {
                    navigator.openGroupsForDiary();
                }
                return true;

            case R.id.action_edit:
                viewModel.startEditModeCommand.execute(Unit.INSTANCE);
                return true;

            case R.id.action_filter:
                navigator.openFilter();
                return true;

            case R.id.action_delete:
                navigator.showDeleteConfirmation();
                return true;

            case R.id.action_share:

                try {
                    File tempFile;
                    // CSVUtils builds the name using this fragment as StringProvider, and the file
                    // is placed in the app cache directory.
                    String tempFileName = CSVUtils.INSTANCE.buildFileName(null, this);

                    tempFile = new File(getContext().getCacheDir(), tempFileName);

                    // The file is shared only when exportDiary returns true, via a content Uri
                    // from FileShareHelper in a text/csv ACTION_SEND chooser.
                    if (CSVUtils.INSTANCE.exportDiary(tempFile,
                            this, null, viewModel.visibleEntries,
                            globalSettings.getAppLanguage().getLocale())) {

                        Uri contentUri = fileShareHelper.getFileUri(tempFile);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/csv");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                        startActivity(Intent.createChooser(shareIntent, getString(R.string.diary_share_chooser_title)));
                    } else {
                        // A false export result and any exception show the same snackbar; an
                        // exception is also logged through Timber.
                        Snackbar.make(binding.coordinatorLayout, R.string.diary_entries_deleted, Snackbar.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    Timber.e(e);
                    Snackbar.make(binding.coordinatorLayout, R.string.diary_entries_deleted, Snackbar.LENGTH_LONG).show();
                }
                break;
        }

        // Share and unknown items end here and return false, so normal menu processing continues
        // for them.
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before onCreate has injected viewModel; the null check skips it then,
        // and onCreate applies the hint itself.
        if (viewModel != null) {
            if (isVisibleToUser) {
                viewModel.tableState.addOnPropertyChangedCallback(propertyChangedCallback);
            } else {
                viewModel.tableState.removeOnPropertyChangedCallback(propertyChangedCallback);
            }
        }
    }

    @Override
    public void onEntryClicked(IDiaryEntryModel entry) {
        // Clicks that arrive while openEntryCommand is still running are dropped, so a quick
        // double tap opens the entry once.
        synchronized (this) {
            if (!viewModel.openEntryCommand.isExecuting.get()) {
                viewModel.openEntryCommand.execute(entry);
            }
        }
    }

    @Override
    public void onEntryLongClicked(IDiaryEntryModel entry) {
        // A long click goes straight to the navigator, without openEntryCommand or its running
        // check.
        navigator.openEntry(entry);
    }

    @Override
    public void onEntryCheckedChanged(IDiaryEntryModel entry, boolean checked) {
        (checked ? viewModel.editItemCommand : viewModel.uneditItemCommand).execute(entry);
    }

    @Override
    public boolean shouldRegisterEventBus() {
        return true;
    }

    @Nullable
    public String getStringById(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void onConfirmed(long cookie) {
        // Only a confirmation carrying ITEM_ID runs confirmDeletionCommand; its finished event
        // then shows the type 1 snackbar.
        if (cookie == ITEM_ID) {
            viewModel.confirmDeletionCommand.execute(Unit.INSTANCE);
        }
    }

    @Override
    public void onReminderConfirmed() {
        navigator.openSignUp();
    }

    @Subscribe
    public void onHomeNavigationSelected(HomeNavigationSelectedEvent event) {
        // Leaves edit mode on home navigation; cancelEditCommand's finished handler then shows the
        // cancel snackbar.
        viewModel.cancelEditCommand.execute(Unit.INSTANCE);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.diary_entries_title);
    }

    public class ViewHandler implements DiaryEntriesFragmentHandler {

        @Override
        public void onCreateRequested() {
            navigator.navigateBack();
        }

        @Override
        public RefreshDispatcher createTab() {
            return new RefreshDispatcher(0, DiaryEntriesFragment.this);
        }
    }
}
