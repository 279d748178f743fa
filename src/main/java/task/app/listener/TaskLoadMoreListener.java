/*
 * Load-more handler that sends each paging request for a DyTaskListFragment to one of the
 * fragment's loaders, chosen by the fragment's current task type string.
 */
package task.app.listener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zaltavia.module_task.fragment.DyTaskListFragment;

public final class TaskLoadMoreListener implements OnLoadMoreListener {

    public final DyTaskListFragment fragment;

    public TaskLoadMoreListener(DyTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        String type = fragment.getTaskType();
        switch (type) {
            case "kz":
                fragment.loadKzMore();
                break;
            case "sy":
                // "sy", "yz" and "new" all go to the shared loadMore, which gets the type read
                // again from the fragment; "kz" and "tj" call their own loaders, which take no
                // argument.
                fragment.loadMore(this.fragment.getTaskType());
                break;
            case "tj":
                fragment.loadTjMore();
                break;
            case "yz":
                fragment.loadMore(this.fragment.getTaskType());
                break;
            case "new":
                fragment.loadMore(this.fragment.getTaskType());
                break;
            // Any other type loads nothing. A null type throws, as a switch on a null string does.
            default:
                break;
        }
    }
}
