/*
 * Captures every argument of a composable content call so it can run later as a two-argument
 * function that receives a ComposeSession. All fields are fixed at construction. Every kind, whether 0,
 * 1 or any other value, makes the same call to RememberHelpers.content with the stored arguments
 * and a recomputed flags word, then returns Unit. invoke never reads its second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final byte kind;
   public final boolean enabled;
   public final Modifier modifier;
   public final ElementChain chain;
   public final ShaderHolder holder;
   public final Spacing spacing;
   public final boolean singleLine;
   public final Function0 firstEffect;
   public final Function0 secondEffect;
   public final Alignment alignment;
   public final float amount;
   public final Modifier contentModifier;
   /**
    * Flags word from the original call. invoke sets bit 1 on it before passing it through
    * updateChangedFlags.
    */
   public final int changed;

   /**
    * kind comes last among the parameters but is stored first. It does not change the call that
    * invoke makes.
    */
   public ContentLambda(
      boolean enabled,
      Modifier modifier,
      ElementChain chain,
      ShaderHolder holder,
      Spacing spacing,
      boolean singleLine,
      Function0 firstEffect,
      Function0 secondEffect,
      Alignment alignment,
      float amount,
      Modifier contentModifier,
      int changed,
      byte kind
   ) {
      this.kind = kind;
      this.enabled = enabled;
      this.modifier = modifier;
      this.chain = chain;
      this.holder = holder;
      this.spacing = spacing;
      this.singleLine = singleLine;
      this.firstEffect = firstEffect;
      this.secondEffect = secondEffect;
      this.alignment = alignment;
      this.amount = amount;
      this.contentModifier = contentModifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      int changed = this.changed;
      switch (kind) {
         case 0: {
            ComposeSession composer = (ComposeSession)first;
            // Example: a stored changed of 6 becomes 7 before updateChangedFlags sees it.
            int flags = RememberHelpers.updateChangedFlags(changed | 1);
            RememberHelpers.content(this.enabled, this.modifier, this.chain, this.holder, this.spacing, this.singleLine, this.firstEffect, this.secondEffect, this.alignment, this.amount, this.contentModifier, composer, flags);
            return result;
         }
         case 1: {
            ComposeSession composer = (ComposeSession)first;
            int flags = RememberHelpers.updateChangedFlags(changed | 1);
            RememberHelpers.content(this.enabled, this.modifier, this.chain, this.holder, this.spacing, this.singleLine, this.firstEffect, this.secondEffect, this.alignment, this.amount, this.contentModifier, composer, flags);
            return result;
         }
         default: {
            ComposeSession composer = (ComposeSession)first;
            int flags = RememberHelpers.updateChangedFlags(changed | 1);
            RememberHelpers.content(this.enabled, this.modifier, this.chain, this.holder, this.spacing, this.singleLine, this.firstEffect, this.secondEffect, this.alignment, this.amount, this.contentModifier, composer, flags);
            return result;
         }
      }
   }
}
