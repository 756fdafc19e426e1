// Stand-in for Incubation's LayEggInNestGoal: a bird lays its egg in the nest it stands on.
package com.teamabnormals.incubation.common.entity.ai.goal;

import com.teamabnormals.blueprint.core.api.EggLayer;
import com.teamabnormals.incubation.common.block.BirdNestBlock;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LayEggInNestGoal {
    private final Animal bird;

    public LayEggInNestGoal(Animal bird) {
        this.bird = bird;
    }

    public void tick() {
        BlockPos pos = bird.blockPosition();
        if (!isValidTarget(bird.level(), pos)) return;
        Item egg = ((EggLayer) bird).getEggItem();
        BlockState state = bird.level().getBlockState(pos);
        bird.level().setBlock(pos, state.getBlock() instanceof EmptyNestBlock empty ? empty.getNest(egg).defaultBlockState()
                : state.setValue(BirdNestBlock.EGGS, state.getValue(BirdNestBlock.EGGS) + 1), 3);
    }

    protected boolean isValidTarget(Level level, BlockPos pos) {
        Item egg = ((EggLayer) bird).getEggItem();
        BlockState state = level.getBlockState(pos);
        if (state == null) return false;
        if (state.getBlock() instanceof EmptyNestBlock empty) return empty.getNest(egg) != null;
        return state.getBlock() instanceof BirdNestBlock nest && nest.getEgg() == egg && state.getValue(BirdNestBlock.EGGS) < BirdNestBlock.EGGS.max();
    }
}
