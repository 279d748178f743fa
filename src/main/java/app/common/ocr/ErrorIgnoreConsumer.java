package app.common.ocr;

import i.a.f.g_2;

public final class ErrorIgnoreConsumer<T> implements g_2<Throwable> {
   public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer();

   @Override
   public final void accept(Throwable it) {
   }
}
