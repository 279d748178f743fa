/*
 * Shared RxJava error consumer that accepts any Throwable and takes no action on it.
 */
package app.common.ocr;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer<Throwable> {
   public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer();

   @Override
   public final void accept(Throwable it) {
   }
}
