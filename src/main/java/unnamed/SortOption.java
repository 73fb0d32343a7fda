/*
 * How long the slideshow shows each image, in seconds as the name says. S4 is the default. The
 * settings store and backups keep the constant's name.
 */
package unnamed;

public enum SortOption {
   S2,
   S4,
   S8
}
