/*
 * Three behaviors chosen by kind. Kinds 0 and 1 run the same composable content call: they build a
 * dirty flags word that records, for each of holder, modifier and content, whether it changed,
 * then either call ContentHelpers.content or skip the group. Any other kind starts a process-text
 * activity: it cuts the selected range out of the text and launches the resolved activity with a
 * PROCESS_TEXT intent that carries the selection and the read-only flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import kotlin.jvm.functions.Function0;

public final class TextActionLambda implements Function5 {
   public final byte kind;

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            ContentHolder holder = (ContentHolder)first;
            ContentModifier modifier = (ContentModifier)second;
            Function0 content = (Function0)third;
            ComposeSession composer = (ComposeSession)fourth;
            int changed = (Integer)fifth;
            int dirty;
            // Each argument owns a two-bit field: 6 for holder, 0x30 for modifier and 0x180 for
            // content. A zero field means the caller did not decide, so the composer is asked and
            // the high bit (changed) or low bit (unchanged) is written. Bit 8 selects
            // changedInstance over changed. Example: changed 0 and a changed holder give dirty 4.
            if ((changed & 6) == 0) {
               dirty = changed | (((changed & 8) == 0 ? composer.changed(holder) : composer.changedInstance(holder)) ? 4 : 2);
            } else {
               dirty = changed;
            }

            if ((changed & 0x30) == 0) {
               dirty |= ((changed & 0x40) == 0 ? composer.changed(modifier) : composer.changedInstance(modifier)) ? 32 : 16;
            }

            if ((changed & 0x180) == 0) {
               dirty |= composer.changedInstance(content) ? 256 : 128;
            }

            // The second argument is false only when the unchanged bits 2, 16 and 128 and bit 1024
            // are set and bit 1 is clear. Example: dirty 1170 masks to 1170, so false is passed.
            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
               // Masking with 0x3fe clears bit 1 and keeps the values 2 through 512 for the
               // callee.
               ContentHelpers.content((ContentBox)holder, modifier, content, composer, dirty & 0x3fe);
            } else {
               // Skipping moves the composer past this group without running the content.
               composer.skipToGroupEnd();
            }

            return result;
         }
         case 1: {
            ContentHolder holder = (ContentHolder)first;
            ContentModifier modifier = (ContentModifier)second;
            Function0 content = (Function0)third;
            ComposeSession composer = (ComposeSession)fourth;
            int changed = (Integer)fifth;
            int dirty;
            if ((changed & 6) == 0) {
               dirty = changed | (((changed & 8) == 0 ? composer.changed(holder) : composer.changedInstance(holder)) ? 4 : 2);
            } else {
               dirty = changed;
            }

            if ((changed & 0x30) == 0) {
               dirty |= ((changed & 0x40) == 0 ? composer.changed(modifier) : composer.changedInstance(modifier)) ? 32 : 16;
            }

            if ((changed & 0x180) == 0) {
               dirty |= composer.changedInstance(content) ? 256 : 128;
            }

            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
               ContentHelpers.content((ContentBox)holder, modifier, content, composer, dirty & 0x3fe);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
         default: {
            Context context = (Context)first;
            ResolveInfo processTextInfo = (ResolveInfo)second;
            boolean readOnly = (Boolean)third;
            CharSequence text = (CharSequence)fourth;
            long range = ((TextRange)fifth).packedValue;
            // Start and end are unpacked from the range's packed long. Example: a range from 2 to
            // 5 over "abcdefg" selects "cde".
            String selected = text.subSequence(TextRange.getStart(range), TextRange.getEnd(range)).toString();
            Intent intent = (new Intent()).setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
            ActivityInfo activityInfo = processTextInfo.activityInfo;
            // Setting the class name targets exactly the activity in the resolved info, so no
            // chooser is needed.
            Intent processTextIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
            processTextIntent.putExtra("android.intent.extra.PROCESS_TEXT", selected);
            // The launch uses the given context, so any error from startActivity propagates to the
            // caller.
            context.startActivity(processTextIntent);
            return result;
         }
      }
   }

   public TextActionLambda(byte type) {
      this.kind = type;
   }
}
