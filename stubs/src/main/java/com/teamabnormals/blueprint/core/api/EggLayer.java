// Stand-in for Blueprint's EggLayer: an animal that lays an egg item.
package com.teamabnormals.blueprint.core.api;

import net.minecraft.world.item.Item;

public interface EggLayer {
    Item getEggItem();
}
