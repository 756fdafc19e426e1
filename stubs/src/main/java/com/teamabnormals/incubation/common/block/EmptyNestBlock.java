// Stand-in for Incubation's EmptyNestBlock: links each filled nest to the egg it holds.
package com.teamabnormals.incubation.common.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class EmptyNestBlock extends Block {
    private final Map<Block, Supplier<?>> nests = new LinkedHashMap<>();

    public EmptyNestBlock(Properties properties) {
        super(properties);
    }

    public void addNest(Supplier<?> egg, Block nest) {
        nests.put(nest, egg);
    }

    public Block getNest(Item egg) {
        for (Map.Entry<Block, Supplier<?>> link : nests.entrySet()) {
            if (link.getValue().get() == egg) return link.getKey();
        }
        return null;
    }
}
