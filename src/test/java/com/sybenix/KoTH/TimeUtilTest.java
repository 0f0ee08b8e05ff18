/*
 * TimeUtil.formatIntoHHMMSS turns seconds into hours, minutes and seconds, each at least two
 * digits; hours may have more.
 */
package com.sybenix.KoTH;

import static org.junit.Assert.assertEquals;

import com.sybenix.KoTH.Util.TimeUtil;

import org.junit.Test;

public class TimeUtilTest {

	@Test
	public void formatsSecondsAsHoursMinutesSeconds() {
		assertEquals("00:00:30", TimeUtil.formatIntoHHMMSS(30));
		// 3725 = 3600 + 2 * 60 + 5.
		assertEquals("01:02:05", TimeUtil.formatIntoHHMMSS(3725));
		// 360000 seconds is 100 hours, so the hours field grows to three digits.
		assertEquals("100:00:00", TimeUtil.formatIntoHHMMSS(360000));
	}
}
