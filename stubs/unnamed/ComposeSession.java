/*
 * Stand-in for the Jetpack Compose runtime's composer, which no registry here serves. It keeps the
 * remembered slots of each group between passes and recomposes the whole content, as plain Android
 * views in its root, whenever a StateHolder or IntValueParcelable changes. Composables add views
 * with emit, and open a container for their children with push and pop.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function3;

public final class ComposeSession {
    private static final Set<ComposeSession> LIVE = new CopyOnWriteArraySet<>();

    public final Context context;
    public final FrameLayout root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Object, Object> locals = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<ViewGroup> parents = new ArrayDeque<>();
    private final Group rootGroup = new Group();
    private final Runnable recompose = this::compose;
    private Function3 content;
    private Object contentReceiver;
    private boolean scheduled;

    public ComposeSession(Context context) {
        this.context = context;
        this.root = new FrameLayout(context);
    }

    /** Shows content in root, called as content.invoke(receiver, this, 0), and keeps it current. */
    public void setContent(Object receiver, Function3 content) {
        this.contentReceiver = receiver;
        this.content = content;
        LIVE.add(this);
        compose();
    }

    public void dispose() {
        LIVE.remove(this);
        mainHandler.removeCallbacks(recompose);
    }

    /** Called by the state holders: every live session recomposes once on the main thread. */
    static void stateChanged() {
        for (ComposeSession session : LIVE) {
            session.schedule();
        }
    }

    private void schedule() {
        if (!scheduled) {
            scheduled = true;
            mainHandler.post(recompose);
        }
    }

    private void compose() {
        scheduled = false;
        if (content == null) {
            return;
        }
        root.removeAllViews();
        groups.clear();
        parents.clear();
        rootGroup.reset();
        groups.push(rootGroup);
        parents.push(root);
        content.invoke(contentReceiver, this, 0);
    }

    public void provide(Object key, Object value) {
        locals.put(key, value);
    }

    public Object consume(Object key) {
        return locals.get(key);
    }

    public boolean shouldRender(int forced, boolean changed) {
        return forced != 0 || changed;
    }

    /** Every pass rebuilds all views, so there is nothing kept to skip to. */
    public void skipToGroupEnd() {
    }

    public void startGroup(int key) {
        groups.push(groups.peek().child(key));
    }

    public void endGroup(boolean unused) {
        groups.pop();
    }

    public Object rememberedValue() {
        return groups.peek().next();
    }

    public void updateRememberedValue(Object value) {
        groups.peek().setLast(value);
    }

    public boolean changed(Object value) {
        Group group = groups.peek();
        if (Objects.equals(group.next(), value)) {
            return false;
        }
        group.setLast(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Group group = groups.peek();
        if (group.next() == value) {
            return false;
        }
        group.setLast(value);
        return true;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    /** Adds a view to the innermost open container. */
    public void emit(View view) {
        parents.peek().addView(view);
    }

    /** Adds a container and makes it the target of the following emits until pop. */
    public void push(ViewGroup container) {
        emit(container);
        enter(container);
    }

    /** Makes a container that is already placed the target of the following emits until pop. */
    public void enter(ViewGroup container) {
        parents.push(container);
    }

    public void pop() {
        parents.pop();
    }

    /** Slots of one group, read in order on each pass, and its child groups by key and occurrence. */
    private static final class Group {
        final List<Object> slots = new ArrayList<>();
        final Map<Integer, List<Group>> children = new HashMap<>();
        final Map<Integer, Integer> seen = new HashMap<>();
        int cursor;

        void reset() {
            cursor = 0;
            seen.clear();
        }

        Group child(int key) {
            int occurrence = seen.merge(key, 1, Integer::sum) - 1;
            List<Group> list = children.computeIfAbsent(key, k -> new ArrayList<>());
            if (occurrence == list.size()) {
                list.add(new Group());
            }
            Group child = list.get(occurrence);
            child.reset();
            return child;
        }

        Object next() {
            if (cursor == slots.size()) {
                slots.add(Empty.VALUE);
            }
            return slots.get(cursor++);
        }

        void setLast(Object value) {
            slots.set(cursor - 1, value);
        }
    }
}
