/*
 * Keeps the KoTH plugin given at construction; changeWool, updateWinner and startTimer have empty
 * bodies.
 */
package src.com.McAffinity.KoTH.Util;

import unnamed.KoTH;

public class WinUtil {

  private KoTH plugin;

  public WinUtil(KoTH plugin) {
    this.plugin = plugin;
  }

  public void changeWool(int team) {}

  public void updateWinner() {}

  public void startTimer() {}
}
