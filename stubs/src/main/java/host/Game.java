/*
 * Stand-in for the game and its mod loader, started as a client: registers the Incubation and
 * Vanilla Backport stand-ins' entries, constructs the @Mod classes of the mod ids in
 * neoforge.mods.toml, registers their @EventBusSubscriber classes, then runs the registry events,
 * common and client setup, the creative tab contents and the server start. main prints what the
 * mod put in the game. Run it with this jar as -javaagent so that the mixins are applied.
 */
package host;

import com.blackgear.vanillabackport.common.registries.items.ModItems;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Game {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final Map<String, ModContainer> CONTAINERS = new HashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        IncubationBlocks.BLOCKS.register(MOD_BUS);
        ModItems.ITEMS.register(MOD_BUS);
        MixinAgent.tomlValues("modId").forEach(modId -> CONTAINERS.put(modId, new ModContainer()));
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class)) {
                Class<?> type = info.loadClass();
                Mod mod = type.getAnnotation(Mod.class);
                if (!CONTAINERS.containsKey(mod.value()) || !List.of(mod.dist()).contains(Dist.CLIENT)) continue;
                Constructor<?> constructor = type.getConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? MOD_BUS : parameter == ModContainer.class ? CONTAINERS.get(mod.value()) : Dist.CLIENT).toArray());
            }
            for (ClassInfo info : scan.getClassesWithAnnotation(EventBusSubscriber.class)) {
                Class<?> type = Class.forName(info.getName());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (!CONTAINERS.containsKey(subscriber.modid()) || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) listen(method, method.getParameterTypes()[0].asSubclass(Event.class));
                }
            }
        }
        // Only the block and item registries get a RegisterEvent here, unlike NeoForge, which
        // fires one for every registry.
        MOD_BUS.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        MOD_BUS.post(new RegisterEvent(BuiltInRegistries.ITEM));
        MOD_BUS.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        MOD_BUS.post(new FMLClientSetupEvent());
        // Each tab here starts with a single vanilla item before the mod adds to it, unlike the
        // game, whose tabs start with all their vanilla items.
        TABS.put(CreativeModeTabs.NATURAL_BLOCKS, List.of(Items.HAY_BLOCK.getDefaultInstance()));
        TABS.put(CreativeModeTabs.INGREDIENTS, List.of(Items.EGG.getDefaultInstance()));
        TABS.replaceAll((tab, entries) -> MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, entries)).getEntries());
        NeoForge.EVENT_BUS.post(new ServerStartedEvent());
    }

    private static <T extends Event> void listen(Method method, Class<T> event) {
        method.setAccessible(true);
        (IModBusEvent.class.isAssignableFrom(event) ? MOD_BUS : NeoForge.EVENT_BUS).addListener(event, posted -> {
            try {
                method.invoke(null, posted);
            } catch (ReflectiveOperationException failure) {
                throw new IllegalStateException(failure);
            }
        });
    }

    public static void main(String[] arguments) throws Exception {
        start();
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM)) {
            System.out.println((registry == BuiltInRegistries.BLOCK ? "blocks: " : "items: ")
                    + registry.keySet().stream().filter(id -> id.namespace().equals("vbincubationcompat")).toList());
        }
        System.out.println("natural blocks tab: " + TABS.get(CreativeModeTabs.NATURAL_BLOCKS).stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.item())).toList());
        for (EmptyNestBlock nest : List.of((EmptyNestBlock) IncubationBlocks.TWIG_NEST.get(), (EmptyNestBlock) IncubationBlocks.HAY_NEST.get())) {
            for (Item egg : List.of(ModItems.BLUE_EGG.get(), ModItems.BROWN_EGG.get())) {
                System.out.println(BuiltInRegistries.BLOCK.getKey(nest) + " + " + BuiltInRegistries.ITEM.getKey(egg) + " -> " + BuiltInRegistries.BLOCK.getKey(nest.getNest(egg)));
            }
        }
    }
}
