/* Stand-in for hongyang's tag adapter (com.zhy:flowlayout-lib): the tags of a TagFlowLayout. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View view(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }

    public void notifyDataChanged() {
        if (layout != null) layout.changed();
    }
}
