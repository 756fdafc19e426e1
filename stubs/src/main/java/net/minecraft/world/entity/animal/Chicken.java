// Stand-in for Minecraft's Chicken: its egg item and its variant data. The EggLayer and VariantDataHolder
// interfaces that other mods add to it in the game are added at class load by host.mixin.ChickenMixin.
package net.minecraft.world.entity.animal;

import com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken.ChickenVariant;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    private Item eggItem = Items.EGG;
    private final ChickenVariant variant;

    public Chicken(Level level, BlockPos position, ChickenVariant variant) {
        super(level, position);
        this.variant = variant;
    }

    public Item getEggItem() {
        return eggItem;
    }

    public Optional<ChickenVariant> getVariantData() {
        return Optional.ofNullable(variant);
    }
}
