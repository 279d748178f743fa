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
        int hashCode = type.hashCode();
        // Matches by hashCode and then equals. For example, "kz".hashCode() is 107*31+122 = 3439.
        switch (hashCode) {
            // Break sits inside each if. A string with a matching hash but different text falls
            // through the later equals checks and reaches default.
            case 3439:
                if (type.equals("kz")) {
                    fragment.loadKzMore();
                    break;
                }
            case 3686:
                if (type.equals("sy")) {
                    // Types sy, yz and new share the generic loader, keyed by the type itself.
                    fragment.loadMore(this.fragment.getTaskType());
                    break;
                }
            case 3702:
                if (type.equals("tj")) {
                    fragment.loadTjMore();
                    break;
                }
            case 3873:
                if (type.equals("yz")) {
                    fragment.loadMore(this.fragment.getTaskType());
                    break;
                }
            case 108960:
                if (type.equals("new")) {
                    fragment.loadMore(this.fragment.getTaskType());
                    break;
                }
            // Any other type loads nothing. A null type throws earlier, at hashCode.
            default:
                break;
        }
    }
}
