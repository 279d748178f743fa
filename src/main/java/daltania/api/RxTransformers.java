/*
 * Holds a static factory that hands out one shared Observable transformer.
 */
package daltania.api;

import io.reactivex.ObservableTransformer;

import org.jetbrains.annotations.NotNull;

public final class RxTransformers {

    /**
     * This is the single instance, because the constructor is private.
     */
    public static final RxTransformers INSTANCE = new RxTransformers();

    private RxTransformers() {

    }

    /**
     * Returns the same IdentityTransformer.INSTANCE on every call, whatever T is, so no object is
     * allocated per use.
     */
    @NotNull
    public static final <T> ObservableTransformer<T, T> identityTransformer() {
        return IdentityTransformer.INSTANCE;
    }

}
