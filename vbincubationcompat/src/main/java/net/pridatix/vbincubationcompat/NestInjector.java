/*
 * After the server starts, looks up the blue and brown egg items by id and adds each one to the
 * twig and hay empty nests, mapped to the matching filled nest block from CompatBlocks.
 */
package net.pridatix.vbincubationcompat;

import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

@EventBusSubscriber(modid = "vbincubationcompat")
public class NestInjector {

    @SubscribeEvent
    public static void inject(ServerStartedEvent event) {
        // Each item is looked up once and captured by the suppliers below, so every supplier
        // returns this same Item instance.
        Item blueEgg = BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:blue_egg"));
        Item brownEgg = BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:brown_egg"));

        // Both casts throw ClassCastException if the registered block is not an EmptyNestBlock.
        EmptyNestBlock twig = (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get();
        EmptyNestBlock hay = (EmptyNestBlock) IncubationBlocks.HAY_NEST.get();

        // Each nest type gets both colours: twig maps blue to TWIG_BLUE_NEST and brown to
        // TWIG_BROWN_NEST, and hay does the same with its own blocks.
        twig.addNest(() -> blueEgg, CompatBlocks.TWIG_BLUE_NEST.get());
        twig.addNest(() -> brownEgg, CompatBlocks.TWIG_BROWN_NEST.get());

        hay.addNest(() -> blueEgg, CompatBlocks.HAY_BLUE_NEST.get());
        hay.addNest(() -> brownEgg, CompatBlocks.HAY_BROWN_NEST.get());
    }
}
