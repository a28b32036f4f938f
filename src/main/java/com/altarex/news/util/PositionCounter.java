/*
 * Synchronized integer counter that starts at zero; increase and decrease return the new value,
 * and set returns the value it was given.
 */
package com.altarex.news.util;

public class PositionCounter {
    private int index;

    public PositionCounter() {}

    public synchronized int increase() {
        return ++index;
    }

    public synchronized int decrease() {
        return --index;
    }

    public synchronized int set(int index) {
        this.index = index;
        return index;
    }

    public synchronized int get() {
        return index;
    }
}
