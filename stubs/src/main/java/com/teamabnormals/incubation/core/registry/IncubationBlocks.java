// Stand-in for Incubation's IncubationBlocks: the empty twig and hay nests.
package com.teamabnormals.incubation.core.registry;

import com.teamabnormals.incubation.common.block.EmptyNestBlock;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IncubationBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("incubation");
    public static final DeferredHolder<Block, Block> TWIG_NEST = BLOCKS.register("twig_nest", () -> new EmptyNestBlock(Block.Properties.of()));
    public static final DeferredHolder<Block, Block> HAY_NEST = BLOCKS.register("hay_nest", () -> new EmptyNestBlock(Block.Properties.of()));
}
