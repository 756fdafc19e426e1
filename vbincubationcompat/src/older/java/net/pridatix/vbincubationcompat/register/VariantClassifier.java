/*
 * Sorts a chicken variant into warm, cold or temperate by reading the biome tags in its spawn
 * conditions. classify walks the selectors in order, getTag pulls a tag name out of each condition
 * it understands, and the first tag equal to the vanilla warm or cold farm-animal spawn tag
 * decides; if none matches, the variant counts as temperate.
 */
package net.pridatix.vbincubationcompat.register;

import com.blackgear.vanillabackport.common.api.variant.spawn.PriorityProvider;
import com.blackgear.vanillabackport.common.api.variant.spawn.SpawnCondition;
import com.blackgear.vanillabackport.common.api.variant.spawn.SpawnContext;
import com.blackgear.vanillabackport.common.api.variant.spawn.check.BiomeCheck;
import com.blackgear.vanillabackport.common.api.variant.spawn.check.raw.RawBiomeCheck;
import com.blackgear.vanillabackport.common.level.entities.animal.ChickenVariant;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class VariantClassifier {
    public enum Type {
        WARM,
        COLD,
        TEMPERATE
    }

    private static final ResourceLocation WARM =
            ResourceLocation.fromNamespaceAndPath("minecraft", "spawns_warm_variant_farm_animals");

    private static final ResourceLocation COLD =
            ResourceLocation.fromNamespaceAndPath("minecraft", "spawns_cold_variant_farm_animals");

    /**
     * Example: a selector with no condition followed by one on the cold tag returns COLD; an empty
     * selector list returns TEMPERATE.
     */
    public static Type classify(ChickenVariant variant) {
        for (PriorityProvider.Selector<SpawnContext, SpawnCondition> selector :
                variant.spawnConditions().selectors()) {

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
     * Returns null for other condition kinds and for a BiomeCheck whose biome set is a direct list
     * rather than a named tag, so classify skips them.
     */
    private static ResourceLocation getTag(SpawnCondition condition) {
        if (condition instanceof RawBiomeCheck raw) {
            return raw.requiredBiomes().location();
        }

        if (condition instanceof BiomeCheck biome) {
            HolderSet<Biome> set = biome.requiredBiomes();
            if (set instanceof HolderSet.Named<Biome> named) {
                return named.key().location();
            }
        }

        return null;
    }
}
