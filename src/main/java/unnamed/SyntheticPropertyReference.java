/*
 * Property reference for a synthetic Java property, which this code never resolves. get always
 * throws. computeReflection throws UnsupportedOperationException when notSupported is set. It
 * throws ReflectionNotFoundException when getReflected returns this same object, and otherwise
 * repeats the check on the reflected object. getOwner returns this.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SyntheticPropertyReference extends PropertyReference implements PropertyOwnerHolder, Function1 {

   @Override
   public final Object get(Object receiver) {
      this.computeReflection();
      throw null;
   }

   public final void computeReflection() {
      if (notSupported) {
         throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
      } else {
         DeclarationContainer reflected = this.getReflected();
         // getReflected returning this object itself is taken to mean that no reflection
         // implementation is available at runtime.
         if (reflected == this) {
            throw new ReflectionNotFoundException("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
         } else {
            ((SyntheticPropertyReference)((PropertyOwnerHolder)reflected)).computeReflection();
         }
      }
   }

   @Override
   public final DeclarationContainer getOwner() {
      Reflection.FACTORY.getClass();
      return this;
   }

   public SyntheticPropertyReference(String name, String signature) {
      super(Termination.NO_RECEIVER, OwnerClass.class, name, signature, 1);
   }
}
