/*
 * Gives compose a step that does nothing. The single raw instance fits wherever any
 * ObservableTransformer is expected, and apply returns the upstream it receives.
 */
package daltania.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** A transformer that hands the stream back unchanged. */
public final class IdentityTransformer implements ObservableTransformer<Object, Object> {

    @SuppressWarnings("rawtypes")
    public static final ObservableTransformer INSTANCE = new IdentityTransformer();

    private IdentityTransformer() {
    }

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        return upstream;
    }
}
