/*
 * Extras whose map is filled at construction with every entry of a source; the no-argument form
 * copies EmptyExtras.INSTANCE. get looks the key up directly in that map.
 */
package unnamed;

public final class CopyingLinkedMap extends KeyedExtras {
    public CopyingLinkedMap(KeyedExtras source) {
        super();
        this.map.putAll(source.map);
    }

    public CopyingLinkedMap() {
        this(EmptyExtras.INSTANCE);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return this.map.get(key);
    }
}
