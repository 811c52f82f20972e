/*
 * A dashboard card that lists diary entries and opens diary screens from taps. Construction
 * injects dependencies first, because the adapter is built from globalSettings. It then inflates
 * the layout, binds the click methods and attaches an adapter whose callback handles long clicks.
 * setModel stores the model in the binding, where getModel reads it back, and refills the
 * adapter's entries. The more and new-entry buttons each open the diary fragment in a different
 * mode through mainActivityCallback.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.models.cards.DashboardDiaryCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.databinding.WidgetDashboardDiaryBinding
import de.melledor.spo.hunting.diary.adapters.DiaryEntriesAdapter
import de.melledor.spo.hunting.diary.callback.DiaryEntriesAdapterCallback
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class DashboardDiaryCardView(
    context: Context, component: DashboardComponent
) : BaseCardView(context) {

    /**
     * Inflated layout binding; it also holds the current card model, so getModel returns whatever
     * setModel last bound.
     */
    val binding: WidgetDashboardDiaryBinding

    /**
     * Created empty in init and refilled on every setModel call.
     */
    val adapter: DiaryEntriesAdapter<IDiaryEntryModel>

    @Inject lateinit var globalSettings: IGlobalSettings

    init {
        // Must run first: globalSettings is lateinit and is read below when the adapter is built,
        // so reading it before injection throws.
        component.injectDiaryCardView(this)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_dashboard_diary, this, true
        )
        // Binds the @OnClick methods of this view, which needs the layout inflated just above.
        ButterKnife.bind(this, this)

        val callback = object : DiaryEntriesAdapterCallback {
            override fun onEntryClicked(model: IDiaryEntryModel) {
            }

            override fun onEntryLongClicked(model: IDiaryEntryModel) {
                // A long click opens the diary in detail mode. The entry is turned into JSON under
                // a fixed string key, and the arguments that newInstance already set are kept when
                // there are any.
                val fragment = DiaryMainFragment.newInstance(DiaryMode.Detail)
                val arguments = fragment.arguments ?: Bundle()
                arguments.putString(
                    "huntingapp:diarymain.data",
                    GsonFactory.gson.toJson(model, IDiaryEntryModel::class.java)
                )
                fragment.arguments = arguments
                mainActivityCallback.onMainSectionSelected(fragment)
            }

            override fun onEntryCheckedChanged(model: IDiaryEntryModel, checked: Boolean) {
            }
        }

        // entries, selected entries, measurement system, callback, showMainInfos, no
        // selection state (the cap is set below), global settings
        adapter = DiaryEntriesAdapter(
            ObservableArrayList(),
            ObservableArrayList(),
            globalSettings.measurementSystem,
            callback,
            true,
            null,
            globalSettings
        )
        // Tells the RecyclerView that item ids stay stable across data changes.
        adapter.setHasStableIds(true)
        // Limits the card to five rows, whatever the model holds.
        adapter.maxItemCount = 5

        // init recycler view
        binding.entriesList.adapter = adapter
        binding.entriesList.layoutManager = LinearLayoutManager(context)
        binding.entriesList.addItemDecoration(ShadowItemDecoration(context))
    }

    override fun setModel(model: IDashboardCardModel?) {
        // The cast throws for null or any other card model type, so only a DashboardDiaryCardModel
        // may be passed here.
        val diaryCard = model as DashboardDiaryCardModel
        binding.model = diaryCard
        // Clearing before adding replaces the list rather than appending: a model with 8 entries
        // leaves adapter.items at 8, not at 8 plus the old count.
        adapter.items.run {
            clear()
            addAll(diaryCard.entries)
        }
    }

    override fun getModel(): IDashboardCardModel? {
        return binding.model
    }

    @OnClick
    fun onMoreBtn() {
        mainActivityCallback.onMainSectionSelected(DiaryMainFragment.newInstance(DiaryMode.Entries))
    }

    @OnClick
    fun onNewEntryBtn() {
        mainActivityCallback.onMainSectionSelected(DiaryMainFragment.newInstance(DiaryMode.NewEntry))
    }
}
