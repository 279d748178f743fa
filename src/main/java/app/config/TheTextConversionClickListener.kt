/*
 * Starts a text conversion on click: an empty et_title field gets a toast, otherwise its text and
 * the activity's convertType go to the view model's convertText.
 */
package app.config

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zaltavia.module_box.R
import com.zaltavia.module_box.TheTextConversionActivity
import com.zaltavia.utils.ToastUtil

class TheTextConversionClickListener(val activity: TheTextConversionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val editText = activity.findViewById<AppCompatEditText>(R.id.et_title)
        // Only zero-length input is rejected; text of spaces alone still passes.
        if (TextUtils.isEmpty(editText.text.toString())) {
            ToastUtil.showToast("输入你想要转换的文字！")
            return
        }
        TheTextConversionActivity.obtainViewModel(activity).convertText(activity.convertType, activity.findViewById<AppCompatEditText>(R.id.et_title).text.toString())
    }
}
