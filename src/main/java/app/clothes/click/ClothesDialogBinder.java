package app.clothes.click;

import android.widget.ImageView;
import android.widget.TextView;

import com.zaltavia.module_man_clothes.R;

import m.a.a.u;

public final class ClothesDialogBinder implements u.c_2 {
    public static final ClothesDialogBinder INSTANCE = new ClothesDialogBinder();

    @Override
    public final void bindData(u dialog) {
        ImageView imageView = (ImageView) dialog.b(R.id.iv_close);
        TextView textView = (TextView) dialog.b(R.id.tv_confirm);
        imageView.setOnClickListener(new DialogCloseClick(dialog));
        textView.setOnClickListener(new DialogConfirmClick(dialog));
    }
}
