/*
 * Stores a new, default-built TaoJianZhi row when the publish view is tapped, then shows a toast
 * and closes the screen.
 */
package com.zaltavia.module_part_time;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.module_db.GreenDaoManager;
import com.zaltavia.module_db.entity.TaoJianZhi;
import com.zaltavia.module_part_time.R;
import com.zaltavia.utils.ToastUtil;

import app.partTime.PublishClickListener;

/** Publish: the publish button stores a new TaoJianZhi row, the idea list's item, and closes the screen. */
public class Part_Time_Publish_BlogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_time_activity_publish_blog);
        // PublishClickListener receives this activity, which is how a tap can reach
        // onPublishClick.
        findViewById(R.id.tv_publish).setOnClickListener(new PublishClickListener(this));
    }

    public void onPublishClick() {
        // The row is built with no fields set, and the idea list reads it back in its onResume
        // query.
        GreenDaoManager.getInstance(this).insertTaoJianZhi(new TaoJianZhi());
        ToastUtil.showToast("发布成功");
        finish();
    }
}
