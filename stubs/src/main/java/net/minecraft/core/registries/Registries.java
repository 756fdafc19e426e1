// Stand-in for Minecraft's Registries: the key of the configured-feature registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class Registries {
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> CONFIGURED_FEATURE =
            new ResourceKey<>(ResourceLocation.parse("minecraft:root"), ResourceLocation.parse("minecraft:worldgen/configured_feature"));
}
