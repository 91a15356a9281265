/*
 * Holds a lock pattern as an ordered list of grid cells.
 */
package com.valdaza.screenlock;

import java.util.List;

public final class CloudFileInfo {
    public List<LockPatternView.PatternCell> pattern;
}
