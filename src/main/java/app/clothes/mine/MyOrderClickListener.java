/*
 * Click listener that opens the clothes my-order screen from the mine fragment, passing 0 as the
 * extra argument.
 */
package app.clothes.mine;

import android.view.View;

import com.zaltavia.module_man_clothes.activity.ClothesMyOrderActivity;
import com.zaltavia.module_man_clothes.fragment.ClothesMineFragment;

import app.common.router.RouterHelper;

public final class MyOrderClickListener implements View.OnClickListener {
    public final ClothesMineFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        RouterHelper.startActivity(this.fragment.requireContext(), ClothesMyOrderActivity.class, 0);
    }

    public MyOrderClickListener(ClothesMineFragment fragment) {
        this.fragment = fragment;
    }
}
