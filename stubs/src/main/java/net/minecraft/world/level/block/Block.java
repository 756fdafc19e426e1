// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;

    private BlockState defaultState = new BlockState(this, Map.of());

    /**
     * The properties are ignored here, while Minecraft's Block takes its strength, sound and other
     * settings from them.
     */
    public Block(Properties properties) {
    }

    protected void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:air")));
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.namespace() + "." + id.path();
    }

    public static class Properties {
        public static Properties of() {
            return new Properties();
        }
    }
}
