// Stand-in for Vanilla Backport's VariantDataHolder: a mob that may carry variant data.
package com.blackgear.vanillabackport.common.api.modules.mob_variant;

import java.util.Optional;

public interface VariantDataHolder<T> {
    Optional<T> getVariantData();
}
