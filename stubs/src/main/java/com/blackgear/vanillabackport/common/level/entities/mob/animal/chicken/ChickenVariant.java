// Stand-in for Vanilla Backport's ChickenVariant: a variant and its spawn conditions.
package com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken;

import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.PriorityProvider;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.SpawnCondition;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.SpawnContext;

public record ChickenVariant(PriorityProvider<SpawnContext, SpawnCondition> spawnConditions) {
}
