/*
 * Changes the egg item a chicken reports, based on its variant: warm variants give brown eggs,
 * cold variants give blue eggs, and everything else keeps the item the original method returns. A
 * chicken that does not hold variant data, or whose variant is missing or not a ChickenVariant,
 * also uses the original item.
 */
package net.pridatix.vbincubationcompat.mixin;

import com.blackgear.vanillabackport.common.api.modules.mob_variant.VariantDataHolder;
import com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken.ChickenVariant;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;
import net.pridatix.vbincubationcompat.variant.VariantClassifier;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Chicken.class)
public abstract class ChickenEggMixin {

    @WrapMethod(method = "getEggItem")
    private Item modifygetEggItem(final Operation<Item> original){

        // The double cast lets the mixin class refer to itself as the Chicken it is applied to.
        final var self = (Chicken) (Object) this;

        if (!(self instanceof VariantDataHolder<?> holder)) {
            return original.call();
        }

        final Object variant = holder.getVariantData().orElse(null);
        if (!(variant instanceof ChickenVariant chickenVariant)) {
            return original.call();
        }


        // The original method is called only for TEMPERATE, so warm and cold chickens never run
        // it. The replacement item is looked up in the item registry by its id on each call.
        return switch (VariantClassifier.classify(chickenVariant)) {
            case WARM -> BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:brown_egg"));
            case COLD -> BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:blue_egg"));
            case TEMPERATE -> original.call();
        };

    }


}
