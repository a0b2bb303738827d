/*
 * Posted by the key hook for a down of the expected key: arms the long-press timer on the policy
 * thread, with the shortcut value that was configured when the key went down.
 */
package unnamed;

public final class ShortcutPressTask implements Runnable {
    public final CameraSnapPolicy policy;
    public final ShortcutRequest request;
    public final int shortcut;

    public ShortcutPressTask(CameraSnapPolicy policy, ShortcutRequest request, int shortcut) {
        this.policy = policy;
        this.request = request;
        this.shortcut = shortcut;
    }

    @Override
    public void run() {
        policy.armPress(request, shortcut);
    }
}
