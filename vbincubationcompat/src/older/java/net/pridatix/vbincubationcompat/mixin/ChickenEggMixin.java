/*
 * Gives vanilla chickens Blueprint's EggLayer interface, so egg-laying code can ask a chicken
 * which egg it drops. The answer comes from the chicken's variant data: VariantClassifier sorts
 * the variant by its spawn biome tag into warm, cold or temperate, and warm gives brown eggs, cold
 * blue eggs, and everything else the plain egg.
 */
package net.pridatix.vbincubationcompat.mixin;

import com.blackgear.vanillabackport.common.api.variant.VariantDataHolder;
import com.blackgear.vanillabackport.common.level.entities.animal.ChickenVariant;
import com.teamabnormals.blueprint.core.api.EggLayer;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.pridatix.vbincubationcompat.register.VariantClassifier;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Chicken.class)
public abstract class ChickenEggMixin implements EggLayer {

    @Override
    public Item getEggItem() {
        // The double cast is needed because the mixin class itself is unrelated to Chicken at
        // compile time.
        Chicken self = (Chicken) (Object) this;

        if (self instanceof VariantDataHolder<?> holder) {
            Optional<?> optional = holder.getVariantData();

            if (optional.isPresent()) {
                if (optional.get() instanceof ChickenVariant variant) {
                    return switch (VariantClassifier.classify(variant)) {
                        case WARM -> BuiltInRegistries.ITEM.get(
                                ResourceLocation.parse("minecraft:brown_egg")
                        );
                        case COLD -> BuiltInRegistries.ITEM.get(
                                ResourceLocation.parse("minecraft:blue_egg")
                        );
                        default -> Items.EGG;
                    };
                }
            }
        }

        return Items.EGG;
    }
}
