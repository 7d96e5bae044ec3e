/*
 * One static clock, shared by every caller, decides whether a tap comes too soon after the last
 * accepted tap.
 */
package com.sylator.toolutils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public final class FastDoubleClickTest {

	private static final long INTERVAL = 500;

	/**
	 * Starting at -500 lets the first call pass: at an uptime of 0, 0 - (-500) = 500, which is not
	 * below 500.
	 */
	private static long lastClickTime = -INTERVAL;

	private FastDoubleClickTest() {
	}

	/**
	 * @return true: 与上一次点击的间隔小于 INTERVAL 毫秒
	 */
	public static synchronized boolean isFastDoubleClick() {
		long now = SystemClock.elapsedRealtime();
		if (now - lastClickTime < INTERVAL) {
			return true;
		}
		// Only accepted taps move the mark. Taps at 1000, 1300 and 1600 ms give false, true and
		// false, because 1600 is measured from 1000.
		lastClickTime = now;
		return false;
	}
}
