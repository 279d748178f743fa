/*
 * Reads which tab to open from the launch intent's KEY_DATA int, defaulting to 0 when the extra is
 * absent, and shows the order layout.
 */
package com.zaltavia.module_man_clothes.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.module_man_clothes.R;

import app.common.router.RouterHelper;

/** My orders, opened at a tab (0: all). No order is kept anywhere, so the list is empty. */
public class ClothesMyOrderActivity extends AppCompatActivity {
    /**
     * Written only in onCreate; 0 before that.
     */
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clothes_activity_my_order);
        type = getIntent().getIntExtra(RouterHelper.KEY_DATA, 0);
    }
}
