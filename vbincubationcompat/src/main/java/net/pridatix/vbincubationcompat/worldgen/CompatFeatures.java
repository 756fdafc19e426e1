/*
 * Declares resource keys for the blue and brown nest configured features in the vbincubationcompat
 * namespace. Worldgen code looks the features up in the configured-feature registry by these ids.
 */
package net.pridatix.vbincubationcompat.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class CompatFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUE_NEST  = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("vbincubationcompat", "blue_nest"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> BROWN_NEST = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("vbincubationcompat", "brown_nest"));
}
