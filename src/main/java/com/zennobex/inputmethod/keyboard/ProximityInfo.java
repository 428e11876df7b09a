/*
 * Finds the key for a touch point over a list of keys. A point inside a key picks that key
 * directly. A point between keys is snapped to the centre of its grid cell, and the key with the
 * nearest centre is chosen. Each instance also gets a process-unique handle number for the
 * suggestion engine to refer to it.
 */
package com.zennobex.inputmethod.keyboard;

import com.zennobex.keyboardview.keyboard.KeyboardLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A grid over a layout: a touch between keys goes to the key nearest the centre of its cell, so it
 * still finds one.
 */
public final class ProximityInfo {
    /**
     * The width is split into 32 columns, so ux is taken as a fraction of the keyboard width.
     */
    private static final int GRID_WIDTH = 32;
    /**
     * Each row is split into four cells vertically, so uy is measured in rows.
     */
    private static final int GRID_CELLS_PER_ROW = 4;
    /**
     * Atomic, so layouts built on different threads still get distinct handles. The counter starts
     * at 1, so no handle is 0.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final List<KeyboardLayout.Key> keys;
    private final int gridHeight;
    private final long handle = NEXT_HANDLE.getAndIncrement();

    public ProximityInfo(List<KeyboardLayout.Key> keys, int rowCount) {
        this.keys = keys;
        // Clamped to at least one cell, so a layout with zero rows still gives a valid cell range.
        this.gridHeight = Math.max(1, rowCount * GRID_CELLS_PER_ROW);
    }

    /** Index of the key under the point, else of the key whose centre is nearest; -1 with no keys. */
    public int getNearestKeyIndex(float ux, float uy) {
        // Keys are tried in list order, so where keys overlap the earlier one wins.
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).contains(ux, uy)) {
                return i;
            }
        }
        // Clamping keeps points off the keyboard edge in range. For example, ux 0.51 gives column
        // 16, whose centre is 16.5/32 ≈ 0.516, and uy 1.3 gives cell 5, whose centre is 5.5/4 =
        // 1.375.
        int cx = Math.min(GRID_WIDTH - 1, Math.max(0, (int) (ux * GRID_WIDTH)));
        int cy = Math.min(gridHeight - 1, Math.max(0, (int) (uy * GRID_CELLS_PER_ROW)));
        return findNearest((cx + 0.5f) / GRID_WIDTH, (cy + 0.5f) / GRID_CELLS_PER_ROW);
    }

    private int findNearest(float ux, float uy) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < keys.size(); i++) {
            KeyboardLayout.Key key = keys.get(i);
            // Rows are taller than a width fraction, so distances are compared in key-sized units.
            float dx = (key.x + key.width / 2 - ux) * 10;
            float dy = key.y + key.height / 2 - uy;
            // Squared distance is enough for comparing, so no square root is taken. The strict
            // less-than keeps the first key on a tie.
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** The handle under which this grid is known to the suggestion engine; unique per layout. */
    public long getNativeProximityInfo() {
        return handle;
    }
}
