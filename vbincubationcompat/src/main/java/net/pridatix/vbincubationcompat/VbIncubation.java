package net.pridatix.vbincubationcompat;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.pridatix.vbincubationcompat.core.CompatSetup;
import net.pridatix.vbincubationcompat.register.CompatBlocks;
import net.pridatix.vbincubationcompat.register.CompatItems;
import net.pridatix.vbincubationcompat.register.CreativeTab;

@Mod(VbIncubation.MODID)
public class VbIncubation {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "vbincubationcompat";
    /**
     * The deferred registers are attached here, while the mod is being constructed and before the
     * registry events fire. The listener adds entries only to an existing vanilla tab.
     */
    public VbIncubation(IEventBus modEventBus) {
        // Register the Deferred Register to the mod event bus so blocks get registered
        CompatBlocks.BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        CompatItems.ITEMS.register(modEventBus);
        // Register the item to a creative tab
        modEventBus.addListener(CreativeTab::addItems);
        modEventBus.addListener(CompatSetup::onCommonSetup);
    }
}
