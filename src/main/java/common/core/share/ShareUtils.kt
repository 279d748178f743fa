package common.core.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.zaltavia.utils.ToastUtil

/**
 * Sharing and sign-in through Umeng: a web link card, a picture, or the platform's profile.
 */
object ShareUtils {

    /** A link card: [title] and [text] over [url], with the picture at [imageUrl] as its thumb. */
    @JvmStatic
    fun share(activity: FragmentActivity, title: String?, text: String?, url: String?, imageUrl: String?, platform: SHARE_MEDIA) {
        val web = UMWeb(url)
        web.setTitle(title)
        web.setDescription(text)
        web.setThumb(UMImage(activity, imageUrl))
        ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share()
    }

    /** A picture; nothing is shared while it is not made yet. */
    @JvmStatic
    fun share(activity: FragmentActivity, bitmap: Bitmap?, platform: SHARE_MEDIA) {
        if (bitmap == null) return
        ShareAction(activity).setPlatform(platform).withMedia(UMImage(activity, bitmap)).setCallback(listener).share()
    }

    /** Signs in on [platform]; the profile (openid, unionid, name, gender, ...) goes to [listener]. */
    @JvmStatic
    fun authorize(activity: FragmentActivity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener)
    }

    private val listener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}

        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtil.showToast("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtil.showToast(t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA) {}
    }
}
