// Stand-in for Minecraft's HolderSet: a set of entries named by a tag, or a direct list of them.
package net.minecraft.core;

import java.util.List;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    record Named<T>(TagKey<T> key) implements HolderSet<T> {
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }
}
