/*
 * Tests the transition framework with the choreographer paused, so animation time only moves when
 * frame() advances the main looper. Each scenario starts a delayed transition on root, shifts
 * views by changing their left margin, then reads view positions, the listener log and the
 * per-thread running map to see when animators start, pause, finish or cancel. The rest covers how
 * TransitionSet hands settings and value capture to its children, cloning, and ViewBoundsUtils.
 */
package app.transition;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.*;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    FrameLayout root;
    View a, b;
    List<String> log = new ArrayList<>();
    Map<ViewGroup, ArrayList<?>> map; // held, as the manager keeps its map only weakly

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        map = TransitionManager.getRunningTransitions();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(act);
        root.addView(a = new View(act), 10, 10);
        root.addView(b = new View(act), 10, 10);
        act.setContentView(root);
        frame(20);
    }

    /**
     * Advances in 16 ms steps while t < ms, so frame(20) runs two steps (32 ms) and frame(150)
     * runs ten (160 ms).
     */
    static void frame(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Margins change after beginDelayedTransition so start values are captured before the move;
     * the closing frames let layout run and the transition start.
     */
    void begin(Transition t, int left, View... views) {
        TransitionManager.beginDelayedTransition(root, t);
        for (View v : views) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).leftMargin = left;
            v.requestLayout();
        }
        frame(20);
    }

    <T extends Transition> T logged(T t, String name) {
        t.addListener(new TransitionListenerAdapter() {
            public void onTransitionStart(Transition x) { log.add(name + " start"); }
            public void onTransitionEnd(Transition x) { log.add(name + " end"); } });
        return t;
    }

    static TransitionSet set(Transition... children) {
        TransitionSet set = new TransitionSet();
        for (Transition t : children) set.addTransition(t);
        return set;
    }

    static DefaultTransition bounds(View... targets) {
        DefaultTransition t = new DefaultTransition();
        for (View v : targets) t.addTarget(v);
        return t;
    }

    @Test
    public void delayedTransitionAnimatesMovedViewOnNextFrame() {
        // This null transition claims root for the frame, so the logged transition passed next is
        // dropped and its listener never fires.
        TransitionManager.beginDelayedTransition(root, null);
        begin(logged(bounds(), "ignored"), 100, a);
        List<?> running = map.get(root);
        Transition first = (Transition) running.get(0);
        frame(150);
        assertTrue(a.getLeft() > 0 && a.getLeft() < 100);
        TransitionManager.beginDelayedTransition(root, logged(bounds(), "next"));
        // Starting a new transition on the same root pauses the animator of the one still running.
        assertTrue(first.mAnimators.get(0).isPaused());
        begin(null, 50, a);
        // The null call inside begin is likewise ignored while next is pending, and first has left
        // the running list.
        assertTrue(log.equals(List.of("next start")) && !running.contains(first));
        frame(400);
        assertTrue(a.getLeft() == 50 && running.isEmpty() && log.size() == 2);
    }

    @Test
    public void eachThreadHasItsOwnRunningMap() throws Exception {
        Object[] other = new Object[1];
        Thread t = new Thread(() -> other[0] = TransitionManager.getRunningTransitions());
        t.start();
        t.join();
        assertNotSame(other[0], TransitionManager.getRunningTransitions());
    }

    @Test
    public void setPassesSettingsToChildrenItHasAndGetsLater() {
        DefaultTransition early = bounds(), late = bounds();
        TransitionSet set = set(early);
        LinearInterpolator in = new LinearInterpolator();
        androidx.transition.PathMotion path = new androidx.transition.PathMotion();
        Transition.EpicenterCallback epi = new Transition.EpicenterCallback();
        set.setInterpolator(in);
        set.setPathMotion(path);
        set.setPropagation();
        set.setEpicenterCallback(epi);
        // A child's own duration survives being added to a set that has no duration of its own.
        late.setDuration(70);
        set.addTransition(late);
        for (Transition t : List.of(early, late))
            assertTrue(t.mInterpolator == in && t.mPathMotion == path && t.mEpicenterCallback == epi
                    && t.mPropagation);
        assertEquals(70, late.mDuration);
        set.setDuration(200);
        set.addTransition(late = bounds());
        // Once the set has a duration it overrides existing children and is given to children
        // added later.
        assertTrue(early.mDuration == 200 && late.mDuration == 200);
    }

    @Test
    public void setPlaysChildrenInSequenceOrTogether() {
        TransitionSet set = logged(set(bounds(a), bounds(b)), "set");
        set.setDuration(100);
        // Ordering 1 plays children one after another; ordering 2 is rejected.
        set.setOrdering(1);
        assertThrows(AndroidRuntimeException.class, () -> set.setOrdering(2));
        begin(set, 100, a, b);
        frame(50);
        // After 32 + 64 ms of frames, a is moving while b has not started.
        assertTrue(a.getLeft() > 0 && b.getLeft() == 0);
        frame(100);
        // About 208 ms in, a's 100 ms is done and b is mid-way, and the set's listener has
        // reported start only once.
        assertTrue(a.getLeft() == 100 && b.getLeft() > 0 && b.getLeft() < 100);
        assertEquals(List.of("set start"), log);
        frame(100);
        assertTrue(b.getLeft() == 100 && log.equals(List.of("set start", "set end")));
        // Ordering 0 plays both together, so after 160 ms both are back at 0 and the log has four
        // entries.
        set.setOrdering(0);
        begin(set, 0, a, b);
        frame(150);
        assertTrue(a.getLeft() + b.getLeft() == 0 && log.size() == 4);
    }

    @Test
    public void setCapturesValuesThroughChildrenThatAcceptTheView() {
        DefaultTransition x = bounds(a);
        TransitionSet set = set(x);
        set.setPropagation();
        TransitionValues v = new TransitionValues(b), w = new TransitionValues(a);
        set.captureStartValues(v);
        // b is not a target of x, so capturing start values records neither a target nor a value.
        assertTrue(v.targets.isEmpty() && v.values.isEmpty());
        set.captureValues(v);
        // Propagation adds its center value even for a view no child accepts.
        assertTrue(v.values.containsKey(Transition.PROPAGATION_CENTER));
        set.captureEndValues(w);
        assertEquals(List.of(x), w.targets);
        assertEquals(new Rect(0, 0, 10, 10), w.values.get(DefaultTransition.BOUNDS));
        v = new TransitionValues(a);
        v.values.putAll(w.values);
        // Equality ignores targets: v has none, yet equals w because view and values match.
        assertTrue(v.equals(w) && v.hashCode() == w.hashCode() && v.toString().contains("bounds: Rect"));
        v.values.clear();
        assertNotEquals(v, w);
    }

    @Test
    public void cloneIsDeepAndRunningSetCancels() {
        TransitionSet set = logged(set(bounds()), "set");
        // The clone copies children too, so targeting the copy leaves the original set and its
        // child untouched.
        TransitionSet copy = (TransitionSet) set.clone();
        copy.addTarget(a);
        assertTrue(set.mTargets.isEmpty() && set.mTransitions.get(0).mTargets.isEmpty());
        assertSame(copy, copy.mTransitions.get(0).mParent);
        String[] lines = copy.toStringWithIndent("").split("\n");
        assertTrue(lines[0].contains("tgts(") && lines[1].startsWith("  DefaultTransition"));
        begin(set, 100, a);
        ((Transition) map.get(root).get(0)).cancel();
        // Cancelling the running set just above still delivered its end callback after start.
        assertEquals(List.of("set start", "set end"), log);
    }

    @Test
    public void boundsUtilsSetsFrameAndTransitionAlpha() {
        ViewBoundsUtils.setLeftTopRightBottom(a, 1, 2, 30, 40);
        assertEquals(new Rect(1, 2, 30, 40), new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()));
        ViewBoundsUtils.translationAlphaProperty.set(a, 0.5f);
        assertEquals(0.5f, a.getTransitionAlpha(), 0);
    }
}
