// Stand-in for Minecraft's Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Animal extends Entity {
    protected Animal(Level level, BlockPos position) {
        super(level, position);
    }
}
