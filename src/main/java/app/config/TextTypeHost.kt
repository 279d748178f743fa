/*
 * Lets the type dialog write the chosen type back into its screen.
 */
package app.config

/** A screen that converts text to the type its type dialog chose. */
interface TextTypeHost {
    var convertType: String
}
