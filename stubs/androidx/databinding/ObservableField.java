/* Stand-in for androidx.databinding's ObservableField (databinding-runtime is not served here): a value holder. */
package androidx.databinding;

public class ObservableField<T> {
    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        // Unlike the library's set, this never calls notifyChange when the value changes.
        this.value = value;
    }

    /** Tells observers the value changed; the stand-in has no observers to tell. */
    public void notifyChange() {
    }
}
