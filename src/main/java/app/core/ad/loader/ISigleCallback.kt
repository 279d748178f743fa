/*
 * AwardUserLoader sends null on both paths, so the path alone is the answer.
 */
package app.core.ad.loader

/** A two-way result: lCall on the good path, rCall on the other. */
interface ISigleCallback<T> {
    fun lCall(data: T?)

    fun rCall(data: T?)
}
