/*
 * Shows a modal AnyLayer dialog for choosing between a full-time and a part-time position, and
 * passes the chosen button on to the caller's listener.
 */
package com.zaltavia.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zaltavia.utils.ResUtils;
import com.zaltavia.view.R;

import per.goweii.anylayer.AnyLayer;

/**
 * Discription: 发布职位dialog
 */
public class PostPositionDialog {

    /**
     * Touching outside does not cancel the dialog, so only the three buttons registered with
     * onClickToDismiss close it.
     */
    public static void show(@NonNull Context context, @NonNull OnPostPositionClickListener onPostPositionClickListener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_post_position)
                .cancelableOnTouchOutside(false)
                .backgroundBlurPercent(0.05F)
                .backgroundColorInt(ResUtils.getResources().getColor(R.color.dialog_blur_bg))
                .onClickToDismiss((layer, target) -> {
                    // The dismiss button's id also reaches this callback but matches neither
                    // branch, so it only closes the dialog.
                    int viewId = target.getId();
                    if (viewId == R.id.btn_full_time_job) {//全职职位
                        onPostPositionClickListener.onFullTimeJob();
                    } else if (viewId == R.id.btn_part_time_job) {//兼职
                        onPostPositionClickListener.onPartTimeJob();
                    }
                    //关闭按钮点击事件已在SDK中处理
                }, new int[]{R.id.btn_full_time_job, R.id.btn_part_time_job, R.id.btn_dismiss})
                .show();
    }

    /**
     * Each method is called once per click, after the dialog starts dismissing.
     */
    public interface OnPostPositionClickListener {
        void onFullTimeJob();

        void onPartTimeJob();
    }

}
