/*
 * Has one method, so a lambda can serve as a handler.
 */
package com.zennobex.engine.event;

/**
 * Sees each key code before the input logic; returning true consumes it.
 */
public interface KeyboardEventHandler {
    boolean onKeyCode(int code);
}
