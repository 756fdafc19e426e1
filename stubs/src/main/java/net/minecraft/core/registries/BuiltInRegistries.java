// Stand-in for Minecraft's BuiltInRegistries: the block and item registries, air by default.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(ResourceLocation.parse("minecraft:air"), new Block(Block.Properties.of()));
    public static final Registry<Item> ITEM = new Registry<>(ResourceLocation.parse("minecraft:air"), new Item(new Item.Properties()));
}
