/*
 * Opens the input stream of a file (the legacy vault files' reader at migration).
 */
package unnamed

fun interface StreamOpener {
    fun invoke(file: java.io.File): Any?
}
