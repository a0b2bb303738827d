/*
 * Registers one OnBackInvokedCallback with a platform dispatcher at a fixed priority, toggled
 * through setEnabled. API 33 uses a SimpleBackCallback, and every other level gets a
 * ProgressBackCallback.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHandler extends CallbackBase {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public final OnBackInvokedCallback callback;

    public boolean registered;

    public BackCallbackHandler(OnBackInvokedDispatcher onBackInvokedDispatcher, int i) {
        this.dispatcher = onBackInvokedDispatcher;
        this.priority = i;
        OnBackInvokedCallback onBackInvokedCallback;
        if (Build.VERSION.SDK_INT == 33) {
            onBackInvokedCallback = new SimpleBackCallback(this, (byte) 1);
        } else {
            onBackInvokedCallback = new ProgressBackCallback(this);
        }
        this.callback = onBackInvokedCallback;
    }

    @Override
    public final void setEnabled(boolean z) {
        OnBackInvokedCallback onBackInvokedCallback = this.callback;
        // The registered flag makes both transitions idempotent: enabling twice registers once,
        // and disabling an unregistered handler does nothing.
        if (z && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, onBackInvokedCallback);
            this.registered = true;
            return;
        }
        if (!z && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
            this.registered = false;
        }
    }

}
