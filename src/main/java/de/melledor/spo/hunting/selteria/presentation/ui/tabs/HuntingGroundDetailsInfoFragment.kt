/*
 * Shows the info tab of a hunting-ground detail screen. Data binding gets an injected view model,
 * and two adapters are built on its members list and its diary entries. Views and click listeners
 * are wired in onCreateView, and the toolbar title is posted again from the view model's name on
 * each resume. A long press on a diary entry opens it through the navigator, while plain clicks
 * and check changes do nothing.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsInfoBinding
import de.melledor.spo.hunting.diary.adapters.DiaryEntriesAdapter
import de.melledor.spo.hunting.diary.callback.DiaryEntriesAdapterCallback
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersAdapter
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class HuntingGroundDetailsInfoFragment : BaseFragment<FragmentHuntingGroundDetailsInfoBinding>(), DiaryEntriesAdapterCallback {

    @Inject
    lateinit var viewModel: HuntingGroundDetailsInfoViewModel
    @Inject
    lateinit var settings: IGlobalSettings
    @Inject
    lateinit var navigator: IHuntingGroundMapDetailsNavigator

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_details_info

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModel, settings and navigator are set
        // before the base class or onCreateView touch them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        setHasOptionsMenu(true)

        binding.viewModel = viewModel
        // The layout reads permissions from the view model's permissionHelper, so both bindings
        // point at the same view model state.
        binding.permissionHelper = viewModel.permissionHelper

        val membersAdapter = HuntingGroundMembersAdapter(viewModel.members)
        binding.membersLayout.membersList.adapter = membersAdapter

        // A fresh empty selection list is made on every onCreateView and not kept, so the diary
        // adapter always starts with nothing selected.
        val selectedIds = ObservableArrayList<Long>()
        // Passing this as the callback routes entry clicks, long presses and check changes back to
        // the three overrides below.
        val diaryAdapter = DiaryEntriesAdapter(viewModel.diaryEntries, selectedIds, settings.measurementSystem, this, false, viewModel.shared, settings)
        binding.diaryList.adapter = diaryAdapter
        // With its own nested scrolling off, the diary list scrolls together with the surrounding
        // layout instead of separately.
        binding.diaryList.isNestedScrollingEnabled = false

        binding.diaryList.run { addItemDecoration(ShadowItemDecoration(context)) }

        // Wire clicks
        binding.membersLayout.titleText.setOnClickListener(DetailsInfoClickListener(this, 0))
        binding.ownerAvatar.setOnClickListener(DetailsInfoClickListener(this, 1))
        binding.membersLayout.iconView.setOnClickListener(DetailsInfoClickListener(this, 2))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posting on every resume makes the title follow the view model's current name each time
        // the tab comes back into view.
        postToolbarTitle(viewModel.name.getFieldValue())
    }

    override fun onEntryClicked(model: IDiaryEntryModel?) {}

    /**
     * Only the long press has an effect; the item is handed to the navigator as it is.
     */
    override fun onEntryLongClicked(item: IDiaryEntryModel) {
        navigator.openDiaryEntry(item)
    }

    override fun onEntryCheckedChanged(model: IDiaryEntryModel?, isChecked: Boolean) {}

    companion object {
        const val TAB_INDEX = 0
    }
}
