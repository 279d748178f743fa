/*
 * Callback for an OCR access-token request; on success the token is read only when the result is
 * non-null, and errors produce no action.
 */
package app.common.ocr;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import org.jetbrains.annotations.Nullable;

public final class OcrTokenListener implements OnResultListener<AccessToken> {
   @Override
   public void onResult(@Nullable AccessToken result) {
      if (result != null) {
         result.getAccessToken();
      }

   }

   @Override
   public void onError(@Nullable OCRError error) {
   }
}
