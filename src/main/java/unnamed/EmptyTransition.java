/*
 * TransitionBase with no additions; it can be built with a TransitionSpec passed to the base class
 * or with none.
 */
package unnamed;

public final class EmptyTransition extends TransitionBase {

   public EmptyTransition(TransitionSpec listener) {
      super(listener);
   }

   public EmptyTransition() {
   }
}
