package unnamed;

/**
 * Maps a strength level from StrengthEvaluator (1 to 4) to a 0-based index for the colour and
 * text switches.
 */
public final class StrengthLevel {
    public static int ordinal(int level) {
        // Level 1 gives 0 and level 4 gives 3. Values outside 1 to 4 pass through unchecked.
        return level - 1;
    }
}
