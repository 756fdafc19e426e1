// Stand-in for Vanilla Backport's ModItems: the blue and brown eggs, registered as minecraft:blue_egg and minecraft:brown_egg.
package com.blackgear.vanillabackport.common.registries.items;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("minecraft");
    public static final DeferredHolder<Item, Item> BLUE_EGG = ITEMS.register("blue_egg", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> BROWN_EGG = ITEMS.register("brown_egg", () -> new Item(new Item.Properties()));
}
