/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.swipe;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells horizontal flings apart: a fling to the right calls onSwipeRight, to the left onSwipeLeft.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
	private static final int SWIPE_DISTANCE = 100;
	private static final int SWIPE_VELOCITY = 100;

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				float dx = e2.getX() - e1.getX();
				if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > SWIPE_DISTANCE
						&& Math.abs(velocityX) > SWIPE_VELOCITY) {
					return dx > 0 ? onSwipeRight() : onSwipeLeft();
				}
				return false;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public boolean onSwipeRight() {
		return false;
	}

	public boolean onSwipeLeft() {
		return false;
	}
}
