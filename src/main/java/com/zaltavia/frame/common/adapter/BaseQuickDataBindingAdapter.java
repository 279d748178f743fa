/*
 * Connects BaseQuickAdapter rows to data binding: each item view is bound once when its holder is
 * created, and convert fetches that binding and passes it with the item to the subclass's
 * bindItem.
 */
package com.zaltavia.frame.common.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * DataBinding 的adapter 封装更加方便使用
 *
 */
public abstract class BaseQuickDataBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseQuickDataBindingAdapter(
            int layoutResId) {
        super(layoutResId);
    }

    public BaseQuickDataBindingAdapter(int layoutResId, List<T> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // The binding is created here so that DataBindingUtil.getBinding in convert finds it.
        // Without it, getBinding would return null.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper,
                           @NotNull T item) {
        final B binding = DataBindingUtil.getBinding(helper.itemView);
        bindItem(binding, item);
    }

    /**
     * Subclasses fill the row through the typed binding; B must match the generated binding class
     * of layoutResId.
     */
    public abstract void bindItem(B binding, T item);
}
