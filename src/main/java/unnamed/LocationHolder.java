/*
 * Holds a mutable int location in which Integer.MIN_VALUE means unset; isSet tests only that
 * value.
 */
package unnamed;

public final class LocationHolder {
    public int location;

    public LocationHolder(int location) {
        super();
        this.location = location;
    }

    public final boolean isSet() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
