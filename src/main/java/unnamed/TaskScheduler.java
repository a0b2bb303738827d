/*
 * Holds scheduling state for an OwnerView and walks modifier-node trees. visitSubtree does an
 * iterative depth-first walk from an attached root, keeping nodes on an explicit stack. It uses
 * bit 32 in childFlags to pass over uninteresting chains, and lets TraversableNode targets stop
 * descent into a subtree. schedule puts one tagged task into the host's pendingTasks list, guarded
 * by the scheduled flag.
 */
package unnamed;

public final class TaskScheduler {
    public final OwnerView host;
    public TaskList pendingTask;
    public TaskList beforeTask;
    public TaskList afterTask;
    public TaskList finishTask;
    public boolean scheduled;

    public TaskScheduler(OwnerView host) {
        this.host = host;
    }

    public static void visitSubtree(ModifierNode argNode, NodeVisitor visitor) {
        if (!argNode.root.attached) {
            Preconditions.illegalState("visitSubtreeIf called on an unattached node");
        }
        // The root itself is not inspected. The walk starts from its child chain or, when it has
        // no child, from its children.
        NodeVector stackAppend = new NodeVector(new ModifierNode[16]);
        ModifierNode argNode2 = argNode.root;
        ModifierNode chains = argNode2.child;
        if (chains == null) {
            ComposeHelpers.addChildren(stackAppend, argNode2);
        } else {
            stackAppend.add(chains);
        }
        outer:
        while (stackAppend.size != 0) {
            ModifierNode f = (ModifierNode) stackAppend.removeAt(stackAppend.size - 1);
            // When bit 32 is clear in childFlags, the chain walk is skipped, but the node's
            // children are still pushed below.
            if ((f.childFlags & 32) != 0) {
                // Follows the child chain while nodes stay attached, inspecting only nodes whose
                // own flags carry bit 32.
                for (ModifierNode node = f; node != null && node.attached; node = node.child) {
                    if ((node.flags & 32) != 0) {
                        NodeVector pending = null;
                        ModifierNode last = node;
                        while (last != null) {
                            if (last instanceof TraversableNode) {
                                // A match stops descending into this subtree.
                                if (((TraversableNode) last).getTarget().matches(visitor)) {
                                    continue outer;
                                }
                            } else if ((last.flags & 32) != 0 && (last instanceof DelegatingNode)) {
                                // Counts flagged delegates. With exactly one, last becomes that
                                // delegate and the inner loop goes on without touching pending.
                                // With two or more, all of them go into pending and are popped one
                                // at a time.
                                int i = 0;
                                for (ModifierNode chain = ((DelegatingNode) last).delegate; chain != null; chain = chain.child) {
                                    if ((chain.flags & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            last = chain;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (last != null) {
                                                pending.add(last);
                                                last = null;
                                            }
                                            pending.add(chain);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next deferred delegate from pending; the inner loop ends
                            // once this yields null.
                            last = ComposeHelpers.popOrNull(pending);
                        }
                    }
                }
            }
            ComposeHelpers.addChildren(stackAppend, f);
        }
    }

    public final void schedule() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        // scheduled is set before the list check, so later calls return early even when the task
        // was already queued.
        TaggedRunnable task = new TaggedRunnable(this, (byte) 13);
        TaskList taskList = this.host.pendingTasks;
        if (taskList.contains(task)) {
            return;
        }
        taskList.add(task);
    }
}
