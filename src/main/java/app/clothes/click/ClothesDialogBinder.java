/*
 * Shared binder that makes the close icon and the confirm label each dismiss the clothes dialog
 * when tapped.
 */
package app.clothes.click;

import android.widget.ImageView;
import android.widget.TextView;

import com.zaltavia.module_man_clothes.R;

import per.goweii.anylayer.Layer;

public final class ClothesDialogBinder implements Layer.DataBinder {
    public static final ClothesDialogBinder INSTANCE = new ClothesDialogBinder();

    @Override
    public final void bindData(Layer dialog) {
        // Both views are looked up by id when the layer binds, so its layout must contain both
        // ids.
        ImageView imageView = dialog.getView(R.id.iv_close);
        TextView textView = dialog.getView(R.id.tv_confirm);
        imageView.setOnClickListener(new DialogDismissClick(dialog));
        textView.setOnClickListener(new DialogDismissClick(dialog));
    }
}
