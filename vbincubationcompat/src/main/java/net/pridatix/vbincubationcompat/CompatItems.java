/*
 * Declares the mod's deferred item register and two block items, one for each egg crate; each
 * supplier reads its block from CompatBlocks only when the register builds the entry, so the
 * blocks must be registered before the items.
 */
package net.pridatix.vbincubationcompat;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

public class CompatItems {

    /**
     * Entries are created lazily when this register fires, and the holders below cannot be read
     * until then.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("vbincubationcompat");

    // Brown Egg Crate
    public static final DeferredHolder<Item, BlockItem> BROWN_EGG_CRATE =
            ITEMS.register("brown_egg_crate",
                    () -> new BlockItem(
                            CompatBlocks.BROWN_EGG_CRATE.get(),
                            new Item.Properties()
                    )
            );

    // Blue Egg Crate
    public static final DeferredHolder<Item, BlockItem> BLUE_EGG_CRATE =
            ITEMS.register("blue_egg_crate",
                    () -> new BlockItem(
                            CompatBlocks.BLUE_EGG_CRATE.get(),
                            new Item.Properties()
                    )
            );
}
