// Stand-in for Minecraft's Items: the vanilla items this mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item EGG = register("egg");
    public static final Item HAY_BLOCK = register("hay_block");

    private static Item register(String path) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), new Item(new Item.Properties()));
    }
}
