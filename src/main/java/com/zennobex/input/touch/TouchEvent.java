/*
 * Holds a key code and its touch point as immutable public fields, set once by the constructor.
 */
package com.zennobex.input.touch;

/**
 * A key that was input, with the point where it was touched (-1 when not touched).
 */
public final class TouchEvent {
    public final int code;
    public final int x;
    public final int y;

    public TouchEvent(int code, int x, int y) {
        this.code = code;
        this.x = x;
        this.y = y;
    }
}
