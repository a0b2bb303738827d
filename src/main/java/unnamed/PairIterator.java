/*
 * Walks a flat array of alternating keys and values, moving the index forward by two on each call.
 * Kind 0 yields a map entry, kind 1 the key, and any other kind the value.
 */
package unnamed;

public final class PairIterator extends BaseIterator {
   public final byte kind;

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0: {
            int index = this.index;
            this.index = index + 2;
            Object[] entries = this.entries;
            // Example: at index 4 this pairs entries[4] with entries[5] and leaves the index at 6.
            return new ImmutableMapEntry(entries[index], entries[index + 1], (byte)0);
         }
         case 1: {
            int index = this.index;
            this.index = index + 2;
            return this.entries[index];
         }
         default: {
            int index = this.index;
            this.index = index + 2;
            return this.entries[index + 1];
         }
      }
   }

   public PairIterator(byte type) {
      super();
      this.kind = type;
   }
}
