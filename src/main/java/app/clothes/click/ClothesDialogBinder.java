package app.clothes.click;

import android.widget.ImageView;
import android.widget.TextView;

import com.zaltavia.module_man_clothes.R;

import per.goweii.anylayer.Layer;

public final class ClothesDialogBinder implements Layer.DataBinder {
    public static final ClothesDialogBinder INSTANCE = new ClothesDialogBinder();

    @Override
    public final void bindData(Layer dialog) {
        ImageView imageView = (ImageView) dialog.getView(R.id.iv_close);
        TextView textView = (TextView) dialog.getView(R.id.tv_confirm);
        imageView.setOnClickListener(new DialogCloseClick(dialog));
        textView.setOnClickListener(new DialogConfirmClick(dialog));
    }
}
