/*
 * Formats a count of seconds as hours:minutes:seconds, padding each field to at least two digits.
 */
package com.sybenix.KoTH.Util;

public class TimeUtil {

  public static String formatIntoHHMMSS(int diff) {
    String hours = "";
    String mins = "";
    String secs = "";

    int hoursInt = diff / 3600;
    // Minutes use the seconds left after whole hours: 3725 gives 1 hour, (3725 - 3600) / 60 = 1
    // minute and 3725 % 60 = 5 seconds, so 01:01:05.
    int minsInt = (diff - (hoursInt * 3600)) / 60;
    int secondsInt = diff % 60;

    if (hoursInt < 10) {
      hours = "0" + String.valueOf(hoursInt);
    } else {
      hours = String.valueOf(hoursInt);
    }

    if (minsInt < 10) {
      mins = "0" + String.valueOf(minsInt);
    } else {
      mins = String.valueOf(minsInt);
    }

    if (secondsInt < 10) {
      secs = "0" + String.valueOf(secondsInt);
    } else {
      secs = String.valueOf(secondsInt);
    }

    return hours + ":" + mins + ":" + secs;
  }
}
