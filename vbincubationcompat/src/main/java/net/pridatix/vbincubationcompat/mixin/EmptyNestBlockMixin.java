/*
 * Injects code at each return of EmptyNestBlock.getNest and inspects the block that call is about
 * to return for the given item.
 */
package net.pridatix.vbincubationcompat.mixin;

import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EmptyNestBlock.class)
public class EmptyNestBlockMixin {

    /**
     * cancellable = true must be set for setReturnValue to be allowed on this callback.
     */
    @Inject(method = "getNest", at = @At(value = "RETURN"), cancellable = true)
    private void vbincubationcompat$EmptyNest(Item item, CallbackInfoReturnable<Block> cir) {
        Block block = cir.getReturnValue();
        if (block != null) {
            // A block matches if it is the twig or hay empty nest itself, or if its description id
            // contains "twig" or "hay"; a null result or any other block keeps its original
            // return.
            if (block == IncubationBlocks.TWIG_NEST.get() || block == IncubationBlocks.HAY_NEST.get() ||
                    block.getDescriptionId().contains("twig") ||
                    block.getDescriptionId().contains("hay")) {
                cir.setReturnValue(block);
            }
        }
    }
}
