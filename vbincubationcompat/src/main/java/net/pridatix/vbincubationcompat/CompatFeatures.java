/*
 * Holds registry keys for two configured features, blue_nest and brown_nest, in the mod's
 * namespace; a key only names an entry, so a feature must be defined under each id for lookups
 * through these keys to resolve.
 */
package net.pridatix.vbincubationcompat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class CompatFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUE_NEST = ResourceKey.create(
            Registries.CONFIGURED_FEATURE,
            ResourceLocation.fromNamespaceAndPath("vbincubationcompat", "blue_nest")
    );

    public static final ResourceKey<ConfiguredFeature<?, ?>> BROWN_NEST = ResourceKey.create(
            Registries.CONFIGURED_FEATURE,
            ResourceLocation.fromNamespaceAndPath("vbincubationcompat", "brown_nest")
    );
}
