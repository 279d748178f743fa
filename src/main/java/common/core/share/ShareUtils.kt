package common.core.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.zaltavia.utils.ToastUtil

/** Shares through Umeng and tells the outcome in a toast. */
object ShareUtils {

    /** Shares a web page with its [title], [text] and thumbnail [image] to [media]. */
    @JvmStatic
    fun share(activity: FragmentActivity, title: String?, text: String?, url: String?, image: Bitmap?, media: SHARE_MEDIA) {
        val web = UMWeb(url)
        web.setTitle(title)
        web.setDescription(text)
        if (image != null) web.setThumb(UMImage(activity, image))
        ShareAction(activity).setPlatform(media).withMedia(web).setCallback(Listener).share()
    }

    private object Listener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}

        override fun onResult(platform: SHARE_MEDIA) = ToastUtil.showToast("分享成功")

        override fun onError(platform: SHARE_MEDIA, t: Throwable) = ToastUtil.showToast(t.message)

        override fun onCancel(platform: SHARE_MEDIA) {}
    }
}
