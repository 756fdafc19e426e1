/*
 * Adds both egg crate items to the Natural Blocks creative tab, placed right after the hay block.
 */
package net.pridatix.vbincubationcompat;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

public class CreativeTab {
    /**
     * Carries no annotation, so it must be added as a listener, and every other tab is left
     * untouched.
     */
    public static void addItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.insertAfter(Items.HAY_BLOCK.getDefaultInstance(),
                    CompatBlocks.BROWN_EGG_CRATE.get().asItem().getDefaultInstance(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
            // This crate also goes in right after the hay block, so it lands ahead of the brown
            // crate, and the tab order becomes hay block, blue egg crate, brown egg crate.
            event.insertAfter(Items.HAY_BLOCK.getDefaultInstance(),
                    CompatBlocks.BLUE_EGG_CRATE.get().asItem().getDefaultInstance(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
        }
    }
}
