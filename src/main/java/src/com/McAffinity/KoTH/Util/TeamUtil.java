/*
 * Keeps the KoTH plugin given at construction; every player-team method here has an empty body,
 * and getTeam and getTeamColor return null, so callers must be ready for null.
 */
package src.com.McAffinity.KoTH.Util;

import org.bukkit.Color;
import unnamed.KoTH;
import org.bukkit.entity.Player;

public class TeamUtil {

  private KoTH plugin;

  public TeamUtil(KoTH plugin) {
    this.plugin = plugin;
  }

  public void joinTeam(String teamNumber, Player player) {}

  public void autoAssign(Player player) {}

  public void clearingFromTeamsExcept(String teamToIgnore, Player player) {}

  public void addingPlayerToTeam(String teamNumber, Player player) {}

  public void leaveTeam(String teamNumber, Player player) {}

  public void addToSpectators(Player player) {}

  /**
   * The boxed Integer return must be null-checked before unboxing, since this returns null.
   */
  public Integer getTeam(Player player) {
    return null;
  }

  public void resetTeams() {
  }

  public Color getTeamColor(int assignedTeam) {
    return null;
  }
}
