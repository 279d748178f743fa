/*
 * Rebuilds the order from JSON in the launching intent and fills the confirm screen with the
 * title, colour and size, quantity and total. The total is price times sum in BigDecimal, so
 * decimal prices keep their exact digits. Submit only opens a notice layer; no order is sent.
 */
package com.zaltavia.module_man_clothes.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zaltavia.module_man_clothes.R;
import com.zaltavia.module_man_clothes.data.ManClothesOrderData;

import java.math.BigDecimal;

import app.clothes.click.ClothesDialogBinder;
import app.clothes.click.DialogDismissClick;
import app.common.router.RouterHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

/** Confirm order: the item, the colour and size chosen in the spec dialog, how many, the total, and submit. */
public class ClothesConfirmOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clothes_activity_confirm_order);
        // Gson maps the JSON back onto ManClothesOrderData fields by name. The intent must carry
        // KEY_DATA, since a missing extra yields a null order.
        ManClothesOrderData order = new Gson().fromJson(getIntent().getStringExtra(RouterHelper.KEY_DATA), ManClothesOrderData.class);
        ((TextView) findViewById(R.id.tv_title)).setText(order.getTitle());
        ((TextView) findViewById(R.id.tv_spec)).setText("颜色：" + order.getColor() + "  尺码：" + order.getSize());
        ((TextView) findViewById(R.id.tv_sum)).setText("x" + order.getSum());
        // new BigDecimal(String) parses the price text exactly, and toPlainString avoids exponent
        // form. A price of "59.9" with sum 3 shows ¥179.7. Price text that is not a number throws
        // NumberFormatException.
        BigDecimal total = new BigDecimal(order.getPrice()).multiply(BigDecimal.valueOf(order.getSum()));
        ((TextView) findViewById(R.id.tv_total)).setText("¥" + total.toPlainString());
        findViewById(R.id.tv_submit).setOnClickListener(v -> showNotice());
    }

    /** Ordering is not open: a notice whose close, confirm and dimmed background dismiss it. */
    private void showNotice() {
        DialogLayer layer = AnyLayer.dialog(this).contentView(R.layout.clothes_dialog_notice);
        layer.bindData(ClothesDialogBinder.INSTANCE);
        layer.show();
        // Given this layer, so a tap on the dimmed background dismisses this dialog.
        layer.getView(R.id.fl_background).setOnClickListener(new DialogDismissClick(layer));
    }
}
