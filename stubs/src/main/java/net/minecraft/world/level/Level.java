// Stand-in for Minecraft's Level: block states by position, in one biome.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Holder<Biome> biome;

    public Level(Holder<Biome> biome) {
        this.biome = biome;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    /**
     * An unset position gives null in this stub, unlike Minecraft, which gives air.
     */
    public BlockState getBlockState(BlockPos pos) {
        return states.get(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        return true;
    }
}
