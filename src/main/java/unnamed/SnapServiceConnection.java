/*
 * Binds to a service described by a BindState. connect binds with callbacks that report connected
 * and disconnected events through the policy's handler. disconnect sends a stop request if the
 * service was started, and unbinds if it was bound. The flags initiated, started and bound record
 * progress. connect returns true without binding while initiated is set, and a failed or throwing
 * bind clears initiated so a later call can retry. connect and disconnect cast state to BindState,
 * so they need the constructor that takes a BindState; clear casts it to SlotMap.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class SnapServiceConnection implements Lifecycle {
   public boolean bound;
   public boolean started;
   public boolean initiated;
   /**
    * Holds a BindState or a SlotMap, depending on which constructor ran.
    */
   public final Object state;

   public SnapServiceConnection() {
      this.initiated = true;
      this.state = new SlotMap();
   }

   public boolean connect() {
      // A second connect during a pending or live bind returns true and does not bind again.
      if (this.initiated) {
         return true;
      }
      // Set before binding; both the false return and the exception path clear it again.
      this.initiated = true;
      try {
         BindState bindState = (BindState)this.state;
         // The two events differ only by their byte tag, 0 and 1.
         ConnectionEvent connectedEvent = new ConnectionEvent(this, (byte)0);
         ConnectionEvent disconnectedEvent = new ConnectionEvent(this, (byte)1);
         bindState.connection = new ConnectionCallbacks(bindState, connectedEvent, disconnectedEvent);
         // BIND_AUTO_CREATE, plus BIND_INCLUDE_CAPABILITIES from API 30 on
         int flags = Build.VERSION.SDK_INT >= 30
               ? Context.BIND_AUTO_CREATE | Context.BIND_INCLUDE_CAPABILITIES : Context.BIND_AUTO_CREATE;
         CameraSnapPolicy policy = bindState.policy;
         Context context = policy.context;
         Intent intent = bindState.intent;
         Handler handler = policy.policyHandler;
         // Throws NullPointerException before any bind is attempted when the policy has no
         // handler.
         Objects.requireNonNull(handler);
         boolean bound = context.bindService(intent, flags, new HandlerExecutor(handler, (byte)1), bindState.connection);
         this.bound = bound;
         if (!bound) {
            this.initiated = false;
         }
         return bound;
      } catch (RuntimeException e) {
         this.initiated = false;
         throw e;
      }
   }

   public void clear() {
      SlotMap map = (SlotMap)this.state;
      Object[] slots = map.slots;
      long[] control = map.control;
      // Groups 0 through lastGroup are walked. Example: control.length 3 gives lastGroup 1, so
      // groups 0 and 1 are read. With fewer than two words, no group is walked.
      int lastGroup = control.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while (true) {
            long word = control[group];
            // skip groups of eight control bytes that hold no full slot
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // Evaluates to 8 for every group before the last and to 7 for the last. Example:
               // group 0 with lastGroup 1 gives ~(-1) = 0, so 8 - 0 = 8. Group 1 gives ~0 = -1, -1
               // >>> 31 = 1, so 8 - 1 = 7.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for (int slot = 0; slot < slotCount; slot++) {
                  // a control byte below 0x80 marks a full slot
                  if ((0xffL & word) < 128L) {
                     Object value = slots[(group << 3) + slot];
                     if (value instanceof Bucket) {
                        Bucket bucket = (Bucket)value;
                        Object[] values = bucket.values;
                        int size = bucket.size;

                        for (int i = 0; i < size; i++) {
                           Object element = values[i];
                        }
                     }
                  }

                  word >>= 8;
               }

               // Only the last group is short, so a count below eight ends the walk.
               if (slotCount != 8) {
                  break;
               }
            }

            if (group == lastGroup) {
               break;
            }

            group++;
         }
      }

      // Releases the map only after the slot walk is done.
      map.release();
   }

   public void disconnect() {
      BindState bindState = (BindState)this.state;
      CameraSnapPolicy target = bindState.policy;
      // Clears initiated and captures, then resets, the started and bound flags first, so the
      // object reads as disconnected even if the stop request throws.
      this.initiated = false;
      boolean started = this.started;
      boolean bound = this.bound;
      this.started = false;
      this.bound = false;
      if (started) {
         try {
            // The stop request carries the capture session and names its target component
            // explicitly.
            target.context.startService((new Intent("example.snapdev.camerasnap.STOP")).putExtra("capture_session", bindState.captureSession).setClassName("example.snapdev.camerasnap", "example.snapdev.camerasnap.SnapService"));
         } catch (Throwable e) {
            // Unbinds on this failure path as well, so the connection is released before the
            // exception propagates.
            if (bound) {
               target.context.unbindService(bindState.connection);
            }
            throw e;
         }
      }

      if (bound) {
         target.context.unbindService(bindState.connection);
      }
   }

   public SnapServiceConnection(BindState state) {
      this.state = state;
   }
}
