/*
 * Swaps the egg item that Incubation's LayEggInNestGoal reads from its EggLayer, so that warm
 * chickens use brown eggs and cold chickens use blue eggs. This follows the same rules as
 * ChickenEggMixin.
 */
package net.pridatix.vbincubationcompat.mixin;

import com.blackgear.vanillabackport.common.api.modules.mob_variant.VariantDataHolder;
import com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken.ChickenVariant;
import com.teamabnormals.blueprint.core.api.EggLayer;
import com.teamabnormals.incubation.common.entity.ai.goal.LayEggInNestGoal;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;
import net.pridatix.vbincubationcompat.variant.VariantClassifier;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LayEggInNestGoal.class)
public class LayEggInNestGoalMixin {

    /**
     * This is the animal running the goal. Its variant, not the EggLayer, decides the replacement
     * egg.
     */
    @Shadow
    @Final
    private Animal bird;

    /**
     * Both tick and isValidTarget go through this method, so for a given chicken the two always
     * see the same egg item.
     */
    @Redirect(
            method = { "tick", "isValidTarget" },
            at = @At(value = "INVOKE",
                    target = "Lcom/teamabnormals/blueprint/core/api/EggLayer;getEggItem()Lnet/minecraft/world/item/Item;")
    )
    private Item replaceEgg(EggLayer eggLayer){
        // The original egg is always fetched first, because it is the fallback for every case that
        // is not warm or cold.
        Item egg = eggLayer.getEggItem();

        // Non-chicken egg layers, and chickens without variant data or a ChickenVariant, keep the
        // egg their EggLayer reports.
        if(!(bird instanceof Chicken chicken)) return egg;

        if (!(chicken instanceof VariantDataHolder<?> holder)) {
            return egg;
        }

        final Object variant = holder.getVariantData().orElse(null);
        if (!(variant instanceof ChickenVariant chickenVariant)) {
            return egg;
        }

        return switch (VariantClassifier.classify(chickenVariant)) {
            case WARM -> BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:brown_egg"));
            case COLD -> BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:blue_egg"));
            case TEMPERATE -> egg;
        };
    }








}
