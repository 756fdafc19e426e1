// Stand-in for Vanilla Backport's PriorityProvider: an ordered list of selectors, each with an optional condition.
package com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn;

import java.util.List;
import java.util.Optional;

public interface PriorityProvider<C, T> {
    List<Selector<C, T>> selectors();

    record Selector<C, T>(Optional<T> condition) {
    }
}
