/*
 * Shared RxJava error consumer that shows the throwable's message as a toast, so a failed stream
 * ends with a visible notice instead of an unhandled error.
 */
package app.norriro.rx;

import com.zaltavia.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer<Throwable> {
   public static final ErrorToastConsumer instance = new ErrorToastConsumer();

   @Override
   public final void accept(Throwable throwable) {
      ToastUtil.showToast(throwable.getMessage());
   }
}
