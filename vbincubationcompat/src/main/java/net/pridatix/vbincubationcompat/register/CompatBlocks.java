/*
 * Registers the blue and brown egg nests of Incubation's twig and hay nests, and the blue and
 * brown egg crates. Each nest holds one of Vanilla Backport's eggs and is tied to its empty nest.
 */
package net.pridatix.vbincubationcompat.register;

import com.blackgear.vanillabackport.common.registries.items.ModItems;
import com.teamabnormals.incubation.common.block.BirdNestBlock;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the deferred register and one holder for each of the mod's six blocks, with the four nests
 * first and then the two crates.
 */
public class CompatBlocks {
    /**
     * Entries go in under the vbincubationcompat namespace, so "twig_blue_nest" becomes
     * vbincubationcompat:twig_blue_nest. Nothing is created until BLOCKS is registered on a bus
     * and that bus posts the block RegisterEvent.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("vbincubationcompat");

    /**
     * Each nest supplier runs only at registration, so the IncubationBlocks nest get() inside it
     * needs Incubation's empty nests registered by then. The egg is passed as ModItems' holder and
     * is not resolved here. BirdNestBlockMixin passes on the addNest call in BirdNestBlock's
     * constructor, so building a nest links its egg to the twig or hay nest it is given.
     */
    public static final DeferredHolder<Block, Block> TWIG_BLUE_NEST  = BLOCKS.register("twig_blue_nest", () -> new BirdNestBlock(ModItems.BLUE_EGG, (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get(), Block.Properties.of()));
    public static final DeferredHolder<Block, Block> HAY_BLUE_NEST   = BLOCKS.register("hay_blue_nest", () -> new BirdNestBlock(ModItems.BLUE_EGG, (EmptyNestBlock) IncubationBlocks.HAY_NEST.get(), Block.Properties.of()));
    public static final DeferredHolder<Block, Block> TWIG_BROWN_NEST = BLOCKS.register("twig_brown_nest", () -> new BirdNestBlock(ModItems.BROWN_EGG, (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get(), Block.Properties.of()));
    public static final DeferredHolder<Block, Block> HAY_BROWN_NEST  = BLOCKS.register("hay_brown_nest", () -> new BirdNestBlock(ModItems.BROWN_EGG, (EmptyNestBlock) IncubationBlocks.HAY_NEST.get(), Block.Properties.of()));

    /**
     * The crates are plain blocks with default properties and no link to any nest or egg.
     */
    public static final DeferredHolder<Block, Block> BLUE_EGG_CRATE  = BLOCKS.register("blue_egg_crate", () -> new Block(Block.Properties.of()));
    public static final DeferredHolder<Block, Block> BROWN_EGG_CRATE = BLOCKS.register("brown_egg_crate", () -> new Block(Block.Properties.of()));
}
