// Stand-in for Incubation's BirdNestBlock: a nest holding eggs of one kind, tied to its empty nest.
package com.teamabnormals.incubation.common.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BirdNestBlock extends Block {
    public static final IntegerProperty EGGS = new IntegerProperty("eggs", 1, 6);
    private final Supplier<? extends Item> egg;
    private final EmptyNestBlock emptyNest;

    public BirdNestBlock(Supplier<? extends Item> egg, EmptyNestBlock emptyNest, Properties properties) {
        super(properties);
        this.egg = egg;
        this.emptyNest = emptyNest;
        registerDefaultState(defaultBlockState().setValue(EGGS, 1));
        emptyNest.addNest(egg, this);
    }

    public Item getEgg() {
        return egg.get();
    }

    public static BlockState removeEgg(Entity entity, BlockState state, LevelAccessor level, BlockPos pos) {
        int eggs = state.getValue(EGGS);
        BlockState left = eggs > 1 ? state.setValue(EGGS, eggs - 1) : ((BirdNestBlock) state.getBlock()).emptyNest.defaultBlockState();
        level.setBlock(pos, left, 3);
        return left;
    }
}
