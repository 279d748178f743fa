/*
 * Checks the colour and size picked in a spec dialog. Once both are set, it closes the dialog,
 * copies the choice and quantity into the shared order and opens the order confirmation screen.
 */
package app.clothes.click;

import android.view.View;

import com.zaltavia.module_man_clothes.activity.ClothesConfirmOrderActivity;
import com.zaltavia.utils.ToastUtil;

import app.common.router.RouterHelper;

import per.goweii.anylayer.Layer;

public final class ClothesSubmitClick implements View.OnClickListener {
    public final Layer dialog;
    public final ClothesSpecBinder holder;

    @Override
    public final void onClick(View view) {
        // With nothing picked the user gets the spec prompt, and with size set but colour missing
        // the colour prompt.
        if (this.holder.color.element.length() == 0 && this.holder.size.element.length() == 0) {
            ToastUtil.showToast("请选择规格");
        } else if (this.holder.color.element.length() == 0 && this.holder.size.element.length() > 0) {
            ToastUtil.showToast("请选择颜色");
        } else if (this.holder.color.element.length() <= 0 || this.holder.size.element.length() != 0) {
            this.dialog.dismiss();
            // The order object is filled only after every check has passed, so a rejected tap
            // leaves it unchanged.
            this.holder.order.setColor(this.holder.color.element);
            this.holder.order.setSize(this.holder.size.element);
            this.holder.order.setSum(this.holder.sum.element);
            RouterHelper.startActivity(this.holder.context, ClothesConfirmOrderActivity.class, this.holder.order);
        } else {
            ToastUtil.showToast("请选择尺码");
        }
    }

    public ClothesSubmitClick(ClothesSpecBinder holder, Layer dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
}
