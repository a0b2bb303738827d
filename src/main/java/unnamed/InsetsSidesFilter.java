/*
 * Wraps another insets source and passes through only the sides chosen by a bit mask, reporting 0
 * for every other side. Top and bottom test the fixed bits 16 and 32. Left and right choose which
 * bit to test from the layout direction, so the same mask can name different physical sides in Ltr
 * and in the other direction. Equality and hashing combine the delegate with the mask, and
 * toString spells the mask out as side names.
 */
package unnamed;

public final class InsetsSidesFilter implements WindowInsets2 {
   public final WindowInsets2 delegate;
   public final int sides;

   public InsetsSidesFilter(WindowInsets2 delegate, int sides) {
      this.delegate = delegate;
      this.sides = sides;
   }

   @Override
   public final int getBottom(LayoutScope density) {
      return (this.sides & 32) != 0 ? this.delegate.getBottom(density) : 0;
   }

   @Override
   public final int getTop(LayoutScope density) {
      return (this.sides & 16) != 0 ? this.delegate.getTop(density) : 0;
   }

   @Override
   public final int getLeft(LayoutScope density, LayoutDirection layoutDirection) {
      // Example: sides = 4 under Ltr gives expected 4, so the delegate's left inset is returned.
      // Under any other direction expected is 1, 4 & 1 is 0, and the result is 0.
      int expected = layoutDirection == LayoutDirection.Ltr ? 4 : 1;
      return (this.sides & expected) != 0 ? this.delegate.getLeft(density, layoutDirection) : 0;
   }

   @Override
   public final int getRight(LayoutScope density, LayoutDirection layoutDirection) {
      // Right tests bit 8 under Ltr and bit 2 otherwise, mirroring getLeft.
      int expected = layoutDirection == LayoutDirection.Ltr ? 8 : 2;
      return (this.sides & expected) != 0 ? this.delegate.getRight(density, layoutDirection) : 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof InsetsSidesFilter) {
            InsetsSidesFilter that = (InsetsSidesFilter)other;
            // Two filters are equal only when their delegates compare equal and their masks are
            // identical.
            if (ComposeUtils.equal(this.delegate, that.delegate) && this.sides == that.sides) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The delegate's hashCode is called directly, so a null delegate throws NullPointerException
      // here.
      return this.delegate.hashCode() * 31 + Integer.hashCode(this.sides);
   }

   @Override
   public final String toString() {
      StringBuilder parts = new StringBuilder();
      // A name is appended only when every bit of its constant is set in the mask. A constant with
      // several bits therefore needs all of them present.
      if ((this.sides & InsetsSides.START) == InsetsSides.START) {
         InsetsSides.appendName(parts, "Start");
      }

      if ((this.sides & InsetsSides.LEFT) == InsetsSides.LEFT) {
         InsetsSides.appendName(parts, "Left");
      }

      if ((this.sides & 16) == 16) {
         InsetsSides.appendName(parts, "Top");
      }

      if ((this.sides & InsetsSides.END) == InsetsSides.END) {
         InsetsSides.appendName(parts, "End");
      }

      if ((this.sides & InsetsSides.RIGHT) == InsetsSides.RIGHT) {
         InsetsSides.appendName(parts, "Right");
      }

      if ((this.sides & 32) == 32) {
         InsetsSides.appendName(parts, "Bottom");
      }

      String sides = Strings.concat("WindowInsetsSides(", parts.toString(), ")");
      // The result has the form "(<delegate> only WindowInsetsSides(<names>))".
      return "(" + this.delegate + " only " + sides + ")";
   }
}
