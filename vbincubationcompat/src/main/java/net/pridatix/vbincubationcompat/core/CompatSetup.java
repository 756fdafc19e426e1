/*
 * During common setup, registers the blue and brown eggs with the twig and hay empty nests, so
 * each egg is paired with its own filled nest block. The work is queued with enqueueWork rather
 * than run directly. It relies on the blocks and items already being registered, because the nest
 * blocks are resolved with get() when the work runs.
 */
package net.pridatix.vbincubationcompat.core;

import com.blackgear.vanillabackport.common.registries.items.ModItems;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

public class CompatSetup {
    public static void onCommonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            EmptyNestBlock twig = (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get();
            EmptyNestBlock hay  = (EmptyNestBlock) IncubationBlocks.HAY_NEST.get();

            // The egg is passed as a supplier and is looked up only when the nest block asks for
            // it. The filled nest block is resolved now.
            twig.addNest(() -> ModItems.BLUE_EGG.get(),  CompatBlocks.TWIG_BLUE_NEST.get());
            hay.addNest(() -> ModItems.BLUE_EGG.get(),   CompatBlocks.HAY_BLUE_NEST.get());
            twig.addNest(() -> ModItems.BROWN_EGG.get(), CompatBlocks.TWIG_BROWN_NEST.get());
            hay.addNest(() -> ModItems.BROWN_EGG.get(),  CompatBlocks.HAY_BROWN_NEST.get());
        });
    }
}
