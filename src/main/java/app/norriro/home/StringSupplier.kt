/*
 * Wraps a fixed string as a no-argument function that always returns it.
 */
package app.norriro.home

class StringSupplier(val text: String) : Function0<String> {
    override fun invoke(): String = text
}
