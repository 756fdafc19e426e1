// Stand-in for Vanilla Backport's SpawnContext.
package com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn;

public interface SpawnContext {
}
