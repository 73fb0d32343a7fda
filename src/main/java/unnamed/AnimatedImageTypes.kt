/*
 * The MIME types (lowercase) that the viewer decodes as animated images rather than as stills.
 */
package unnamed

object AnimatedImageTypes {
    @JvmField
    val VALUES: Set<String> = setOf("image/gif", "image/webp")
}
