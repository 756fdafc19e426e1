// Stand-in for Vanilla Backport's SpawnCondition.
package com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn;

public interface SpawnCondition {
}
