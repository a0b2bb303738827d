/*
 * Defines NONE as 0 and creates an IntContainer(0) when the class initializes.
 */
package unnamed;

public abstract class Defaults2 {
   public static final int NONE;

   static {
      NONE = 0;
      new IntContainer(0);
   }
}
