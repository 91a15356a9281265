/*
 * Draws a 3 by 3 grid of cells and turns touch gestures into an ordered list of selected cells,
 * reporting each step to a PatternListener. onTouchEvent drives the gesture: a down clears the
 * previous pattern, and both down and move call detectCellAt. detectCellAt hit-tests the touch,
 * fills in a skipped middle cell, appends cells through addCellToPattern and vibrates; a lift then
 * hands the list to the listener. The pattern list and the cellSelected flags are kept in step,
 * and together they drive onDraw, which paints the connecting path, the cell bitmaps and the
 * direction arrows in the colour last set with setDrawingColor. Cell size comes from
 * onSizeChanged, so hit-testing and drawing depend on layout having run.
 */
package com.valdaza.screenlock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LockPatternView extends View {

    /**
     * Each mode selects one point-area bitmap and one arrow bitmap from the two maps filled in the
     * constructor.
     */
    public enum DisplayMode {
        GREEN, YELLOW, ORANGE, RED
    }

    public final Paint bitmapPaint = new Paint();
    public final Paint pathPaint = new Paint();

    /**
     * Both maps hold one entry per DisplayMode. setDrawingColor copies the chosen pair into
     * pointAreaBitmap and arrowBitmap, which onDraw then uses.
     */
    public final HashMap<DisplayMode, Bitmap> pointAreaBitmaps;
    public final HashMap<DisplayMode, Bitmap> arrowBitmaps;

    public Bitmap touchedBitmap;
    public Bitmap defaultBitmap;
    public Bitmap pointDefaultBitmap;
    public Bitmap pointAreaBitmap;
    public Bitmap arrowBitmap;

    /**
     * Size of the default cell bitmap, used to centre every cell bitmap within its cell.
     */
    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * Cells in the order they were selected, each also flagged in cellSelected. During touch input
     * a cell appears at most once, because detectCellAt ignores cells that are already flagged.
     */
    public ArrayList<PatternCell> pattern = new ArrayList<>(9);

    public Vibrator vibrator;

    /**
     * Indexed [row][column]. A true entry marks a cell already in the pattern, which blocks
     * selecting it again and tells onDraw which cells to highlight.
     */
    public boolean[][] cellSelected = new boolean[3][3];

    /**
     * Last accepted touch position in view pixels. onDraw extends the path to it while a pattern
     * is in progress, and move distances are measured from it.
     */
    public float touchX = -1f;

    public float touchY = -1f;

    /**
     * Width and height of one grid cell, each a third of the padded view size, set in
     * onSizeChanged.
     */
    public float cellWidth;

    public float cellHeight;

    /**
     * Checked together with the View's own enabled state; touches are ignored if either one is
     * false.
     */
    public boolean enabled = true;

    /**
     * In stealth mode the path, the arrows and the highlighted cells are not drawn, although input
     * is still recorded.
     */
    public boolean stealthMode = false;

    public boolean tactileFeedback = true;

    /**
     * Set when a touch hits a cell while a listener is present. It is reset on lift, on cancel, or
     * on a down outside every cell.
     */
    public boolean patternInProgress = false;

    public PatternListener patternListener;

    /**
     * The stroke width is pathWidthFactor * cellWidth * 0.5, for example 75 px for 300 px cells.
     * hitFactor is the fraction of a cell's width and height that counts as a hit.
     */
    public float pathWidthFactor = 0.5f;
    public float hitFactor = 0.6f;
    public final Path path = new Path();
    public final Rect inProgressRect = new Rect();

    /**
     * Represents a cell in the 3 X 3 matrix of the unlock pattern view.
     */
    public static final class PatternCell {

        /**
         * Shared instances for all nine positions, so detectCellAt hands out the same object each
         * time the same cell is hit.
         */
        public static PatternCell[][] cells = new PatternCell[3][3];

        public int row;

        public int column;

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    cells[i][j] = new PatternCell(i, j);
                }
            }
        }

        public PatternCell(int row, int column) {
            checkRange(row, column);
            this.row = row;
            this.column = column;
        }

        /**
         * Rows and columns are valid only from 0 to 2; any other value throws
         * IllegalArgumentException.
         */
        public static void checkRange(int row, int column) {
            if (row < 0 || row > 2) {
                throw new IllegalArgumentException("row must be in range 0-2");
            }
            if (column < 0 || column > 2) {
                throw new IllegalArgumentException("column must be in range 0-2");
            }
        }

        @Override
        public final String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }

    }

    /**
     * The lists passed to onPatternProgress and onPatternDetected are the view's own live pattern
     * list, not copies.
     */
    public interface PatternListener {

        void onPatternStarted();

        void onPatternCleared();

        void onPatternProgress(List<PatternCell> progressPattern);

        void onPatternDetected(List<PatternCell> pattern);
    }

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // detectCellAt uses the vibrator for each hit cell when tactile feedback is on.
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        setClickable(true);

        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setAlpha(128);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);

        defaultBitmap = loadBitmap(R.drawable.btn_code_lock_default);
        touchedBitmap = loadBitmap(R.drawable.btn_code_lock_touched);
        pointDefaultBitmap = loadBitmap(R.drawable.indicator_code_lock_point_area_default);

        pointAreaBitmaps = new HashMap<>();
        pointAreaBitmaps.put(DisplayMode.GREEN, loadBitmap(R.drawable.indicator_code_lock_point_area_green));
        pointAreaBitmaps.put(DisplayMode.YELLOW, loadBitmap(R.drawable.indicator_code_lock_point_area_yellow));
        pointAreaBitmaps.put(DisplayMode.ORANGE, loadBitmap(R.drawable.indicator_code_lock_point_area_orange));
        pointAreaBitmaps.put(DisplayMode.RED, loadBitmap(R.drawable.indicator_code_lock_point_area_red));

        arrowBitmaps = new HashMap<>();
        arrowBitmaps.put(DisplayMode.GREEN, loadBitmap(R.drawable.indicator_code_lock_drag_direction_green_up));
        arrowBitmaps.put(DisplayMode.YELLOW, loadBitmap(R.drawable.indicator_code_lock_drag_direction_yellow_up));
        arrowBitmaps.put(DisplayMode.ORANGE, loadBitmap(R.drawable.indicator_code_lock_drag_direction_orange_up));
        arrowBitmaps.put(DisplayMode.RED, loadBitmap(R.drawable.indicator_code_lock_drag_direction_red_up));

        // Red is the starting colour until a caller picks another one.
        setDrawingColor(DisplayMode.RED);

        // Only the default bitmap's size is used when centring the cell bitmaps.
        bitmapWidth = defaultBitmap.getWidth();
        bitmapHeight = defaultBitmap.getHeight();
    }

    /**
     * Replaces the pattern with a copy of the given cells, flags only those cells and redraws.
     */
    public void setPattern(List<PatternCell> pattern) {
        this.pattern.clear();
        this.pattern.addAll(pattern);
        // clearCells runs after the copy, so flags left over from the old pattern are dropped
        // before the new cells are flagged.
        clearCells();
        for (PatternCell cell : pattern) {
            cellSelected[cell.row][cell.column] = true;
        }
        invalidate();
    }

    public final void clearCells() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                cellSelected[i][j] = false;
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = w - getPaddingLeft() - getPaddingRight();
        // A 330 px view with 15 px of padding on each side leaves 300 px, so each cell is 100 px
        // wide.
        cellWidth = width / 3.0f;

        int height = h - getPaddingTop() - getPaddingBottom();
        cellHeight = height / 3.0f;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is always measured as a square whose side is the smaller of the two offered
        // sizes; the spec modes are not consulted.
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final ArrayList<PatternCell> pattern = this.pattern;
        final int count = pattern.size();
        final boolean[][] drawLookup = this.cellSelected;

        final float cellWidth = this.cellWidth;
        final float cellHeight = this.cellHeight;
        final float pathWidth = pathWidthFactor * cellWidth * 0.5f;

        pathPaint.setStrokeWidth(pathWidth);

        final Path currentPath = path;
        // rewind keeps the path's storage but drops the previous frame's segments, so the path is
        // rebuilt on every draw.
        currentPath.rewind();

        // draw the path line through the selected cells
        boolean drawPath = !stealthMode;

        if (drawPath) {
            boolean anyCircles = false;
            for (int i = 0; i < count; i++) {
                PatternCell cell = pattern.get(i);

                // only draw the part of the pattern marked in
                // the lookup table
                if (!drawLookup[cell.row][cell.column]) {
                    break;
                }

                anyCircles = true;

                float centerX = getCellX(cell.column);
                float centerY = getCellY(cell.row);

                if (i == 0) {
                    currentPath.moveTo(centerX, centerY);
                } else {
                    currentPath.lineTo(centerX, centerY);
                }
            }

            // add last in progress section
            if (patternInProgress && anyCircles) {
                // The trailing segment follows the finger from the last selected cell to the
                // current touch point.
                currentPath.lineTo(touchX, touchY);
            }

            canvas.drawPath(currentPath, pathPaint);
        }

        // draw the cell bitmaps
        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();

        for (int i = 0; i < 3; i++) {
            float topY = paddingTop + i * cellHeight;
            for (int j = 0; j < 3; j++) {
                float leftX = paddingLeft + j * cellWidth;
                int offsetX = (int) leftX;
                int offsetY = (int) (topY);

                final Bitmap bottomBitmap;
                final Bitmap topBitmap;

                // Only selected cells outside stealth mode get the coloured point area. The top
                // bitmap switches to the touched image while a pattern is in progress.
                if (drawLookup[i][j] && !stealthMode) {
                    if (patternInProgress) {
                        bottomBitmap = pointAreaBitmap;
                        topBitmap = touchedBitmap;
                    } else {
                        bottomBitmap = pointAreaBitmap;
                        topBitmap = defaultBitmap;
                    }
                } else {
                    bottomBitmap = pointDefaultBitmap;
                    topBitmap = defaultBitmap;
                }

                // Centres the bitmap in its cell: with 100 px cells and a 60 px bitmap, it is
                // inset 20 px from the cell's left and top edges.
                int left = (int) ((cellWidth - bitmapWidth) / 2.0f) + offsetX;
                int top = (int) ((cellHeight - bitmapHeight) / 2.0f) + offsetY;
                canvas.drawBitmap(bottomBitmap, left, top, bitmapPaint);
                canvas.drawBitmap(topBitmap, left, top, bitmapPaint);
            }
        }

        // draw a direction arrow on each cell, rotated towards the next cell

        int leftX = paddingLeft;
        int topY = paddingTop;

        // Bitmap filtering is turned on only for the rotated arrows and restored afterwards, so
        // the cell bitmaps keep the paint's own setting on the next draw.
        boolean wasFilterSet = (bitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
        bitmapPaint.setFilterBitmap(true);

        if (drawPath) {

            for (int i = 0; i < count - 1; i++) {
                PatternCell bottomCell = pattern.get(i);
                PatternCell topCell = pattern.get(i + 1);

                // An arrow is drawn on a cell only when the cell after it is flagged, so the last
                // cell of the pattern gets no arrow.
                if (!drawLookup[topCell.row][topCell.column]) {
                    break;
                }

                int startX = bottomCell.column;
                int startY = bottomCell.row;

                int offsetX = (((int) cellWidth - bitmapWidth) / 2);
                int offsetY = (((int) cellHeight - bitmapHeight) / 2);

                Matrix matrix = new Matrix();

                int indicatorBitmapWidth = pointDefaultBitmap.getWidth();
                int indicatorBitmapHeight = pointDefaultBitmap.getHeight();

                float pivotX = indicatorBitmapWidth / 2f;
                float pivotY = indicatorBitmapHeight / 2f;

                // atan2 gives 0 degrees toward a next cell on the right and 90 toward one below.
                // Adding 90 turns a bitmap that points up at zero rotation toward the next cell; a
                // step to the right gives 90 degrees.
                float angle = (float) Math.toDegrees((float) Math.atan2(topCell.row - startY, topCell.column - startX)) + 90.0f;

                // The matrix steps act on the bitmap in reverse order. preTranslate first centres
                // the arrow horizontally within the indicator width, preRotate then turns it about
                // the indicator's centre, and this translate finally moves it to the cell's bitmap
                // corner.
                matrix.setTranslate(leftX + startX * cellWidth + offsetX,
                        topY + startY * cellHeight + offsetY);

                matrix.preRotate(angle, pivotX, pivotY);

                matrix.preTranslate((indicatorBitmapWidth - arrowBitmap.getWidth()) / 2.0f, 0);

                canvas.drawBitmap(arrowBitmap, matrix, bitmapPaint);
            }
        }
        bitmapPaint.setFilterBitmap(wasFilterSet);
    }

    public final float getCellX(int column) {
        // Returns the centre of a column in view pixels: with 100 px cells and 15 px of left
        // padding, column 2 is at 15 + 200 + 50 = 265. getCellY does the same for rows.
        return getPaddingLeft() + column * cellWidth + cellWidth / 2;
    }

    public final float getCellY(int row) {
        return getPaddingTop() + row * cellHeight + cellHeight / 2;
    }

    public void setOnPatternListener(PatternListener patternListener) {
        this.patternListener = patternListener;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedback = tactileFeedbackEnabled;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.stealthMode = inStealthMode;
    }

    /**
     * The bitmaps are read at draw time, so cells that are already drawn are recoloured on the
     * next draw as well.
     */
    public void setDrawingColor(DisplayMode displayMode) {
        pointAreaBitmap = pointAreaBitmaps.get(displayMode);
        arrowBitmap = arrowBitmaps.get(displayMode);
        invalidate();
    }

    /**
     * Clears the list and the flags together, keeping them in step.
     */
    public final void clearPattern() {
        pattern.clear();
        clearCells();
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled view leaves the event unhandled.
        if (!enabled || !isEnabled()) {
            return false;
        }

        float xLocation = event.getX();
        float yLocation = event.getY();
        int currentSize;
        PatternCell cell;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from an empty pattern; the previous pattern stays
                // visible until this point.
                clearPattern();
                PatternCell hitCell = detectCellAt(xLocation, yLocation);
                if (hitCell != null && patternListener != null) {
                    patternInProgress = true;
                    patternListener.onPatternStarted();
                } else {
                    if (patternListener != null) {
                        patternInProgress = false;
                        patternListener.onPatternCleared();
                    }
                }
                if (hitCell != null) {
                    float startX = getCellX(hitCell.column);
                    float startY = getCellY(hitCell.row);

                    float widthOffset = cellWidth / 2f;
                    float heightOffset = cellHeight / 2f;

                    // Only a one-cell rectangle around the hit cell's centre is redrawn.
                    invalidate((int) (startX - widthOffset), (int) (startY - heightOffset),
                            (int) (startX + widthOffset), (int) (startY + heightOffset));
                }
                touchX = xLocation;
                touchY = yLocation;
                return true;
            case MotionEvent.ACTION_MOVE:
                // currentSize is taken before detectCellAt and count after it, so count -
                // currentSize is the number of cells this move added: 0, 1, or 2 when a skipped
                // middle cell was filled in.
                currentSize = pattern.size();
                cell = detectCellAt(xLocation, yLocation);
                int count = pattern.size();
                // A count of 1 with a newly hit cell means this move selected the first cell, that
                // is, the down landed outside every cell.
                if (cell != null && patternListener != null && count == 1) {
                    patternInProgress = true;
                    patternListener.onPatternStarted();
                }

                float dx = Math.abs(xLocation - touchX);
                float dy = Math.abs(yLocation - touchY);
                // Moves shorter than 1% of a cell width, measured as x distance plus y distance,
                // are ignored and leave touchX and touchY unchanged. For 300 px cells that
                // threshold is 3 px.
                if (dx + dy > 0.01f * cellWidth) {
                    float oldX = touchX;
                    float oldY = touchY;
                    touchX = xLocation;
                    touchY = yLocation;
                    if (!patternInProgress || count <= 0) {
                        invalidate();
                    } else {
                        final ArrayList<PatternCell> pattern = this.pattern;
                        final float pathWidth = pathWidthFactor * cellWidth * 0.5f;

                        PatternCell lastCell = pattern.get(count - 1);
                        float lastCellCenterX = getCellX(lastCell.column);
                        float lastCellCenterY = getCellY(lastCell.row);

                        // Adjust for drawn segment from last cell to (x,y). Radius accounts for line width.
                        float left = Math.min(lastCellCenterX, xLocation) - pathWidth;
                        float right = Math.max(lastCellCenterX, xLocation) + pathWidth;
                        float top = Math.min(lastCellCenterY, yLocation) - pathWidth;
                        float bottom = Math.max(lastCellCenterY, yLocation) + pathWidth;

                        // The dirty rectangle covers both the old and the new trailing segment,
                        // padded by the stroke width so the edges of the line are repainted.
                        inProgressRect.set((int) left, (int) top, (int) right, (int) bottom);
                        // add the segment from the last cell to the previous touch point
                        inProgressRect.union((int) (Math.min(lastCellCenterX, oldX) - pathWidth),
                                (int) (Math.min(lastCellCenterY, oldY) - pathWidth),
                                (int) (Math.max(lastCellCenterX, oldX) + pathWidth),
                                (int) (Math.max(lastCellCenterY, oldY) + pathWidth));

                        // Invalidate between the pattern's new cell and the pattern's previous cell
                        if (cell != null) {
                            float width = cellWidth * 0.5f;
                            float height = cellHeight * 0.5f;
                            float cellCenterX = getCellX(cell.column);
                            float cellCenterY = getCellY(cell.row);

                            // With at least two cells, the region spans from the last cell before
                            // this move to the new cell. With only one cell, it is that cell
                            // alone.
                            if (count >= 2) {
                                // (re-using cell as the last cell before this move)
                                cell = pattern.get(count - 1 - (count - currentSize));
                                float prevCellCenterX = getCellX(cell.column);
                                float prevCellCenterY = getCellY(cell.row);

                                left = Math.min(cellCenterX, prevCellCenterX);
                                right = Math.max(cellCenterX, prevCellCenterX);
                                top = Math.min(cellCenterY, prevCellCenterY);
                                bottom = Math.max(cellCenterY, prevCellCenterY);
                            } else {
                                left = cellCenterX;
                                top = cellCenterY;
                                right = cellCenterX;
                                bottom = cellCenterY;
                            }

                            // When a cell was hit, this cell-based region replaces the segment
                            // region set above rather than adding to it, and it is padded by half
                            // a cell on each side.
                            inProgressRect.set((int) (left - width), (int) (top - height),
                                    (int) (right + width), (int) (bottom + height));
                        }
                        invalidate(inProgressRect);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The pattern is not cleared on lift, so the listener can still read it, and it
                // stays drawn until the next down or cancel.
                if (!pattern.isEmpty()) {
                    if (patternListener != null) {
                        patternInProgress = false;
                        patternListener.onPatternDetected(pattern);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the gesture entirely and reports it as cleared, not as detected.
                clearPattern();
                if (patternListener != null) {
                    patternInProgress = false;
                    patternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }

    }

    /**
     * Hit-tests a touch and, on a hit, also updates the pattern and vibrates, so it is not a pure
     * query. Only the central hitFactor share of each cell counts: with 300 px cells and a factor
     * of 0.6 the hit band is 180 px wide, from 60 to 240 px into the cell. A touch on a cell that
     * is already selected returns null.
     */
    public final PatternCell detectCellAt(float xLocation, float yLocation) {
        // detect row
        float heightOffset = cellHeight * hitFactor;
        int hitRow = -1;
        float rowTop = (cellHeight - heightOffset) / 2 + getPaddingTop();
        for (int i = 0; i < 3; i++) {
            float topY = rowTop + i * cellHeight;
            float bottomY = topY + heightOffset;
            if (yLocation >= topY && yLocation <= bottomY) {
                hitRow = i;
                break;
            }
        }

        if (hitRow < 0) {
            return null;
        }

        // detect column
        int hitColumn = -1;
        float widthOffset = cellWidth * hitFactor;
        float colOffset = (cellWidth - widthOffset) / 2 + getPaddingLeft();
        for (int i = 0; i < 3; i++) {
            float leftX = colOffset + i * cellWidth;
            float rightX = leftX + widthOffset;
            if (xLocation >= leftX && xLocation <= rightX) {
                hitColumn = i;
                break;
            }
        }

        PatternCell cell = null;

        // Touches on cells already in the pattern are ignored, so no cell is added twice.
        if (hitColumn >= 0 && !cellSelected[hitRow][hitColumn]) {
            synchronized (PatternCell.class) {
                PatternCell.checkRange(hitRow, hitColumn);
                cell = PatternCell.cells[hitRow][hitColumn];
            }
        }

        if (cell == null) {
            return null;
        } else {
            PatternCell fillInGapCell = null;
            if (!pattern.isEmpty()) {
                // current size of the pattern.
                int size = pattern.size();

                // last added cell
                PatternCell lastCell = pattern.get(size - 1);

                // check for gaps in existing pattern
                int gapRow = lastCell.row;
                int gapColumn = lastCell.column;
                int rowOffset = cell.row - lastCell.row;
                int columnOffset = cell.column - lastCell.column;
                // A jump of two rows or two columns over a middle cell fills that cell in: (0,0)
                // to (0,2) adds (0,1), and (0,0) to (2,2) adds (1,1). A move such as (0,0) to
                // (2,1) has an offset of 1 on the other axis and adds nothing. When there is no
                // gap, gapRow and gapColumn stay at the last cell, which is already flagged, so
                // the check below skips it.
                if (Math.abs(rowOffset) == 2 && Math.abs(columnOffset) != 1) {
                    gapRow = lastCell.row + (rowOffset > 0 ? 1 : -1);
                }
                if (Math.abs(columnOffset) == 2 && Math.abs(rowOffset) != 1) {
                    gapColumn = lastCell.column + (columnOffset > 0 ? 1 : -1);
                }
                synchronized (PatternCell.class) {
                    PatternCell.checkRange(gapRow, gapColumn);
                    fillInGapCell = PatternCell.cells[gapRow][gapColumn];
                }
            }
            // The gap cell is added before the hit cell, so the list keeps the traced order and
            // onPatternProgress fires once for each cell.
            if (fillInGapCell != null && !cellSelected[fillInGapCell.row][fillInGapCell.column]) {
                addCellToPattern(fillInGapCell);
            }
            addCellToPattern(cell);
            if (tactileFeedback) {
                vibrator.vibrate(vibratePattern, -1);
            }
            return cell;
        }
    }

    /**
     * Passed to Vibrator.vibrate with a repeat index of -1, so it plays once. The values alternate
     * off and on durations in milliseconds, starting with 0 ms off.
     */
    public static final long[] vibratePattern = {0, 10, 20, 30};

    /**
     * Sets the flag before appending, so cellSelected and pattern are already in step when the
     * listener reads them.
     */
    public final void addCellToPattern(PatternCell newCell) {
        cellSelected[newCell.row][newCell.column] = true;
        pattern.add(newCell);
        if (patternListener != null) {
            patternListener.onPatternProgress(pattern);
        }
    }

    public final Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getContext().getResources(), resId);
    }

}
