/*
 * Overrides which egg Incubation's nest-laying goal sees for chickens, both when checking a nest
 * and when laying. Instead of classifying by spawn biome, it matches the variant's registry id
 * against the warm and cold chicken variants; any step that fails returns the item the bird itself
 * reports.
 */
package net.pridatix.vbincubationcompat.mixin;

import com.blackgear.vanillabackport.common.api.variant.VariantDataHolder;
import com.blackgear.vanillabackport.common.level.entities.animal.ChickenVariant;
import com.blackgear.vanillabackport.common.level.entities.animal.ChickenVariants;
import com.blackgear.vanillabackport.core.registries.ModBuiltinRegistries;
import com.teamabnormals.blueprint.core.api.EggLayer;
import com.teamabnormals.incubation.common.entity.ai.goal.LayEggInNestGoal;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LayEggInNestGoal.class)
public class LayEggInNestGoalMixin {

    /**
     * The goal's own bird field, read through the shadow; it can be an animal other than a
     * chicken.
     */
    @Shadow @Final private Animal bird;

    // Change what a chicken lays depending on what chicken it is
    @Redirect(
            method = {"tick", "isValidTarget"},
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/teamabnormals/blueprint/core/api/EggLayer;getEggItem()Lnet/minecraft/world/item/Item;"
            )
    )
    private Item vbincubationcompat$replaceEgg(EggLayer eggLayer) {
        // The original is fetched first so every early return can hand it back unchanged.
        Item original = eggLayer.getEggItem();

        if (!(bird instanceof Chicken chicken)) {
            return original;
        }

        if (!(chicken instanceof VariantDataHolder<?> holder)) {
            return original;
        }

        // orElse(null) turns missing variant data into null, which the instanceof test below
        // rejects.
        Object variantObj = holder.getVariantData().orElse(null);

        if (!(variantObj instanceof ChickenVariant variant)) {
            return original;
        }

        // A variant absent from the registry has no key, so null means the egg is left alone.
        ResourceLocation id = ModBuiltinRegistries.CHICKEN_VARIANTS.getKey(variant);

        if (id == null) {
            return original;
        }

        if (id.equals(ChickenVariants.WARM.location())) {
            return BuiltInRegistries.ITEM.get(
                    ResourceLocation.parse("minecraft:brown_egg")
            );
        }

        if (id.equals(ChickenVariants.COLD.location())) {
            return BuiltInRegistries.ITEM.get(
                    ResourceLocation.parse("minecraft:blue_egg")
            );
        }

        return original;
    }
}
