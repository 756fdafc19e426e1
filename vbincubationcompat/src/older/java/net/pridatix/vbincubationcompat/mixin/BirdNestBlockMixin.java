/*
 * Patches Incubation's filled nest block in two places: its constructor skips registering itself
 * with an empty nest when that nest is null, and taking the last egg from a nest swaps in the
 * empty twig or hay nest chosen from the block's description id. Nests with more eggs, or ids
 * naming neither material, fall through to the original behaviour.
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

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BirdNestBlock.class)
public class BirdNestBlockMixin {
    /**
     * Replaces the constructor's addNest call so a null empty-nest instance is skipped instead of
     * being dereferenced.
     */
    @Redirect(
            method = "<init>",
            at = @At(value = "INVOKE", target = "Lcom/teamabnormals/incubation/common/block/EmptyNestBlock;addNest(Ljava/util/function/Supplier;Lnet/minecraft/world/level/block/Block;)V"))
    private void vbincubationcompat$BirdNest(EmptyNestBlock instance, Supplier<?> egg, Block nest) {
        if (instance != null) {
            instance.addNest(egg, nest);
        }
    }

    @Inject(
            method = "removeEgg",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void vbincubationcompat$RemoveEgg(
            Entity entity,
            BlockState state,
            LevelAccessor level,
            BlockPos pos,
            CallbackInfoReturnable<BlockState> cir
    ) {
        // Only the last-egg case is handled here; with more eggs the original method runs.
        int eggs = state.getValue(BirdNestBlock.EGGS);
        if (eggs > 1) {
            return;
        }

        Block current = state.getBlock();

        // Default fallback
        BlockState fallback = null;

        // Matching is by substring, so an id containing both words picks twig, which is tested
        // first; a hay nest id yields HAY_NEST's default state.
        String id = current.getDescriptionId();

        if (id.contains("twig")) {
            fallback = IncubationBlocks.TWIG_NEST.get().defaultBlockState();
        } else if (id.contains("hay")) {
            fallback = IncubationBlocks.HAY_NEST.get().defaultBlockState();
        }

        // UPDATE_ALL updates neighbours and notifies clients. Setting a return value cancels the
        // original removal. If neither word matches, the original method runs.
        if (fallback != null) {
            level.setBlock(pos, fallback, Block.UPDATE_ALL);
            cir.setReturnValue(fallback);
        }
    }
}
