/*
 * Adds the two egg crate items to the vanilla natural blocks creative tab, next to the hay block,
 * when the mod bus fires the tab-contents event.
 */
package net.pridatix.vbincubationcompat.register;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeTab {
    // Add the items to existing tab
    public static void addItems(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab; every other tab is left untouched.
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
                event.insertAfter(
                        Items.HAY_BLOCK.getDefaultInstance(),
                        CompatBlocks.BROWN_EGG_CRATE.get().asItem().getDefaultInstance(),
                        CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
                );
                // Both inserts anchor on hay, so this one lands between hay and the brown crate,
                // giving the order hay, blue, brown.
                event.insertAfter(
                        Items.HAY_BLOCK.getDefaultInstance(),
                        CompatBlocks.BLUE_EGG_CRATE.get().asItem().getDefaultInstance(),
                        CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
                );
        }
    }
}
