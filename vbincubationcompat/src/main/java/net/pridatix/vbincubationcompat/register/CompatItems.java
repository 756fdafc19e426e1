/*
 * Declares the block items for the two egg crates through a deferred item register that the mod
 * constructor attaches to the event bus.
 */
package net.pridatix.vbincubationcompat.register;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pridatix.vbincubationcompat.VbIncubation;

public class CompatItems {
        public static final DeferredRegister.Items ITEMS =
                DeferredRegister.createItems(VbIncubation.MODID);

        /**
         * The supplier reads CompatBlocks.BROWN_EGG_CRATE only when the item registry fills, after
         * blocks are registered; calling get() on the block holder earlier would fail.
         */
        public static final DeferredHolder<Item, BlockItem> BROWN_EGG_CRATE =
                ITEMS.register("brown_egg_crate", () ->
                        new BlockItem(CompatBlocks.BROWN_EGG_CRATE.get(), new Item.Properties()));

    public static final DeferredHolder<Item, BlockItem> BLUE_EGG_CRATE =
            ITEMS.register("blue_egg_crate", () ->
                    new BlockItem(CompatBlocks.BLUE_EGG_CRATE.get(), new Item.Properties()));



}
