// Stand-in for Minecraft's Registry: entries by id, and the default entry for an unknown id.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final T defaultEntry;

    public Registry(ResourceLocation defaultId, T defaultEntry) {
        this.defaultEntry = register(defaultId, defaultEntry);
    }

    public <V extends T> V register(ResourceLocation id, V entry) {
        entries.put(id, entry);
        return entry;
    }

    public T get(ResourceLocation id) {
        return entries.getOrDefault(id, defaultEntry);
    }

    /**
     * An unregistered entry gives null here, unlike Minecraft's defaulted registries, which give
     * the default id.
     */
    public ResourceLocation getKey(T entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }
}
