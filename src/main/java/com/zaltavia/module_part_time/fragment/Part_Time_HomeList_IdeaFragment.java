/*
 * Lists the stored TaoJianZhi rows. Each onResume queries the database off the main thread and
 * posts the result into a LiveData. HomeListObserver gets this fragment and is told of each new
 * value while the view is alive. showData rebuilds the row views and switches between the list and
 * the empty note.
 */
package com.zaltavia.module_part_time.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zaltavia.module_db.GreenDaoManager;
import com.zaltavia.module_db.entity.TaoJianZhi;
import com.zaltavia.module_part_time.R;

import java.util.List;

import app.partTime.home.HomeListObserver;

/** The idea list: the TaoJianZhi rows of the local database, or an empty note when there are none. */
public class Part_Time_HomeList_IdeaFragment extends Fragment {
    /**
     * It is filled from the worker thread by postValue, so observers run on the main thread, and
     * if several posts come before that, only the last is delivered.
     */
    private final MutableLiveData<List<TaoJianZhi>> rows = new MutableLiveData<>();
    private LinearLayout list;
    private TextView empty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.part_time_fragment_idea, container, false);
        list = view.findViewById(R.id.ll_list);
        empty = view.findViewById(R.id.tv_empty);
        // The observer is tied to the view's lifecycle, so a value posted after the view is gone
        // does not reach the stale views.
        rows.observe(getViewLifecycleOwner(), new HomeListObserver(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GreenDaoManager dao = GreenDaoManager.getInstance(requireContext());
        // The query runs on each resume, so a row added elsewhere, such as by the publish screen,
        // can show up when the list comes back.
        new Thread(() -> rows.postValue(dao.queryTaoJianZhis())).start();
    }

    public void showData(List<TaoJianZhi> data, boolean hasData) {
        // Old row views are cleared first, or each resume would add the same rows again.
        list.removeAllViews();
        for (TaoJianZhi row : data) {
            TextView item = new TextView(requireContext());
            item.setText("#" + row.getId());
            list.addView(item);
        }
        // hasData is passed apart from data, so the caller decides which of the two views shows.
        list.setVisibility(hasData ? View.VISIBLE : View.GONE);
        empty.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }
}
