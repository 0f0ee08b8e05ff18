/*
 * Keeps the KoTH plugin given at construction; the vote methods have empty bodies and voteWinner
 * returns null, so unboxing it needs a null check.
 */
package src.com.McAffinity.KoTH.Util;

import unnamed.KoTH;
import org.bukkit.entity.Player;

public class VoteUtil {

  private KoTH plugin;

  public VoteUtil(KoTH plugin) {
    this.plugin = plugin;
  }

  public void voteAdd(Player player, String teamNumber) {}

  public void voteRemove(Player player) {}

  public void voteClear() {}

  public Integer voteWinner() {
    return null;
  }
}
