// Stand-in for epoxy-paging3's PagingDataEpoxyController (com.airbnb.android:epoxy-paging3), which
// is not served: an EpoxyController over a PagingData stream. The pages go through paging's own
// AsyncPagingDataDiffer; each change rebuilds the models, one buildItemModel per item, and binding
// a model asks the differ for that item so further pages load.
package com.airbnb.epoxy.paging3

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.Dispatchers

/**
 * Builds Epoxy models from a PagingData stream: each update from the paging differ requests a
 * model build, each build turns every loaded position into one buildItemModel call, and binding a
 * model reads that item through the differ so that further pages can load.
 */
abstract class PagingDataEpoxyController<T : Any>(
    itemDiffCallback: DiffUtil.ItemCallback<T> = defaultItemDiffCallback(),
) : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = itemDiffCallback,
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        mainDispatcher = Dispatchers.Main,
        workerDispatcher = Dispatchers.Default,
    )

    final override fun buildModels() {
        addModels((0 until differ.itemCount).map { buildItemModel(it, differ.peek(it)) })
    }

    protected open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        val count = differ.itemCount
        if (count > 0) differ.getItem(position.coerceAtMost(count - 1))
    }

    open suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    fun refresh() = differ.refresh()

    fun retry() = differ.retry()

    fun snapshot() = differ.snapshot()

    companion object {
        private fun <T : Any> defaultItemDiffCallback() = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }
    }
}
