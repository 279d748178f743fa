package app.norriro.rx;

import com.zaltavia.utils.ToastUtil;

import i.a.f.g_2;

public final class ErrorToastConsumer<T> implements g_2<Throwable> {
   public static final ErrorToastConsumer instance = new ErrorToastConsumer();

   @Override
   public final void accept(Throwable throwable) {
      ToastUtil.showToast(throwable.getMessage());
   }
}
