/*
 * Each tick after an entity updates, changes the egg item of a chicken that also implements
 * EggLayer to match its biome: blue egg where the biome id contains "cold", brown egg where it
 * contains "warm", and no change otherwise.
 */
package net.pridatix.vbincubationcompat;

import com.teamabnormals.blueprint.core.api.EggLayer;

import java.lang.reflect.Field;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "vbincubationcompat")
public class ChickenEggOverride {

    private static final ResourceLocation BLUE_EGG_ID =
            ResourceLocation.parse("minecraft:blue_egg");

    private static final ResourceLocation BROWN_EGG_ID =
            ResourceLocation.parse("minecraft:brown_egg");

    @SubscribeEvent
    public static void tick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof Chicken chicken)) return;
        if (!(chicken instanceof EggLayer layer)) return;

        try {
            Item egg = null;

            // The biome id becomes a string, or an empty string when the biome has no key, which
            // matches neither branch.
            String biome = chicken.level().getBiome(chicken.blockPosition())
                    .unwrapKey().map(k -> k.location().toString()).orElse("");

            // "cold" is tested first, so "minecraft:cold_ocean" gives the blue egg, while
            // "minecraft:lukewarm_ocean" contains "warm" and gets the brown egg.
            if (biome.contains("cold")) egg = BuiltInRegistries.ITEM.get(BLUE_EGG_ID);
            else if (biome.contains("warm")) egg = BuiltInRegistries.ITEM.get(BROWN_EGG_ID);

            if (egg != null) {
                // Overwrite the egg item through the private field
                Field field = layer.getClass().getDeclaredField("eggItem");
                field.setAccessible(true);
                field.set(layer, egg);
            }
        } catch (Exception ignored) {}
    }
}
