/*
 * During common setup, teaches Incubation's empty twig and hay nests to accept the blue and brown
 * eggs, mapping each egg to the matching filled nest block from CompatBlocks.
 */
package net.pridatix.vbincubationcompat.core;

import com.blackgear.vanillabackport.common.registries.ModItems;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

public class CompatSetup {
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the nest edits to the main thread after parallel mod setup, so they
        // run one at a time rather than alongside other mods' setup.
        event.enqueueWork(() -> {
            EmptyNestBlock twigNest = (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get();
            EmptyNestBlock hayNest = (EmptyNestBlock) IncubationBlocks.HAY_NEST.get();
            twigNest.addNest(() -> ModItems.BLUE_EGG.get(), CompatBlocks.TWIG_BLUE_NEST.get());
            hayNest.addNest(() -> ModItems.BLUE_EGG.get(), CompatBlocks.HAY_BLUE_NEST.get());
            twigNest.addNest(() -> ModItems.BROWN_EGG.get(), CompatBlocks.TWIG_BROWN_NEST.get());
            hayNest.addNest(() -> ModItems.BROWN_EGG.get(), CompatBlocks.HAY_BROWN_NEST.get());
        });
    }
}
