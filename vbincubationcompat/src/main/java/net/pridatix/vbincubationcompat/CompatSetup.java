/*
 * During common setup, gives the Incubation twig and hay empty nests two more eggs each, blue and
 * brown, taken from the vanilla backport's ModItems, and maps each one to its filled nest block
 * from CompatBlocks.
 */
package net.pridatix.vbincubationcompat;

import com.blackgear.vanillabackport.common.registries.items.ModItems;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

public class CompatSetup {

    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the body on the main thread after the parallel setup phase.
        event.enqueueWork(() -> {

            // The cast throws ClassCastException if the registered block is not an EmptyNestBlock.
            EmptyNestBlock twig =
                    (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get();

            EmptyNestBlock hay =
                    (EmptyNestBlock) IncubationBlocks.HAY_NEST.get();

            twig.addNest(() -> ModItems.BLUE_EGG.get(), CompatBlocks.TWIG_BLUE_NEST.get());
            hay.addNest(() -> ModItems.BLUE_EGG.get(), CompatBlocks.HAY_BLUE_NEST.get());

            twig.addNest(() -> ModItems.BROWN_EGG.get(), CompatBlocks.TWIG_BROWN_NEST.get());
            hay.addNest(() -> ModItems.BROWN_EGG.get(), CompatBlocks.HAY_BROWN_NEST.get());
        });
    }
}
