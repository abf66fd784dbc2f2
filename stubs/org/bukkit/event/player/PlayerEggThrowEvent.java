// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;

public class PlayerEggThrowEvent {
    Bukkit.Player player;
    Bukkit.Egg egg;
    /**
     * Always starts true; in Bukkit the server passes whether the egg hatches.
     */
    public boolean hatching = true;
    public EntityType hatchingType = EntityType.CHICKEN;

    public PlayerEggThrowEvent(Bukkit.Player player, Bukkit.Egg egg) {
        this.player = player;
        this.egg = egg;
    }

    public Bukkit.Player getPlayer() { return player; }

    public Bukkit.Egg getEgg() { return egg; }

    public void setHatching(boolean hatching) { this.hatching = hatching; }

    public void setHatchingType(EntityType hatchingType) { this.hatchingType = hatchingType; }
}
