/*
 * Inflates the clothes "mine" layout and hooks its my-orders row to MyOrderClickListener, which
 * receives this fragment.
 */
package com.zaltavia.module_man_clothes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaltavia.module_man_clothes.R;

import app.clothes.mine.MyOrderClickListener;

/** The clothes skin's "mine" page: its "my orders" entry opens ClothesMyOrderActivity. */
public class ClothesMineFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.clothes_fragment_mine, container, false);
        view.findViewById(R.id.ll_my_order).setOnClickListener(new MyOrderClickListener(this));
        return view;
    }
}
