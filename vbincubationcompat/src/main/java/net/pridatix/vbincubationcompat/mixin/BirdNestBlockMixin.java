/*
 * Hooks Incubation's BirdNestBlock so that taking the egg out of one of the four blue or brown
 * compat nests turns it back into the matching empty twig or hay nest. Nests from other mods, and
 * nests holding more than one egg, go on to the original removeEgg logic.
 */
package net.pridatix.vbincubationcompat.mixin;

import com.teamabnormals.incubation.common.block.BirdNestBlock;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.pridatix.vbincubationcompat.register.CompatBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BirdNestBlock.class)
public class BirdNestBlockMixin {


    /**
     * Each addNest call made in the BirdNestBlock constructor reaches the same nest block with the
     * same egg supplier and block.
     */
    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lcom/teamabnormals/incubation/common/block/EmptyNestBlock;addNest(Ljava/util/function/Supplier;Lnet/minecraft/world/level/block/Block;)V"))
    private void addCompatNest(EmptyNestBlock nestBlock, Supplier<?> egg, Block nest){
        nestBlock.addNest(egg, nest);
    }

    /**
     * Runs before the body of removeEgg. Setting a return value cancels the original method, so
     * the original logic runs only when no return value is set.
     */
    @Inject(method = "removeEgg", at = @At("HEAD"), cancellable = true)
    private static void removeCompatEgg(Entity entity, BlockState state, LevelAccessor level, BlockPos pos, CallbackInfoReturnable<BlockState> cir){
        // Don't handle multi-egg scenarios
        if (state.getValue(BirdNestBlock.EGGS) > 1) return;

        Block nest = state.getBlock();
        BlockState emptyNest = null;

        // Determine which empty nest to use based on the current block
        if (nest == CompatBlocks.TWIG_BLUE_NEST.get() || nest == CompatBlocks.TWIG_BROWN_NEST.get()) {
            emptyNest = IncubationBlocks.TWIG_NEST.get().defaultBlockState();
        } else if (nest == CompatBlocks.HAY_BLUE_NEST.get() || nest == CompatBlocks.HAY_BROWN_NEST.get()) {
            emptyNest = IncubationBlocks.HAY_NEST.get().defaultBlockState();
        }

        // If we found a matching empty nest, replace the block
        if (emptyNest != null) {
            // UPDATE_ALL combines the neighbour-update and client-sync flags, so the change is seen by
            // nearby blocks and by players.
            level.setBlock(pos, emptyNest, Block.UPDATE_ALL);
            cir.setReturnValue(emptyNest);
        }
    }





}
