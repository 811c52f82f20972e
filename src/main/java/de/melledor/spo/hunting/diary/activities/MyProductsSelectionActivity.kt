/*
 * Provides a searchable multi-select list of MyProductInfoModel items on top of
 * BaseMultipleSearchActivity. newIntent writes the starting selection into the intent as JSON of a
 * MyProductsSelectionDTO. encodeSelection and decodeSelection convert the list to and from that
 * same form. Rows are drawn by MyProductsSearchAdapter over the view model's items.
 */
package de.melledor.spo.hunting.diary.activities

import android.content.Context
import android.content.Intent

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.adapters.search.MyProductsSearchAdapter
import de.melledor.spo.hunting.diary.viewmodels.MyProductsSelectionViewModel
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.shared.activities.BaseMultipleSearchActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import java.util.ArrayList

import javax.inject.Inject

class MyProductsSelectionActivity : BaseMultipleSearchActivity<MyProductInfoModel>() {

    companion object {
        fun newIntent(
            c: Context,
            selection: ArrayList<MyProductInfoModel>
        ): Intent {
            val intent = Intent(c, MyProductsSelectionActivity::class.java)

            // The DTO wrapper gives the JSON an items field, which is the shape decodeSelection
            // expects.
            val dto = MyProductsSelectionDTO(selection)
            val json = GsonFactory.gson.toJson(dto, MyProductsSelectionDTO::class.java)
            intent.putExtra(".selectedItems", json)
            return intent
        }
    }

    @Inject
    override lateinit var viewModel: MyProductsSelectionViewModel

    /**
     * Unlike the sibling screens, this one uses a dedicated adapter class instead of an anonymous
     * SimpleRecyclerViewAdapter.
     */
    override fun createAdapter() = MyProductsSearchAdapter(viewModel.items)

    override fun labelText(): String = getString(R.string.diary_choose_my_products_title)

    /**
     * Returns an empty list for null input, for JSON that Gson cannot parse, and for a parsed DTO
     * with no items.
     */
    override fun decodeSelection(selection: String?): List<MyProductInfoModel> {
        if (selection == null) return listOf()
        return try {
            GsonFactory.gson.fromJson(selection, MyProductsSelectionDTO::class.java)
        } catch (e: Exception) {
            null
        }?.items ?: listOf()
    }

    override fun encodeSelection(selectedItems: ArrayList<MyProductInfoModel>): String {
        val dto = MyProductsSelectionDTO(selectedItems)
        return GsonFactory.gson.toJson(dto, MyProductsSelectionDTO::class.java)
    }

}
