package app.common.ocr;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public final class OcrTokenListener implements OnResultListener<AccessToken> {
   @Override
   public void onResult(@org.jetbrains.annotations.Nullable AccessToken result) {
      if (result != null) {
         result.getAccessToken();
      }

   }

   @Override
   public void onError(@org.jetbrains.annotations.Nullable OCRError error) {
   }
}
