/*
 * Checks the rules under the pattern screens without any activity. calculateStrength returns a
 * level from 1 to 4, and score() reads the raw strength it logs under the LockStrength tag, so
 * turn scores can be seen as numbers. view() builds a bare LockPatternView whose listener writes
 * one letter per event into events.
 */
package com.valdaza.screenlock;

import static com.valdaza.screenlock.TestSupport.cells;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.ObjectPreferences;

/**
 * The rules under the pattern screens: StrengthEvaluator's levels, crossings and turns,
 * LockPatternView's hit test, one-use cells, gap fill and cancel, and ObjectPreferences' round trip.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternRulesTest {
    private final StrengthEvaluator meter = new StrengthEvaluator();
    /**
     * Listener log: S started, C cleared, D detected, in order of arrival.
     */
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private float score(int... c) {
        meter.calculateStrength(cells(c));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LockStrength");
        // Parses the number after the "*Strength: " prefix of the last log line, the one written
        // by the call above.
        return Float.parseFloat(logs.get(logs.size() - 1).msg.substring("*Strength: ".length()));
    }

    private LockPatternView view() {
        LockPatternView v = new LockPatternView(RuntimeEnvironment.getApplication());
        v.setOnPatternListener(new LockPatternView.PatternListener() {
            public void onPatternStarted() { events.append('S'); }
            public void onPatternCleared() { events.append('C'); }
            public void onPatternProgress(List<LockPatternView.PatternCell> p) { }
            public void onPatternDetected(List<LockPatternView.PatternCell> p) { events.append('D'); }
        });
        // A warm-up draw on cell 4 leaves a pattern in place; its events are discarded so each
        // test sees only its own.
        TestSupport.draw(v, 4);
        events.setLength(0);
        return v;
    }

    @Test
    public void strengthLevelThresholds() {
        // The trailing numbers are the logged strengths: 10 and 11 straddle levels 1 and 2, 15 and
        // 16 levels 2 and 3, and 49.95 and 50.03 levels 3 and 4.
        assertEquals(1, meter.calculateStrength(cells(0, 1, 7, 8, 2)));        // 10
        assertEquals(2, meter.calculateStrength(cells(0, 1, 7, 4)));           // 11
        assertEquals(2, meter.calculateStrength(cells(0, 1, 7, 6, 8)));        // 15
        assertEquals(3, meter.calculateStrength(cells(0, 1, 2, 5, 3, 4, 7, 6))); // 16
        assertEquals(3, meter.calculateStrength(cells(0, 8, 4, 1, 3, 7, 6, 2))); // 49.95
        assertEquals(4, meter.calculateStrength(cells(0, 1, 7, 4, 5, 6, 2)));  // 50.03
    }

    @Test
    public void turnScoring() {
        // Each comment gives the turn angle and its turn value: a straight line adds nothing, a
        // right angle 1, 45 degrees 2 and 63 degrees 4, with 135 degrees scored like 45.
        assertEquals(1f, score(0, 1, 2), 1e-3);       // straight on: 0
        assertEquals(2f, score(0, 1, 4), 1e-3);       // 90 degrees: 1
        assertEquals(5.207f, score(0, 1, 5), 1e-3);   // 45 degrees: 2
        assertEquals(5.207f, score(1, 2, 4), 1e-3);   // 135 folds to 45: 2
        assertEquals(13.618f, score(0, 1, 8), 1e-3);  // 63 degrees: 4
    }

    @Test
    public void segmentsCrossAndBoundsOverlap() {
        // Arguments are two segments, x1,y1,x2,y2 then x3,y3,x4,y4; crossing or overlapping
        // counts, meeting only at an end point does not.
        assertTrue(meter.segmentsCross(0, 0, 2, 2, 0, 2, 2, 0));
        assertTrue(meter.segmentsCross(0, 0, 2, 0, 1, 0, 2, 0));   // collinear overlap
        assertTrue(meter.segmentsCross(0, 0, 0, 2, 0, 1, 0, 2));   // vertical collinear overlap
        assertTrue(meter.segmentsCross(1, 0, 1, 2, 0, 0, 2, 2));   // vertical against diagonal
        assertFalse(meter.segmentsCross(0, 0, 1, 0, 1, 0, 2, 0));  // collinear, touching ends
        assertFalse(meter.segmentsCross(0, 0, 1, 1, 1, 1, 2, 0));  // shared end point
        assertFalse(meter.segmentsCross(0, 0, 1, 1, 1, 0, 2, 1));  // parallel
        assertFalse(meter.segmentsCross(0, 0, 0, 2, 1, 0, 1, 2));  // parallel verticals
        assertFalse(meter.segmentsCross(1, 0, 1, 2, 0, 1, 2, 1));  // vertical against horizontal
        // The ranges 0..2 and 3..1 share 1..2, so they overlap; 0..2 and 2..3 meet only at 2,
        // which does not count.
        assertTrue(meter.boundsOverlap(0, 2, 3, 1));
        assertFalse(meter.boundsOverlap(0, 2, 2, 3));
    }

    @Test
    public void hitAreaAndOneUseCells() {
        LockPatternView v = view();
        // Cell 0 is hit at 50,50 and cell 1 at 150,50; a down that hits no cell starts no pattern.
        TestSupport.touch(v, MotionEvent.ACTION_DOWN, 100, 50);    // gap between cells 0 and 1
        assertTrue(v.pattern.isEmpty());
        // 21,79 is 29 px from cell 0's centre on each axis, still inside the hit area.
        TestSupport.touch(v, MotionEvent.ACTION_MOVE, 21, 79);     // inside cell 0's 60% area
        TestSupport.touch(v, MotionEvent.ACTION_MOVE, 50, 100);    // gap between cells 0 and 3
        TestSupport.touch(v, MotionEvent.ACTION_MOVE, 50, 50);     // cell 0 again
        TestSupport.touch(v, MotionEvent.ACTION_MOVE, 150, 50);
        assertEquals(cells(0, 1), v.pattern);
        // C comes before S: the warm-up pattern is cleared before the first hit cell starts a new
        // one.
        assertEquals("CS", events.toString());
    }

    @Test
    public void gapFill() {
        LockPatternView v = view();
        // A jump across the middle of a line fills the skipped cell: 0 to 8 adds 4 and 0 to 2 adds
        // 1, while 0 to 7 passes over no cell and adds nothing.
        TestSupport.draw(v, 0, 8);
        assertEquals(cells(0, 4, 8), v.pattern);
        TestSupport.draw(v, 0, 2);
        assertEquals(cells(0, 1, 2), v.pattern);
        TestSupport.draw(v, 0, 7);
        assertEquals(cells(0, 7), v.pattern);
    }

    @Test
    public void cancelClearsAndReportsCleared() {
        LockPatternView v = view();
        TestSupport.touch(v, MotionEvent.ACTION_DOWN, 50, 50);
        TestSupport.touch(v, MotionEvent.ACTION_MOVE, 150, 50);
        // Cancel empties the pattern and unmarks its cells, reporting C after the S from the down.
        TestSupport.touch(v, MotionEvent.ACTION_CANCEL, 150, 50);
        assertTrue(v.pattern.isEmpty());
        assertFalse(v.cellSelected[0][0] || v.cellSelected[0][1]);
        assertEquals("SC", events.toString());
    }

    @Test
    public void objectPreferencesRoundTrip() {
        CloudFileInfo info = new CloudFileInfo();
        info.pattern = cells(2, 4, 6);
        ObjectPreferences out = ObjectPreferences.getInstance(RuntimeEnvironment.getApplication(), "f");
        out.putObject("k", info);
        // The editor's changes must be committed before a second instance can read them.
        out.editor.commit();
        ObjectPreferences in = ObjectPreferences.getInstance(RuntimeEnvironment.getApplication(), "f");
        Object back = in.getObject("k");
        assertSame(CloudFileInfo.class, back.getClass());
        assertEquals(info.pattern.toString(), ((CloudFileInfo) back).pattern.toString());
        // An absent key gives null.
        assertNull(in.getObject("other"));
    }
}
