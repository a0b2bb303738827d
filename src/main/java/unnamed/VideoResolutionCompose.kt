package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import java.util.concurrent.CancellationException

object VideoResolutionCompose {
    @JvmField
    var clockProvider: l5? = null

    @JvmField
    var applier: x2? = null

    @JvmField
    var frameScheduler: de? = null

    const val STATE_NINE = 9

    const val STATE_TEN = 10

    const val STATE_TWELVE = 12

    /**
     * Returns bounds for chars i until i2, measuring each run between MetricAffectingSpan
     * boundaries with a scratch paint, so the caller's paint is never changed.
     */
    @JvmStatic
    fun measureTextBounds(textPaint: TextPaint, charSequence: CharSequence, i: Int, i2: Int): Rect {
        // Starting at i - 1 lets a span that begins exactly at i count as a transition; when the
        // first transition is i2, no such span touches the range and one getTextBounds call is
        // enough.
        if (charSequence !is Spanned || charSequence.nextSpanTransition(i - 1, i2, MetricAffectingSpan::class.java) == i2) {
            val rect = Rect()
            textPaint.getTextBounds(charSequence, i, i2, rect)
            return rect
        }
        // rect2 starts all zero, so left stays 0, right becomes the sum of run widths, and top and
        // bottom always include 0.
        val rect2 = Rect()
        val rect3 = Rect()
        val textPaint2 = TextPaint()
        var i3 = i
        while (i3 < i2) {
            val nextSpanTransition = charSequence.nextSpanTransition(i3, i2, MetricAffectingSpan::class.java)
            val spans = charSequence.getSpans(i3, nextSpanTransition, MetricAffectingSpan::class.java)
            // The scratch paint is reset from the caller's paint for every run, so one run's span
            // changes never carry into the next.
            textPaint2.set(textPaint)
            for (metricAffectingSpan in spans) {
                // Empty spans, whose start equals their end, never alter the measuring state.
                if (charSequence.getSpanStart(metricAffectingSpan) != charSequence.getSpanEnd(metricAffectingSpan)) {
                    metricAffectingSpan.updateMeasureState(textPaint2)
                }
            }
            textPaint2.getTextBounds(charSequence, i3, nextSpanTransition, rect3)
            // Widths are added, not positions: runs 40 and 25 wide give right = 65 whatever each
            // run's left offset is.
            rect2.right += rect3.width()
            rect2.top = Math.min(rect2.top, rect3.top)
            rect2.bottom = Math.max(rect2.bottom, rect3.bottom)
            i3 = nextSpanTransition
        }
        return rect2
    }

    /**
     * Reads the element under n2.S, defaulting to 1.0; updateAnimationFrame divides elapsed time
     * by it, and 0 makes that method use animation.c() instead.
     */
    @JvmStatic
    fun getDurationScale(context: Context2): Float {
        val scaleElement = context.k(n2.S) as MotionDurationScale?
        val scale = if (scaleElement != null) scaleElement.u() else 1.0f
        if (scale >= 0.0f) {
            return scale
        }
        // A negative value is passed with a message to js0.b and is then returned as it is.
        js0.b("negative scale factor")
        return scale
    }

    /**
     * Returns the element under n2.R as MonotonicFrameClock; awaitFrame applies !! to this result, so a null return
     * fails there.
     */
    @JvmStatic
    fun getFrameClock(context: Context2): MonotonicFrameClock? {
        val clock = context.k(n2.R) as MonotonicFrameClock?
        if (clock != null) {
            return clock
        }
        q9.p("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
        return null
    }

    /**
     * Keeps one zr0 per view under a fixed tag key, created on the first call; later calls return
     * that same instance, and a different type stored under the key fails the cast.
     */
    @JvmStatic
    fun getOrCreateTagState(view: View): zr0 {
        var tag = view.getTag(2131034189) as zr0?
        if (tag == null) {
            tag = zr0()
            view.setTag(2131034189, tag)
        }
        return tag
    }

    /**
     * Any value other than the marker h50.e, which isUnset tests for, is cast to b01; for the
     * marker, q9.p gets a message and null is returned.
     */
    @JvmStatic
    fun asSegment(any: Any?): b01? {
        if (any !== h50.e) {
            return any as b01?
        }
        q9.p("Does not contain segment")
        return null
    }

    /**
     * nextSpanTransition from -1 returns the limit when no span of cls starts or ends in the text,
     * so this is true only when such a boundary exists; an empty Spanned gives false.
     */
    @JvmStatic
    fun hasSpanOfType(spanned: Spanned, cls: Class<*>): Boolean {
        return spanned.nextSpanTransition(-1, spanned.length, cls) != spanned.length
    }

    /**
     * For a ContinuationBase, returns base.g, filling it on first use with an mp built from the element under
     * n2.E and base, or with base itself when there is none, so later calls get the cached object;
     * any other continuation is returned unchanged.
     */
    @JvmStatic
    fun getCurrentNode(continuation: Resumable): Resumable {
        val base = if (continuation is ContinuationBase) continuation else null
        if (base != null) {
            val cached = base.g
            if (cached == null) {
                val interceptor = base.f().k(n2.E) as cm?
                val intercepted: Resumable = if (interceptor != null) mp(interceptor, base) else base
                base.g = intercepted
                return intercepted
            }
            return cached
        }
        return continuation
    }

    @JvmStatic
    fun invalidateLayoutNodeOf(node: c21) {
        h50.I(node).G()
    }

    @JvmStatic
    fun isUnset(o: Any?): Boolean {
        return o === h50.e
    }

    /**
     * Checks the first 16 entries for 1.0 at indices 0, 5, 10 and 15 and 0.0 everywhere else;
     * extra entries are ignored and shorter arrays give false. The comparison is exact, so
     * 0.9999999 fails while -0.0 counts as 0.0.
     */
    @JvmStatic
    fun isIdentityMatrix(fs: FloatArray): Boolean {
        if (fs.size < 16) {
            return false
        }
        return fs[0] == 1.0f && fs[1] == 0.0f && fs[2] == 0.0f && fs[3] == 0.0f && fs[4] == 0.0f && fs[5] == 1.0f &&
            fs[6] == 0.0f && fs[7] == 0.0f && fs[8] == 0.0f && fs[9] == 0.0f && fs[10] == 1.0f && fs[11] == 0.0f &&
            fs[12] == 0.0f && fs[13] == 0.0f && fs[14] == 0.0f && fs[15] == 1.0f
    }

    /**
     * True only when node.l is set and either node.u() is null, the parent's l is null, or
     * node.J.b holds; a node whose l is null always gives false.
     */
    @JvmStatic
    fun isTopLevelLookaheadNode(node: LayoutNode): Boolean {
        if (node.l != null) {
            val parent = node.u()
            if (parent?.l == null || node.J.b) {
                return true
            }
        }
        return false
    }

    /**
     * Creates a tk0 for node on the first call and keeps it in node.k so later calls reuse it;
     * that first cast also needs node to be an sk0. The observer, tk0.f and block then go to the
     * snapshotObserver of the r3 from h50.J(node).
     */
    @JvmStatic
    fun observeReads(node: ModifierNode, block: Function0<Any?>) {
        var observer = node.k
        if (observer == null) {
            observer = tk0(node as sk0)
            node.k = observer
        }
        val snapshotObserver = (h50.J(node) as r3).snapshotObserver
        val onChanged = tk0.f
        snapshotObserver.a.c(observer, onChanged, block)
    }

    /**
     * Reads change.g as two 32-bit float halves, high then low, takes the half that axis.a selects
     * (1 high, 2 low) and puts it in the high half for Horizontal or the low half otherwise,
     * zeroing the other. Example: halves (3.0, 4.0), mode 2, Horizontal give (4.0, 0.0). A null
     * orientation or another mode leaves g as it is.
     */
    @JvmStatic
    fun getConstrainedScrollOffset(change: PointerChange, orientation: Axis?, axis: y20, ignoreConsumed: Boolean): Long {
        var previousBits = change.g
        if (orientation != null) {
            val mode = axis.a
            val component = if (mode == 1) (previousBits shr 32).toInt() else if (mode == 2) (previousBits and 0xffffffffL).toInt() else null
            if (component != null) {
                val intBitsToFloat = java.lang.Float.intBitsToFloat(component)
                previousBits = if (orientation == Axis.Horizontal)
                    (java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
                else
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() and 0xffffffffL)
            }
        }
        // Both projections, of c and of g, go to uk0.d before the consumed check, so a consumed
        // change returns 0 only when ignoreConsumed is false.
        val scrollOffset = uk0.d(getScrollOffsetForAxis(change, orientation, axis), previousBits)

        if (!ignoreConsumed && change.i) {
            return 0L
        }
        return scrollOffset
    }

    /**
     * Applies the same half-selection to change.c: mode 1 takes the high half, mode 2 the low,
     * moved to the high half for Horizontal or the low half otherwise; a null orientation or any
     * other mode returns c untouched.
     */
    @JvmStatic
    fun getScrollOffsetForAxis(change: PointerChange, orientation: Axis?, axis: y20): Long {
        if (orientation == null) {
            return change.c
        }
        val mode = axis.a
        val constrainedScrollOffsetBits = if (mode == 1) (change.c shr 32).toInt() else if (mode == 2) (change.c and 0xffffffffL).toInt() else return change.c

        val intBitsToFloat = java.lang.Float.intBitsToFloat(constrainedScrollOffsetBits)
        val bits = if (orientation == Axis.Horizontal)
            (java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
        else
            (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(intBitsToFloat).toLong() and 0xffffffffL)
        return bits
    }

    /**
     * Each content-bracketing function here calls this between the hashCode update and the
     * modifier update, passing a new ze1 and qe1.a to composer.b.
     */
    @JvmStatic
    fun applyNodeInit(composer: ComposeSession) {
        composer.b(ze1(), qe1.a)
    }

    /**
     * Returns position unchanged for Ltr. For any other direction the result follows es0's
     * ordinals: 0 to 5 become End, Start, TopEnd, TopStart, BottomEnd and BottomStart, and any
     * higher ordinal goes to q9.n and gives null.
     */
    @JvmStatic
    fun mirrorForLayoutDirection(position: es0, direction: LayoutDirection): es0? {
        if (direction == LayoutDirection.Ltr) {
            return position
        }
        return when (position.ordinal) {
            0 -> es0.End
            1 -> es0.Start
            2 -> es0.TopEnd
            3 -> es0.TopStart
            4 -> es0.BottomEnd
            5 -> es0.BottomStart
            else -> {
                q9.n()
                null
            }
        }
    }

    /**
     * Negative and NaN sides become 0 before wt.d packs them, so (-3, NaN) becomes (0, 0);
     * positive infinity is kept.
     */
    @JvmStatic
    fun sizeOfNonNegative(width: Float, height: Float): Long {
        return wt.d(
            if (width.isNaN() || width < 0.0f) 0.0f else width,
            if (height.isNaN() || height < 0.0f) 0.0f else height
        )
    }

    /**
     * While composer.S is false and d2.j finds value equal to what composer.K() reads, nothing is
     * written; otherwise value is stored with f0 and then block is applied through composer.b.
     */
    @JvmStatic
    fun updateIfChanged(block: Function2<Any?, Any?, Any?>, composer: ComposeSession, value: Any?) {
        if (!composer.S && d2.j(composer.K(), value)) {
            return
        }
        composer.f0(value)
        composer.b(block, value)
    }

    /**
     * Undoes createFailure by throwing the exception held in a Result.Failure; any other value, null
     * included, passes through.
     */
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        if (result is Result.Failure) {
            throw result.exception
        }
    }

    /**
     * Visits TraversableNode entries above node whose o() equals key, moving outward one LayoutNode at a time; a
     * false result from the visitor ends the whole walk. A level whose I.f.h lacks the 0x40000 bit
     * is skipped without reading its entries.
     */
    @JvmStatic
    fun visitAncestorsWithKey(node: DelegatableNode, key: Any, visitor: xy) {
        val self = node as ModifierNode
        if (!self.e.r) {
            Preconditions.illegalState("visitAncestors called on an unattached node")
        }
        var current: ModifierNode? = self.e.i
        var layoutNode: LayoutNode? = h50.I(node)
        while (layoutNode != null) {
            if ((layoutNode.I.f.h and 0x40000) != 0) {
                while (current != null) {
                    if ((current.g and 0x40000) != 0) {
                        var candidate: ModifierNode? = current
                        var pending: NodeVector? = null
                        while (candidate != null) {
                            // == on key calls equals; a TraversableNode that does not match lets the walk
                            // continue.
                            if (candidate is TraversableNode) {
                                var keepGoing = true
                                if (key == candidate.o()) {
                                    keepGoing = visitor.i(candidate) as Boolean
                                }
                                if (!keepGoing) {
                                    return
                                }
                            } else if ((candidate.g and 0x40000) != 0 && candidate is DelegatingNode) {
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.g and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.j
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // h50.E supplies the next candidate from pending; the inner loop ends
                            // when it yields null.
                            candidate = h50.E(pending)
                        }
                    }
                    current = current.i
                }
            }
            // After each level the walk moves to the parent LayoutNode and restarts from its I.e entry,
            // ending where u() returns null.
            layoutNode = layoutNode.u()
            val nodes = layoutNode?.I
            current = nodes?.e
        }
    }

    /**
     * Same ancestor walk as visitAncestorsWithKey, but a TraversableNode matches only when d2.j finds its o()
     * equal to node's and its runtime class is exactly node's, so subclasses never match.
     */
    @JvmStatic
    fun visitAncestorsWithKeyAndType(node: TraversableNode, visitor: xy) {
        val self = node as ModifierNode
        if (!self.e.r) {
            Preconditions.illegalState("visitAncestors called on an unattached node")
        }
        var current: ModifierNode? = self.e.i
        var layoutNode: LayoutNode? = h50.I(node)
        while (layoutNode != null) {
            if ((layoutNode.I.f.h and 0x40000) != 0) {
                while (current != null) {
                    if ((current.g and 0x40000) != 0) {
                        var candidate: ModifierNode? = current
                        var pending: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is TraversableNode) {
                                var keepGoing = true
                                if (d2.j(node.o(), candidate.o()) && node.javaClass == candidate.javaClass) {
                                    keepGoing = visitor.i(candidate) as Boolean
                                }
                                if (!keepGoing) {
                                    return
                                }
                            } else if ((candidate.g and 0x40000) != 0 && candidate is DelegatingNode) {
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.g and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.j
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = h50.E(pending)
                        }
                    }
                    current = current.i
                }
            }
            layoutNode = layoutNode.u()
            val nodes = layoutNode?.I
            current = nodes?.e
        }
    }

    /**
     * Keeps an x80 holder across passes, rebuilt when key or state report a change, and writes
     * index into it on every executed pass. It also tracks the x80 found under oq0.a as the
     * holder's parent and runs content with the holder provided under oq0.a.
     */
    @JvmStatic
    fun RememberCachedState(key: Any?, index: Int, state: z80, content: ComposableLambda, composer: ComposeSession, changed: Int) {
        composer.W(872548579)
        // Each argument owns a bit pair; a pair already present in changed is kept, otherwise the
        // composer check picks the high bit (4, 32, 256, 2048) or the low one (2, 16, 128, 1024).
        var dirty = if ((changed and 6) == 0) (if (composer.h(key)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(state)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        // When composer.N returns false, composer.Q replaces the whole body, so no remembered
        // value is read or written on that pass.
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            val invalid = composer.f(key) or composer.f(state)
            var remembered = composer.K()
            val empty = Empty.VALUE
            if (invalid || remembered === empty) {
                remembered = x80(key, state)
                composer.f0(remembered)
            }
            val holder = remembered as x80
            // Since index is written without rebuilding the holder, only key and state force a new
            // x80.
            holder.c = index
            val parentState = holder.g
            val provider = oq0.a
            val parent = composer.j(provider) as x80?
            val snapshot = wt.u()
            val readObserver = snapshot?.e()
            // wt.u, wt.B and the wt.P call in finally wrap the parent comparison, so snapshot,
            // previousSnapshot and readObserver are handed back even when the body throws.
            val previousSnapshot = wt.B(snapshot)
            try {
                // Compared by identity. With holder.d above 0, a new parent triggers b() on the
                // old e and a() on the new parent before e is replaced; with d at 0 only
                // parentState changes.
                if (parent !== parentState.value as x80?) {
                    parentState.value = parent
                    if (holder.d > 0) {
                        val previousParent = holder.e
                        previousParent?.b()
                        parent?.a()
                        holder.e = parent
                    }
                }
            } finally {
                wt.P(snapshot, previousSnapshot, readObserver)
            }
            val holderChanged = composer.f(holder)
            var effect = composer.K()
            if (holderChanged || effect === empty) {
                effect = l(holder, 23.toByte())
                composer.f0(effect)
            }
            d2.e(holder, effect as xy, composer)
            // Shifting right by 6 moves content's pair from 0x400/0x800 down to 0x10/0x20 and adds
            // 8, so content bit 2048 becomes 32 | 8 = 40.
            e4.b(provider.a(holder), content, composer, ((dirty shr 6) and 0x70) or 8)
        } else {
            composer.Q()
        }
        // Runs on both paths: the scope gets a y80 built from the original arguments and changed,
        // not dirty.
        val scope = composer.r()
        if (scope != null) {
            scope.d = y80(key, index, state, content, changed)
        }
    }

    /**
     * Depth-first walk below node: branches is a stack popped from its end, each popped entry's
     * sibling chain (via j) is scanned, and matching TraversableNode entries get visitor, whose sd1 result
     * steers what happens next.
     */
    @JvmStatic
    fun visitSubtreeWithKey(node: ModifierNode, key: String, visitor: xy) {
        if (!node.e.r) {
            Preconditions.illegalState("visitSubtreeIf called on an unattached node")
        }
        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
        val head = node.e
        val child = head.j
        // With no child, h50.g seeds the stack from head instead of the child being pushed
        // directly.
        if (child == null) {
            h50.g(branches, head)
        } else {
            branches.b(child)
        }
        outer@ while (true) {
            val size = branches.g
            if (size == 0) {
                return
            }
            val branch = branches.removeAt(size - 1) as ModifierNode
            if ((branch.h and 0x40000) != 0) {
                var sibling: ModifierNode? = branch
                // Scanning a sibling chain stops at the first entry whose r flag is clear.
                while (sibling != null && sibling.r) {
                    if ((sibling.g and 0x40000) != 0) {
                        var candidate: ModifierNode? = sibling
                        var pending: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is TraversableNode) {
                                val action = if (key == candidate.o()) {
                                    visitor.i(candidate) as sd1
                                } else {
                                    sd1.ContinueTraversal
                                }
                                // CancelTraversal returns at once. SkipSubtreeAndContinueTraversal
                                // jumps to the next stack entry, so the rest of this sibling chain
                                // is not scanned and this branch never reaches h50.g.
                                // ContinueTraversal, also used for non-matching keys, goes on.
                                if (action == sd1.CancelTraversal) {
                                    return
                                }
                                if (action == sd1.SkipSubtreeAndContinueTraversal) {
                                    continue@outer
                                }
                            } else if ((candidate.g and 0x40000) != 0 && candidate is DelegatingNode) {
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.g and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.j
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = h50.E(pending)
                        }
                    }
                    sibling = sibling.j
                }
            }
            // A branch reaches h50.g(branches, branch) only after a scan with no skip or cancel;
            // the loop then pops the next entry and ends when the stack is empty.
            h50.g(branches, branch)
        }
    }

    /**
     * Remembers one xb0, resolves the modifier with ee1.z, then brackets content: Y, then k when
     * composer.S is true or i0 otherwise, four updateIfChanged calls with applyNodeInit before the
     * last, content.g, and p(true). VideoPlayerLayer and ProvideUiContainer repeat this exact
     * order.
     */
    @JvmStatic
    fun ProvideViewModelStore(content: ComposableLambda, composer: ComposeSession, changed: Int) {
        composer.W(-1805279304)
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val scope = h50.F(composer)
            var remembered = composer.K()
            if (remembered === Empty.VALUE) {
                remembered = xb0()
                composer.f0(remembered)
            }
            val xb = remembered as xb0
            val zf = h50.P(wm.x(d2.s()), scope)
            // Long.hashCode folds composer.T into an Int as (int)(T xor (T ushr 32)).
            val hashCode = java.lang.Long.hashCode(composer.T)
            val rp = composer.l()
            val zf1 = ee1.z(composer, zf)

            composer.Y()

            if (composer.S) {
                composer.k()
            } else {
                composer.i0()
            }

            updateIfChanged(n2.y, composer, xb)
            updateIfChanged(n2.x, composer, rp)
            updateIfChanged(n2.z, composer, hashCode)
            applyNodeInit(composer)
            updateIfChanged(n2.w, composer, zf1)

            content.g(composer, 6)
            composer.p(true)
        } else {
            composer.Q()
        }

        val r = composer.r()
        if (r == null) {
            return
        }
        r.d = ca0(content, changed, 1.toByte())
    }

    /**
     * Same stack-based subtree walk as visitSubtreeWithKey; a TraversableNode matches only when d2.j finds its
     * o() equal to node's and its class is exactly node's.
     */
    @JvmStatic
    fun visitSubtreeWithKeyAndType(node: TraversableNode, visitor: xy) {
        val self = node as ModifierNode
        if (!self.e.r) {
            Preconditions.illegalState("visitSubtreeIf called on an unattached node")
        }
        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
        val head = self.e
        val child = head.j
        if (child == null) {
            h50.g(branches, head)
        } else {
            branches.b(child)
        }
        outer@ while (true) {
            val size = branches.g
            if (size == 0) {
                return
            }
            val branch = branches.removeAt(size - 1) as ModifierNode
            if ((branch.h and 0x40000) != 0) {
                var sibling: ModifierNode? = branch
                while (sibling != null && sibling.r) {
                    if ((sibling.g and 0x40000) != 0) {
                        var candidate: ModifierNode? = sibling
                        var pending: NodeVector? = null
                        while (candidate != null) {
                            if (candidate is TraversableNode) {
                                val action = if (d2.j(node.o(), candidate.o()) && node.javaClass == candidate.javaClass) {
                                    visitor.i(candidate) as sd1
                                } else {
                                    sd1.ContinueTraversal
                                }
                                if (action == sd1.CancelTraversal) {
                                    return
                                }
                                if (action == sd1.SkipSubtreeAndContinueTraversal) {
                                    continue@outer
                                }
                            } else if ((candidate.g and 0x40000) != 0 && candidate is DelegatingNode) {
                                var delegate: ModifierNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.g and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(delegate)
                                        }
                                    }
                                    delegate = delegate.j
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = h50.E(pending)
                        }
                    }
                    sibling = sibling.j
                }
            }
            h50.g(branches, branch)
        }
    }

    /**
     * dirty takes composer checks for color, onShow, onHide, shape and duration without consulting
     * changed first, plus a fixed 0x180000. The body remembers an sb0 and a tb0, chains them into
     * the modifier with vb0 and background, and brackets content as ProvideViewModelStore does.
     */
    @JvmStatic
    fun VideoPlayerLayer(
        color: Long,
        onDraw: xy,
        onShow: Function0<Any?>,
        onHide: Function0<Any?>,
        shape: ds,
        duration: Long,
        modifier: ElementChain,
        content: ComposableLambda,
        composer: ComposeSession,
        changed: Int
    ) {
        composer.W(-1375394354)
        val dirty = changed or (if (composer.e(color)) 4 else 2) or (if (composer.h(onShow)) 256 else 128) or
            (if (composer.h(onHide)) 2048 else 1024) or (if (composer.f(shape)) 16384 else 8192) or
            (if (composer.e(duration)) 131072 else 65536) or 0x180000
        val usedModifier: ElementChain
        if (composer.N(dirty and 1, (0x492493 and dirty) != 4793490)) {
            val background = (composer.j(lh.a) as kh).d()
            // The sb0 is rebuilt when the onShow, onHide or duration pair shows its high bit (256,
            // 2048, 131072), or when the slot is empty.
            val invalid = (dirty and 0x380) == 256 || (dirty and 0x1c00) == 2048 || (0x70000 and dirty) == 131072
            var remembered = composer.K()
            val empty = Empty.VALUE
            if (invalid || remembered === empty) {
                remembered = sb0(onShow, onHide, duration)
                composer.f0(remembered)
            }
            val visibilityEffect = remembered as xy
            val base = wf0.a
            val zf2 = ee1.s(base, visibilityEffect).c(base)
            val colorChanged = (dirty and 0xe) == 4
            var drawBlock = composer.K()
            // The tb0 is rebuilt when color's pair shows 4 or the slot is empty, and is built from
            // both color and onDraw.
            if (colorChanged || drawBlock === empty) {
                drawBlock = tb0(color, onDraw)
                composer.f0(drawBlock)
            }
            val zf3 = ee1.B(zf2, drawBlock as xy)
            // True only when the value under pc0.a is true and the device runs API 33 or later;
            // this flag goes to vb0.
            val useNewApi = (composer.j(pc0.a) as Boolean) && Build.VERSION.SDK_INT >= 33
            val zf4 = wm.j(wm.s(zf3, vb0(shape, onShow, useNewApi)), background)
            val ue = gc.c(false)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val rp = composer.l()
            val zf5 = ee1.z(composer, zf4)

            composer.Y()

            if (composer.S) {
                composer.k()
            } else {
                composer.i0()
            }

            updateIfChanged(n2.y, composer, ue)
            updateIfChanged(n2.x, composer, rp)
            updateIfChanged(n2.z, composer, hashCode)
            applyNodeInit(composer)
            updateIfChanged(n2.w, composer, zf5)

            content.g(composer, 6)
            composer.p(true)
            // The executed path records wf0.a and the skipped path records the passed modifier;
            // that choice is what ub0 receives.
            usedModifier = base
        } else {
            composer.Q()
            usedModifier = modifier
        }

        val scope = composer.r()
        if (scope == null) {
            return
        }
        scope.d = ub0(color, onDraw, onShow, onHide, shape, duration, usedModifier, content, changed)
    }

    /**
     * updateAnimationFrame calls this after every step, so state mirrors the frame before the
     * frame callback runs; the velocity loop is bounded by state.g's count, not frame.f's.
     */
    @JvmStatic
    fun copyAnimationState(frame: AnimationScope, state: AnimationState) {
        val value = frame.e.value
        state.f.value = value
        val velocity = state.g
        val source = frame.f
        val count = velocity.b()
        for (index in 0 until count) {
            velocity.e(source.a(index), index)
        }
        state.i = frame.h
        state.h = frame.g
        state.j = frame.i.value as Boolean
    }

    /**
     * Same bracket as ProvideViewModelStore, with v4.i remembered once; only modifier goes through
     * a composer check, and content runs with the fixed flags 6.
     */
    @JvmStatic
    fun ProvideUiContainer(modifier: ElementChain, content: ComposableLambda, composer: ComposeSession, changed: Int) {
        composer.W(-1854833411)
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            var remembered = composer.K()
            if (remembered === Empty.VALUE) {
                remembered = v4.i
                composer.f0(remembered)
            }
            val ue = remembered as ue0
            val hashCode = java.lang.Long.hashCode(composer.T)
            val rp = composer.l()
            val zf1 = ee1.z(composer, modifier)

            composer.Y()

            if (composer.S) {
                composer.k()
            } else {
                composer.i0()
            }

            updateIfChanged(n2.y, composer, ue)
            updateIfChanged(n2.x, composer, rp)
            updateIfChanged(n2.z, composer, hashCode)
            applyNodeInit(composer)
            updateIfChanged(n2.w, composer, zf1)

            content.g(composer, 6)
            composer.p(true)
        } else {
            composer.Q()
        }

        val scope = composer.r()
        if (scope != null) {
            scope.d = uq0(modifier, content, changed, 2.toByte())
        }
    }

    /**
     * Wraps completion in k50 when its context is EmptyContext.INSTANCE and in l50 otherwise, checks block with
     * ee1.i(2, block), then returns whatever block.g gives for receiver and the wrapper.
     */
    @JvmStatic
    fun startUninterceptedOrReturn(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Resumable): Any? {
        val context = completion.f()
        val continuation: bb = if (context === EmptyContext.INSTANCE) k50(completion) else l50(completion, context)
        ee1.i(2, block)
        return block.g(receiver, continuation)
    }

    /**
     * Remembers wm.A(items) while items' pair shows no change and hands it to SettingsList.
     * Masking dirty with 0x3ffff0 clears bits 0 to 3, so SettingsList checks the list argument
     * itself; onOpen and onClose are never checked here, so SettingsList checks them unless
     * changed already carries their bits.
     */
    @JvmStatic
    fun SettingsSection(
        items: ms,
        selected: Boolean,
        onOpen: Function0<Any?>,
        onClose: Function0<Any?>,
        colors: jq?,
        style: `is`,
        enabled: Boolean,
        composer: ComposeSession,
        changed: Int
    ) {
        composer.W(331504343)
        val dirty = changed or (if (composer.f(items)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
            (if (composer.f(colors)) 16384 else 8192) or (if (composer.f(style)) 131072 else 65536) or
            (if (composer.g(enabled)) 1048576 else 524288)
        if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
            val itemsChanged = (dirty and 0xe) == 4
            var remembered = composer.K()
            if (itemsChanged || remembered === Empty.VALUE) {
                remembered = wm.A(items)
                composer.f0(remembered)
            }
            SettingsList(remembered as List<*>, selected, onOpen, onClose, colors, style, enabled, composer, dirty and 0x3ffff0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ch1(items, selected, onOpen, onClose, colors, style, enabled, changed)
        }
    }

    @JvmStatic
    fun SettingsList(
        list: List<*>,
        selected: Boolean,
        onOpen: Function0<Any?>,
        onClose: Function0<Any?>,
        colors: jq?,
        style: `is`,
        enabled: Boolean,
        composer: ComposeSession,
        changed: Int
    ) {
        composer.W(-1568640380)
        // Bit 8 of changed picks which composer check handles list, f when clear and h when set,
        // before 4 or 2 is chosen.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.f(list) else composer.h(list)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onOpen)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onClose)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(colors)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(style)) 131072 else 65536)
        }
        val dirty2 = if ((0x180000 and changed) == 0) dirty or (if (composer.g(enabled)) 1048576 else 524288) else dirty
        if (composer.N(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
            composer.S()
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
            }
            composer.q()
            val direction = composer.j(ik.l) as y00
            // list, enabled and the value under ik.l each pass through fv.I, and the results are
            // captured by the vq0 content built through e4.y.
            val listState = fv.I(list, composer)
            val enabledState = fv.I(enabled, composer)
            val directionState = fv.I(direction, composer)
            val content = e4.y(-621549938, vq0(directionState, listState, enabledState, list, style), composer)
            // shifted moves onOpen (0x180) to 0x30000, onClose (0xc00) to 0x180000 and colors
            // (0x6000) to 0xc00000; selected's 0x30 pair drops into the lowest slot via shr 3 and
            // 0xe. The constant 0x30000c00 presets the position and content pairs, so
            // ScaffoldLayout skips its checks for es0.End and content.
            val shifted = dirty2 shl 9
            ScaffoldLayout(
                selected, null, null, es0.End, false, onOpen, onClose, colors, 0.0f, content, composer,
                ((dirty2 shr 3) and 0xe) or 0x30000c00 or (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000)
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = zi0(list, selected, onOpen, onClose, colors, style, enabled, changed)
        }
    }

    /**
     * Resolves modifier, alignment, enabled and offset, wraps onOpen into a t5 header and content
     * into an h4 body, then calls fv.c with expanded's pair in place, 0x30 for header, and the
     * remaining masked bits shifted left by 3.
     */
    @JvmStatic
    fun ScaffoldLayout(
        expanded: Boolean,
        modifier: ElementChain?,
        alignment: g4?,
        position: es0,
        enabled: Boolean,
        onOpen: Function0<Any?>,
        onClose: Function0<Any?>,
        colors: jq?,
        offset: Float,
        content: ComposableLambda,
        composer: ComposeSession,
        changed: Int
    ) {
        composer.W(1327329452)
        val dirty = if ((changed and 6) == 0) (if (composer.g(expanded)) 4 else 2) or changed else changed
        // modifier's pair is always set to 0x30; when changed has no alignment bits, 0xb0 also
        // adds 0x80, so neither argument is checked through the composer.
        var dirty2 = dirty or 0x30
        if ((changed and 0x180) == 0) {
            dirty2 = dirty or 0xb0
        }
        var dirty3 = (if ((changed and 0xc00) == 0) dirty2 or (if (composer.d(position.ordinal)) 2048 else 1024) else dirty2) or 0x6000
        if ((0x30000 and changed) == 0) {
            dirty3 = dirty3 or (if (composer.h(onOpen)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty3 = dirty3 or (if (composer.h(onClose)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty3 = dirty3 or (if (composer.f(colors)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            // offset's pair is set to 0x2000000 without any composer check.
            dirty3 = dirty3 or 0x2000000
        }
        if ((0x30000000 and changed) == 0) {
            dirty3 = dirty3 or (if (composer.h(content)) 536870912 else 268435456)
        }
        val usedModifier: ElementChain?
        val usedAlignment: g4?
        var usedEnabled = enabled
        var usedOffset = offset
        if (composer.N(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
            composer.S()
            val masked: Int
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
                // The mask clears 0x380 and 0xe000000, the bits for alignment and offset, whose
                // values may come from defaults.
                masked = dirty3 and 0xf1fffc7f.toInt()
                usedModifier = modifier
                usedAlignment = alignment
            } else {
                // Default parameter values
                usedAlignment = rb0.i
                usedOffset = rb0.g
                masked = dirty3 and 0xf1fffc7f.toInt()
                usedModifier = wf0.a
                usedEnabled = true
            }
            composer.q()
            val openState = fv.I(onOpen, composer)
            val header = e4.y(-1016635665, t5(openState, 3.toByte()), composer)
            val body = e4.y(443483670, h4(openState, content, 15.toByte()), composer)
            val shifted = masked shl 3
            fv.c(
                expanded, header, usedModifier, usedAlignment, position, usedEnabled, onOpen, onClose, colors, usedOffset, body, composer,
                (masked and 0xe) or 0x30 or (shifted and 0x380) or (0xe000 and shifted) or (0x70000 and shifted) or
                    (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000)
            )
        } else {
            composer.Q()
            usedModifier = modifier
            usedAlignment = alignment
        }
        val scope = composer.r()
        if (scope != null) {
            // wi1 gets the resolved modifier, alignment, enabled and offset together with the
            // original changed.
            scope.d = wi1(expanded, usedModifier, usedAlignment, position, usedEnabled, onOpen, onClose, colors, usedOffset, content, changed)
        }
    }

    /**
     * Passing the same instance twice is ignored up front, since Throwable.addSuppressed throws
     * IllegalArgumentException for self-suppression. A null t50.a counts as a new enough version,
     * and on the older path a null xq0.a makes the call a no-op.
     */
    @JvmStatic
    fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
        if (exception !== suppressed) {
            val version = t50.a
            // Falls back to reflection on versions below 19
            if (version == null || version >= 19) {
                exception.addSuppressed(suppressed)
                return
            }
            val method = xq0.a
            method?.invoke(exception, suppressed)
        }
    }

    /**
     * Each element must be an nz. Its anchor leads to a group in table, and the value at slot is
     * read only when slot is below the bound that table.f derives from anchor + 1; otherwise Empty.VALUE
     * is used. An iu0 value gets handler in its a field; an empty list does nothing.
     */
    @JvmStatic
    fun assignHandlerToNodes(table: q41, list: List<*>, handler: ck) {
        if (!list.isEmpty()) {
            val size = list.size
            for (index in 0 until size) {
                val anchor = table.c(list[index] as nz)
                val group = table.q(anchor)
                val slot = table.M(table.b, group)
                val value: Any? = if (slot < table.f(table.b, table.q(anchor + 1))) {
                    table.c[table.g(slot)]
                } else {
                    Empty.VALUE
                }
                val scope = if (value is iu0) value else null
                if (scope != null) {
                    scope.a = handler
                }
            }
        }
    }

    /**
     * A suspend state machine kept in b81: label 0 starts, label 1 resumes after the first-frame
     * wait, label 2 after each later frame, and any other label goes to q9.p and returns null.
     * Before each suspension, state, animation, block and holder are saved into frame.h through
     * frame.k, and a resumed call restores them instead of trusting its arguments.
     */
    @JvmStatic
    fun runAnimation(state: AnimationState, animation: Animation, startTimeNanos: Long, block: xy, continuation: Resumable): Any? {
        val frame: b81
        // A b81 with the sign bit of m set is a resumption of this same call, and clearing the bit
        // recovers the label; any other continuation gets a fresh b81 at label 0.
        if (continuation is b81 && (continuation.m and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.m = frame.m - Int.MIN_VALUE
        } else {
            frame = b81(continuation)
        }
        val context = frame.f
        val result = frame.l
        val label = frame.m
        val suspended = km.COROUTINE_SUSPENDED
        var currentAnimation = animation
        var currentState = state
        var onFrame = block
        val holder: cv0
        when (label) {
            0 -> {
                // A Result.Failure stored as the result at label 0 is rethrown by throwIfFailure before any
                // work starts.
                throwIfFailure(result)
                holder = cv0()
            }
            1, 2 -> {
                holder = frame.k
                onFrame = frame.j
                currentAnimation = frame.i
                currentState = frame.h
            }
            else -> {
                q9.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                val initialValue = animation.b(0L)
                val initialVelocity = animation.f(0L)
                if (startTimeNanos == Long.MIN_VALUE) {
                    // Start time is taken from the first frame
                    val firstFrame = y71(holder, initialValue, animation, initialVelocity, state, getDurationScale(context), block)
                    frame.h = state
                    frame.i = animation
                    frame.j = block
                    frame.k = holder
                    frame.m = 1
                    if (awaitFrame(animation, firstFrame, frame) === suspended) {
                        return suspended
                    }
                } else {
                    // With a known start time, startTimeNanos is passed twice into the new AnimationScope,
                    // which is advanced once straight away, so the loop below finds it in holder.e
                    // without waiting.
                    val animationFrame = AnimationScope(
                        initialValue, animation.d(), initialVelocity, startTimeNanos, animation.e(), startTimeNanos,
                        z71(state, 0.toByte())
                    )
                    updateAnimationFrame(animationFrame, startTimeNanos, getDurationScale(context), animation, state, block)
                    holder.e = animationFrame
                }
            } else {
                throwIfFailure(result)
            }
            // Each pass waits for one frame through a81; the loop returns qe1.a once the current
            // AnimationScope's i flag is false, which updateAnimationFrame clears when animation.g reports the
            // end.
            while (true) {
                val current = holder.e as AnimationScope
                if (!(current.i.value as Boolean)) {
                    return qe1.a
                }
                // The scale is read from frame.f again on every frame, so a changed element under
                // n2.S applies from the next frame on.
                val nextFrame = a81(holder, getDurationScale(frame.f), currentAnimation, currentState, onFrame)
                frame.h = currentState
                frame.i = currentAnimation
                frame.j = onFrame
                frame.k = holder
                frame.m = 2
                if (awaitFrame(currentAnimation, nextFrame, frame) === suspended) {
                    return suspended
                }
            }
        } catch (e: CancellationException) {
            val running = holder.e as AnimationScope?
            if (running != null) {
                running.i.value = false
            }
            val last = holder.e as AnimationScope?
            if (last != null && last.g == currentState.h) {
                currentState.j = false
            }
            throw e
        }
    }

    /**
     * Starts runAnimation from state's current value, state.e and velocity toward target, with
     * state.h as the start time; every outcome except suspension becomes qe1.a.
     */
    @JvmStatic
    fun animateToTarget(state: AnimationState, target: Float?, spec: pv, block: xy, continuation: c81): Any? {
        val value = state.f.value
        val converter = state.e
        val velocity = state.g
        val result = runAnimation(state, v91(spec, converter, value, target, velocity), state.h, block, continuation)
        if (result === km.COROUTINE_SUSPENDED) {
            return result
        }
        return qe1.a
    }

    /** Returns the index of [key], or -(insertion point + 1) when absent. */
    @JvmStatic
    fun binarySearch(ls: LongArray, key: Long): Int {
        var high = ls.size - 1
        var low = 0
        while (low <= high) {
            // ushr 1 halves the sum as unsigned, so a sum above Int.MAX_VALUE still gives the
            // correct midpoint.
            val mid = (low + high) ushr 1
            val value = ls[mid]
            if (key > value) {
                low = mid + 1
                continue
            }
            if (key >= value) {
                return mid
            }
            high = mid - 1
        }
        // On [10, 20, 30], key 25 ends with low 2 and returns -3, key 5 returns -1, and key 20
        // returns 1. The array must be sorted ascending, and with duplicates any matching index
        // may come back.
        low++
        return -low
    }

    /**
     * When animation.a() is true and nothing is stored under n2.P, onFrame goes straight to the
     * clock; with such an element, q9.c runs and null is returned. Otherwise onFrame is wrapped in
     * c00 first. Both clock calls apply !! to getFrameClock.
     */
    @JvmStatic
    fun awaitFrame(animation: Animation, onFrame: xy, frame: b81): Any? {
        val context = frame.f
        if (animation.a()) {
            if (context.k(n2.P) == null) {
                return getFrameClock(context)!!.c(onFrame, frame)
            }
            q9.c()
            return null
        }
        val wrapped = c00(onFrame, 2.toByte())
        return getFrameClock(context)!!.c(wrapped, frame)
    }

    /**
     * True only for h false with d true; isChangedToUp is the mirror case, and both are false when
     * h and d agree.
     */
    @JvmStatic
    fun isChangedToDown(change: PointerChange): Boolean {
        return !change.h && change.d
    }

    @JvmStatic
    fun isChangedToUp(change: PointerChange): Boolean {
        return change.h && !change.d
    }

    /**
     * Gathers ia1 entries and filters from ancestors carrying key la1.a, then keeps entries that
     * pass every filter, with no separator leading, repeating or trailing. Example: [sep, A, sep,
     * X, sep, B, sep] with X rejected gives [A, sep, B], because the first sep leads, the third
     * follows the kept sep, and the last trails.
     */
    @JvmStatic
    fun collectFilteredAncestors(node: DelegatableNode): ja1 {
        val collector = ha1()
        val addFilter = e(
            1, collector, ha1::class.java, "addFilter",
            "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 5.toByte()
        )
        val visitor = ku0(ku0(collector, 17.toByte()), addFilter)
        visitAncestorsWithKey(node, la1.a, visitor)
        val result = vh0()
        val entries = collector.a
        val entryArray = entries.a
        val entryCount = entries.b
        val separator = ua1.b
        var isFirst = true
        var last: ia1? = null
        var index = 0
        while (index < entryCount) {
            val entry = entryArray[index] as ia1
            // Leading and repeated separators are dropped
            if (!isFirst || entry !== separator) {
                var accepted = true
                if (entry === separator && last === separator) {
                    accepted = false
                } else if (entry !== separator) {
                    val filters = collector.b
                    val filterArray = filters.a
                    val filterCount = filters.b
                    for (filterIndex in 0 until filterCount) {
                        if (!((filterArray[filterIndex] as xy).i(entry) as Boolean)) {
                            accepted = false
                            break
                        }
                    }
                }
                if (accepted) {
                    result.a(entry)
                    last = entry
                }
                isFirst = false
            }
            index++
        }
        // Trailing removal runs once after the loop, since only the last kept entry can be a
        // trailing separator.
        val tail = if (!result.i()) result.a[result.b - 1] as ia1? else null
        if (tail === separator) {
            result.l(result.b - 1)
        }
        // The th0 view is created once and cached on result.c, and ja1 wraps that cached view.
        var view = result.c
        if (view == null) {
            view = th0(result, 0.toByte())
            result.c = view
        }
        return ja1(view)
    }

    /**
     * A bb block builds its own continuation through o(completion, receiver); other blocks get an
     * i50 when completion's context is EmptyContext.INSTANCE and a j50 carrying that context otherwise.
     */
    @JvmStatic
    fun createUninterceptedContinuation(receiver: Resumable, completion: Resumable, block: Function2<Any?, Any?, Any?>): Resumable {
        if (block is bb) {
            return block.o(completion, receiver)
        }
        val context = completion.f()
        if (context === EmptyContext.INSTANCE) {
            return i50(completion, receiver, block)
        }
        return j50(completion, context, block, receiver)
    }

    /**
     * Pairs with throwIfFailure, which throws the wrapped exception back out.
     */
    @JvmStatic
    fun createFailure(exception: Throwable): Result.Failure {
        return Result.Failure(exception)
    }

    /**
     * The value passed to h5 comes from fy.a.a(context) on API 31 and above and is 0 below; m71
     * does not depend on context.
     */
    @JvmStatic
    fun buildForContext(context: Context): ox {
        val m = m71(8.toByte())
        context.applicationContext
        val value = if (Build.VERSION.SDK_INT >= 31) fy.a.a(context) else 0
        val h = h5(value)
        return ox(m, h)
    }

    /**
     * bundle takes priority over defaultBundle, and with both null the state wraps iu.e. Otherwise
     * every key is copied into an ie0 sized to the bundle, finished with b() and q = true, and
     * replaced by the shared ie0.r when its m is not positive.
     */
    @JvmStatic
    fun createSavedState(bundle: Bundle?, defaultBundle: Bundle?): sx0 {
        val source = bundle ?: defaultBundle
        if (source == null) {
            val state = sx0()
            LinkedHashMap<String, Any?>()
            state.a = sa(iu.e)
            return state
        }
        val classLoader = sx0::class.java.classLoader
        // Setting the class loader before get() lets stored Parcelable values be read with this
        // class's loader; it changes the caller's bundle.
        source.classLoader = classLoader
        val size = source.size()
        var entries = ie0(size)
        for (key in source.keySet()) {
            entries.put(key, source.get(key))
        }
        entries.b()
        entries.q = true
        if (entries.m <= 0) {
            entries = ie0.r
        }
        val state = sx0()
        LinkedHashMap<String, Any?>()
        state.a = sa(entries)
        return state
    }

    @JvmStatic
    fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    /**
     * playTime is elapsed frame time divided by durationScale: with frame.c at 1,000,000,000, a
     * frame at 1,500,000,000 and scale 2.0 it is 250,000,000 ns, truncated by toLong. Scale 0
     * skips the division and uses animation.c(). When animation.g reports the end, h records the
     * frame time and i goes false; state is updated before block sees the frame.
     */
    @JvmStatic
    fun updateAnimationFrame(frame: AnimationScope, frameTimeNanos: Long, durationScale: Float, animation: Animation, state: AnimationState, block: xy) {
        val playTime: Long = if (durationScale == 0.0f) {
            animation.c()
        } else {
            ((frameTimeNanos - frame.c) / durationScale).toLong()
        }
        frame.g = frameTimeNanos
        val value = animation.b(playTime)
        frame.e.value = value
        frame.f = animation.f(playTime)
        if (animation.g(playTime)) {
            frame.h = frame.g
            frame.i.value = false
        }
        copyAnimationState(frame, state)
        block.i(frame)
    }

    /**
     * An unattached node (e.r false) gives vu0.e. Otherwise both paths start from h50.G(node, 8):
     * useOwnBounds reads l1() from it, and the other path passes it and clipBounds to
     * pt.t(coordinator).D, so clipBounds matters only there.
     */
    @JvmStatic
    fun getNodeBounds(node: ModifierNode, useOwnBounds: Boolean, clipBounds: Boolean): vu0 {
        if (!node.e.r) {
            return vu0.e
        }
        if (!useOwnBounds) {
            val coordinator = h50.G(node, 8)
            return pt.t(coordinator).D(coordinator, clipBounds)
        }
        return h50.G(node, 8).l1()
    }
}
