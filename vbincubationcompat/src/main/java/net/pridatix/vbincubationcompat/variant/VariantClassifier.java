/*
 * Sorts a chicken variant into warm, cold or temperate by reading the biome tags named in its
 * spawn conditions.
 */
package net.pridatix.vbincubationcompat.variant;

import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.PriorityProvider;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.SpawnCondition;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.SpawnContext;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.check.BiomeCheck;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.check.raw.RawBiomeCheck;
import com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken.ChickenVariant;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class VariantClassifier {


    private static final ResourceLocation WARM = ResourceLocation.fromNamespaceAndPath("minecraft", "spawns_warm_variant_farm_animals");
    private static final ResourceLocation COLD = ResourceLocation.fromNamespaceAndPath("minecraft", "spawns_cold_variant_farm_animals");

    public enum Type {
        WARM,
        COLD,
        TEMPERATE
    }


    public static Type classify(ChickenVariant chickenVariant){
        // Selectors are checked in order, and the first one naming the warm or cold tag decides
        // the result. For example, with selectors [no condition, tag
        // spawns_cold_variant_farm_animals], the first is skipped and COLD is returned. An empty
        // selector list, or one with no matching tag, gives TEMPERATE.
        for (PriorityProvider.Selector<SpawnContext, SpawnCondition> selector :  chickenVariant.spawnConditions().selectors()) {
            Optional<SpawnCondition> condOpt = selector.condition();
            if (condOpt.isEmpty()) continue;

            ResourceLocation tag = getTag(condOpt.get());
            if (tag == null) continue;

            if (tag.equals(WARM)) return Type.WARM;
            if (tag.equals(COLD)) return Type.COLD;

        }
        return Type.TEMPERATE;
    }

    /**
     * Returns the id of the biome tag a condition requires, or null if it has none. Null makes
     * classify skip that selector.
     */
    private static ResourceLocation getTag(final SpawnCondition condition){
        if (condition instanceof RawBiomeCheck raw) {
            return raw.requiredBiomes().location();
        }

        if (condition instanceof BiomeCheck bc) {
            final HolderSet<Biome> set = bc.requiredBiomes();

            // Only a named holder set has a tag key. A direct list of biomes gives null even if it
            // holds warm or cold biomes.
            if (set instanceof HolderSet.Named<Biome> named) {
                return named.key().location();
            } else {
                return null;
            }

        }
        // Condition types other than the two biome checks never mark a variant as warm or cold.
        return null;

    }



}
