/*
 * Rates a lock pattern from 1 to 4 by summing four scores over its consecutive cell pairs: step
 * length, a distance-based risk weight, the turn angle at each inner cell, and crossings with
 * earlier steps. segmentsCross does the geometry using line slope and intercept, with
 * boundsOverlap testing the overlap of collinear segments, and calculateStrength calls it for the
 * current step against each earlier one.
 */
package com.valdaza.screenlock;

import android.util.Log;

import java.util.List;

public final class StrengthEvaluator {
    // Risk weight indexed by absolute column and row distance between consecutive cells
    public static final float[][] RISK_COEFFICIENTS = {{0, 0, 2}, {0, 2, 8}, {2, 8, 4}};

    /**
     * True when the ranges [min(a,b), max(a,b)] and [min(c,d), max(c,d)] share more than one
     * point; e.g. (0,2,1,3) gives min(2,3)=2 > max(0,1)=1, true, while (0,1,1,2) gives 1 > 1,
     * false, so ranges that only touch do not count.
     */
    public final boolean boundsOverlap(int a, int b, int c, int d) {
        int amax = Math.max(a, b);
        int cmax = Math.max(c, d);
        return Math.min(amax, cmax) > Math.max(Math.min(a, b), Math.min(c, d));
    }

    public final boolean segmentsCross(int p1x, int p1y, int p2x,
                                       int p2y, int p3x, int p3y, int p4x, int p4y) {

        int l1deltax = p2x - p1x;
        int l1deltay = p2y - p1y;
        int l2deltax = p4x - p3x;
        int l2deltay = p4y - p3y;

        // Vertical segments have no slope, so they are handled apart: two verticals count only on
        // the same x with overlapping ranges; a vertical paired with a horizontal returns false;
        // otherwise the call repeats with x and y swapped so neither segment is vertical.
        if (l1deltax == 0 || l2deltax == 0) {
            if (l1deltax == l2deltax) {
                if (p1x != p3x)
                    return false;
                if (boundsOverlap(p1y, p2y, p3y, p4y)
                        || boundsOverlap(p1x, p2x, p3x, p4x))
                    return true;
                return false;
            } else if (l1deltay == 0 || l2deltay == 0)
                return false;
            else
                return segmentsCross(p1y, p1x, p2y, p2x, p3y, p3x, p4y, p4x);
        }

        // Slope and intercept of each line; e.g. (0,0) to (2,2) gives k=1 and b=0.
        float l1k = ((float) l1deltay) / ((float) l1deltax);
        float l2k = ((float) l2deltay) / ((float) l2deltax);
        float l1b = (float) p1y - l1k * (float) p1x;
        float l2b = (float) p3y - l2k * (float) p3x;

        // Parallel lines can only meet when they share the intercept, and then the segments must
        // overlap.
        if (l1k == l2k) {
            if (l1b != l2b)
                return false;
            if (boundsOverlap(p1y, p2y, p3y, p4y)
                    || boundsOverlap(p1x, p2x, p3x, p4x))
                return true;
            return false;
        }

        // x where the two lines meet; e.g. y=x and y=-x+2 give (2-0)/(1-(-1)) = 1.
        float crossX = (l2b - l1b) / (l1k - l2k);

        int amax = Math.max(p1x, p2x);
        int cmax = Math.max(p3x, p4x);
        int amin = Math.min(p1x, p2x);
        int cmin = Math.min(p3x, p4x);

        // The crossing must lie strictly inside both segments' x ranges, so segments that only
        // meet at a shared end cell are not counted.
        if (crossX > amin && crossX < amax) {
            if (crossX > cmin && crossX < cmax)
                return true;
        }
        return false;
    }

    /**
     * Returns 4 for a total above 50, 3 above 15, 2 above 10, else 1; a list with fewer than two
     * cells never enters the loop, totals 0 and returns 1.
     */
    public final int calculateStrength(List<LockPatternView.PatternCell> points) {
        float complexity = 0.0f;
        float risk = 0.0f;
        float turntime = 0.0f;
        float crosstime = 0.0f;
        LockPatternView.PatternCell lastcp;
        LockPatternView.PatternCell cp;

        for (int i = 1; i < points.size(); i++) {
            lastcp = points.get(i-1);
            cp =  points.get(i);

            int deltax = (cp.column - lastcp.column);
            int deltay = (cp.row - lastcp.row);

            // Each step adds half its length; e.g. (0,0) to (1,2) is sqrt(5) ≈ 2.24 and adds about
            // 1.12.
            float hypotenuse = (float)Math.sqrt((double)(deltax * deltax + deltay * deltay));
            float score = hypotenuse * 0.5f;

            complexity += score;
            // Indexing by the absolute column and row distance keeps each step within distances 0
            // to 2; e.g. a (1,2) jump adds 8, a one-cell straight step adds 0.
            risk += RISK_COEFFICIENTS[Math.abs(deltax)][Math.abs(deltay)];

            // Turn scoring needs a next step, so the last cell has none.
            if (i < points.size()-1) {
                int nextdeltax = (points.get(i + 1).column - cp.column);
                int nextdeltay = (points.get(i + 1).row - cp.row);
                float cosangle = ((deltax*nextdeltax + deltay*nextdeltay)/(hypotenuse*(float)Math.sqrt((double)(nextdeltax*nextdeltax +nextdeltay*nextdeltay))));
                // The angle between the two step directions, in whole degrees, is folded into 0 to
                // 90; e.g. a 135 degree turn becomes 45 and adds 2, and a full reversal of 180
                // becomes 90 and adds 1.
                int angle = (int)Math.round(Math.acos(cosangle) * 180 / Math.PI);
                while (angle > 90) {
                    angle -= 90;
                }
                if (angle == 0) {
                    turntime += 0;
                } else if (angle == 45) {
                    turntime += 2;
                } else if(angle == 90) {
                    turntime += 1;
                } else {
                    // Any other angle adds 4; e.g. a step (1,0) followed by (1,2) has cosine
                    // 1/sqrt(5) ≈ 0.447, about 63 degrees.
                    turntime += 4;
                }
            }
            // Checks the current step against every earlier step (j-1 to j for each j below i),
            // adding 5 per crossing; the step just before shares an end cell and so is not counted
            // by the strict checks.
            for (int j = 1; j < i; j++) {
                LockPatternView.PatternCell othercp = points.get(j);
                LockPatternView.PatternCell otherlastcp = points.get(j-1);
                if (segmentsCross(cp.column, cp.row, lastcp.column, lastcp.row, othercp.column, othercp.row, otherlastcp.column, otherlastcp.row)) {
                    crosstime += 5;
                }
            }
        }

        float strength = complexity + risk + turntime + crosstime;

        Log.d("LockStrength", "*Strength: " + strength);
        // Example: a straight row of three cells has two steps of length 1 (complexity 1), risk 0
        // and a 0 degree turn, for a total of 1, so it returns 1.
        if (strength > 50) {
            return 4;
        } else if (strength > 15) {
            return 3;
        } else if (strength > 10) {
            return 2;
        } else {
            return 1;
        }
    }
}
