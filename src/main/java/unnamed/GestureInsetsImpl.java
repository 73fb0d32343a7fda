/*
 * Insets implementation that reads gesture and tappable-element insets from the platform
 * WindowInsets on first request and keeps them for later calls.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureInsetsImpl extends BaseInsetsImpl {
      /**
       * Null means not yet read. Each getter fills its own field once and then returns the stored
       * value.
       */
      public InsetsValue systemGestureInsets = null;
      public InsetsValue mandatorySystemGestureInsets = null;
      public InsetsValue tappableElementInsets = null;

      public GestureInsetsImpl(WindowInsetsWrapper host, WindowInsets insets) {
            super(host, insets);
      }

      @Override
      public InsetsValue getMandatorySystemGestureInsets() {
            if (this.mandatorySystemGestureInsets == null) {
                  this.mandatorySystemGestureInsets = InsetsValue.of(this.platformInsets.getMandatorySystemGestureInsets());
            }
            return this.mandatorySystemGestureInsets;
      }

      @Override
      public InsetsValue getSystemGestureInsets() {
            if (this.systemGestureInsets == null) {
                  this.systemGestureInsets = InsetsValue.of(this.platformInsets.getSystemGestureInsets());
            }
            return this.systemGestureInsets;
      }

      @Override
      public InsetsValue getTappableElementInsets() {
            if (this.tappableElementInsets == null) {
                  this.tappableElementInsets = InsetsValue.of(this.platformInsets.getTappableElementInsets());
            }
            return this.tappableElementInsets;
      }

      @Override
      public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
            // Insetting builds a new wrapper around the platform's inset result, passing null as
            // the first argument of wrap rather than this host.
            return WindowInsetsWrapper.wrap(null, this.platformInsets.inset(left, top, right, bottom));
      }

      public GestureInsetsImpl(WindowInsetsWrapper host, GestureInsetsImpl other) {
            // The copy starts with all three caches null, because the field initialisers run after
            // super, so these values are read again on demand.
            super(host, other);
      }
}
