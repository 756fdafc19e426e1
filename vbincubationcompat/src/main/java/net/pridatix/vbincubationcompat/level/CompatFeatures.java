/*
 * Builds two fixed registry keys that name configured features in this mod's namespace, so
 * world-generation code can look up the blue and brown nest features by key.
 */
package net.pridatix.vbincubationcompat.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.pridatix.vbincubationcompat.VbIncubation;

public class CompatFeatures {
    /**
     * ResourceKey.create only forms the identifier; nothing is registered here.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUE_NEST = ResourceKey.create(
            Registries.CONFIGURED_FEATURE,
            ResourceLocation.fromNamespaceAndPath(VbIncubation.MODID, "blue_nest")
        );

    public static final ResourceKey<ConfiguredFeature<?, ?>> BROWN_NEST = ResourceKey.create(
            Registries.CONFIGURED_FEATURE,
            ResourceLocation.fromNamespaceAndPath(VbIncubation.MODID, "brown_nest")
    );
}
