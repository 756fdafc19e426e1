/*
 * Starts the game once with Game.start() and then checks the mod's jobs through the same entry
 * points the game uses. These are the registered nests and crates, the creative tab order, the
 * egg-to-nest links made on common setup and on server start, the egg chosen by chicken variant
 * and by biome, nest emptying, the config screen factory, the variant classifier and the feature
 * keys. All tests share the one started game, so registries and the empty nests' links carry over
 * from test to test. Helpers at the end build variants, chickens and small levels with a block at
 * POS.
 */
package net.pridatix.vbincubationcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.PriorityProvider.Selector;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.SpawnCondition;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.SpawnContext;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.check.BiomeCheck;
import com.blackgear.vanillabackport.common.api.modules.mob_variant.spawn.check.raw.RawBiomeCheck;
import com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken.ChickenVariant;
import com.blackgear.vanillabackport.common.registries.items.ModItems;
import com.teamabnormals.blueprint.core.api.EggLayer;
import com.teamabnormals.incubation.common.block.BirdNestBlock;
import com.teamabnormals.incubation.common.block.EmptyNestBlock;
import com.teamabnormals.incubation.common.entity.ai.goal.LayEggInNestGoal;
import com.teamabnormals.incubation.core.registry.IncubationBlocks;

import host.Game;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.pridatix.vbincubationcompat.register.CompatBlocks;
import net.pridatix.vbincubationcompat.variant.VariantClassifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job of the mod, reached through the stand-in game's start (host.Game) with the mixins applied. */
class VbIncubationTest {
    /**
     * Tag ids for warm and cold spawning. As chickenEggFollowsVariant checks, a variant whose
     * selector names WARM lays brown eggs and one naming COLD lays blue eggs.
     */
    private static final String WARM = "minecraft:spawns_warm_variant_farm_animals";
    private static final String COLD = "minecraft:spawns_cold_variant_farm_animals";
    /**
     * The single position every helper places its nest or chicken at.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void startGame() throws Exception {
        // This runs once for the whole class, so every test sees the same registries and any nest
        // links left by earlier tests.
        Game.start();
    }

    @Test
    void modRegistersNestsAndCrates() {
        // All six blocks must be under the mod's namespace, and the block name is the assertion
        // message so a failure names the missing one.
        for (String block : List.of("twig_blue_nest", "hay_blue_nest", "twig_brown_nest", "hay_brown_nest", "blue_egg_crate", "brown_egg_crate")) {
            assertTrue(BuiltInRegistries.BLOCK.keySet().contains(id(block)), block);
        }
        // Only the crates are checked for items, and each crate block's asItem() must be the very
        // item registered under the same id.
        for (String crate : List.of("blue_egg_crate", "brown_egg_crate")) {
            assertTrue(BuiltInRegistries.ITEM.keySet().contains(id(crate)), crate);
            assertSame(BuiltInRegistries.BLOCK.get(id(crate)).asItem(), BuiltInRegistries.ITEM.get(id(crate)));
        }
    }

    @Test
    void cratesFollowHayBlockInNaturalBlocksTab() {
        // The exact order matters: the two crates sit right after the hay block, blue before
        // brown. The ingredients tab must keep only the plain egg, so nothing is added there.
        assertEquals(List.of(Items.HAY_BLOCK, CompatBlocks.BLUE_EGG_CRATE.get().asItem(), CompatBlocks.BROWN_EGG_CRATE.get().asItem()),
                Game.TABS.get(CreativeModeTabs.NATURAL_BLOCKS).stream().map(ItemStack::item).toList());
        assertEquals(List.of(Items.EGG.getDefaultInstance()), Game.TABS.get(CreativeModeTabs.INGREDIENTS));
    }

    /** Another mod's links on the compat nests are replaced by the handler under test, so each handler is seen on its own. */
    @Test
    void commonSetupLinksEggsToNests() {
        linkCompatNestsTo(Items.EGG);
        // post hands back the event, but its queued work runs only on runEnqueuedWork, so without
        // that call no link would change.
        Game.MOD_BUS.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        assertCompatNestLinks();
    }

    @Test
    void serverStartLinksEggsToNests() {
        linkCompatNestsTo(Items.EGG);
        // ServerStartedEvent goes on the game bus, not the mod bus, and there is no queued work to
        // run afterwards.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent());
        assertCompatNestLinks();
    }

    @Test
    void chickenEggFollowsVariant() {
        // chicken(tag) gives a variant with one raw tag selector. Warm gives the mod's brown egg
        // and cold the blue egg, while any other tag, or a null variant, gives the vanilla egg.
        assertSame(ModItems.BROWN_EGG.get(), chicken(WARM).getEggItem());
        assertSame(ModItems.BLUE_EGG.get(), chicken(COLD).getEggItem());
        assertSame(Items.EGG, chicken("minecraft:is_forest").getEggItem());
        assertSame(Items.EGG, new Chicken(null, POS, null).getEggItem());
    }

    @Test
    void chickensLayTheirVariantsEggInNests() {
        // This is an egg layer that is not a chicken, so the goal's chicken checks are skipped and
        // its own egg item is used as it is.
        class Duck extends Animal implements EggLayer {
            Duck() {
                super(new Level(Optional::empty), POS);
            }

            @Override
            public Item getEggItem() {
                return Items.EGG;
            }
        }
        // layEgg turns the empty nest into the nest linked to the egg that was laid. The forest
        // chicken's vanilla egg and the duck's egg are expected to leave the empty nest unchanged.
        assertSame(CompatBlocks.TWIG_BROWN_NEST.get(), layEgg(IncubationBlocks.TWIG_NEST.get(), chicken(WARM)));
        assertSame(CompatBlocks.HAY_BLUE_NEST.get(), layEgg(IncubationBlocks.HAY_NEST.get(), chicken(COLD)));
        assertSame(IncubationBlocks.TWIG_NEST.get(), layEgg(IncubationBlocks.TWIG_NEST.get(), chicken("minecraft:is_forest")));
        assertSame(IncubationBlocks.HAY_NEST.get(), layEgg(IncubationBlocks.HAY_NEST.get(), new Duck()));
    }

    @Test
    void takingTheLastEggEmptiesCompatNest() {
        // With one egg, the compat nest goes back to its empty twig or hay nest. With two eggs,
        // the original removeEgg runs and leaves the same block holding one egg.
        assertSame(IncubationBlocks.TWIG_NEST.get(), takeEgg(CompatBlocks.TWIG_BLUE_NEST.get().defaultBlockState()).getBlock());
        assertSame(IncubationBlocks.HAY_NEST.get(), takeEgg(CompatBlocks.HAY_BROWN_NEST.get().defaultBlockState()).getBlock());
        BlockState twoEggs = CompatBlocks.HAY_BLUE_NEST.get().defaultBlockState().setValue(BirdNestBlock.EGGS, 2);
        BlockState left = takeEgg(twoEggs);
        assertSame(CompatBlocks.HAY_BLUE_NEST.get(), left.getBlock());
        assertEquals(1, left.getValue(BirdNestBlock.EGGS));
    }

    @Test
    void biomeSetsChickenEgg() {
        // The chicken has no variant, so only the tick handler on the game bus picks the egg from
        // the biome. test:warm_and_cold is expected to give blue, and plains keeps the vanilla
        // egg.
        assertSame(ModItems.BLUE_EGG.get(), eggAfterTickIn("minecraft:cold_ocean"));
        assertSame(ModItems.BROWN_EGG.get(), eggAfterTickIn("minecraft:warm_ocean"));
        assertSame(ModItems.BLUE_EGG.get(), eggAfterTickIn("test:warm_and_cold"));
        assertSame(Items.EGG, eggAfterTickIn("minecraft:plains"));
    }

    @Test
    void configScreenIsNeoForgesConfigurationScreen() {
        ModContainer container = Game.CONTAINERS.get(VbIncubation.MODID);
        // The mod's container must carry an IConfigScreenFactory extension, which is then called
        // with a null parent screen.
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(container, null));
    }

    @Test
    void classifierTakesFirstSelectorNamingWarmOrColdTag() {
        // other is a condition that is not a biome check, direct is a biome check over a plain
        // list with no tag, and none has no condition at all.
        SpawnCondition other = new SpawnCondition() {
        };
        Selector<SpawnContext, SpawnCondition> direct = new Selector<>(Optional.of(new BiomeCheck(new HolderSet.Direct<>(List.of()))));
        Selector<SpawnContext, SpawnCondition> none = new Selector<>(Optional.empty());
        Selector<SpawnContext, SpawnCondition> named = new Selector<>(Optional.of(new BiomeCheck(new HolderSet.Named<>(new TagKey<>(ResourceLocation.parse(WARM))))));
        // Trace: none, other and direct are skipped, and raw(COLD) is the first selector naming
        // warm or cold, so COLD wins over the warm named tag after it. Next, a named warm tag
        // first gives WARM, while only a forest tag or no selectors at all gives TEMPERATE.
        assertEquals(VariantClassifier.Type.COLD, VariantClassifier.classify(variant(none, new Selector<>(Optional.of(other)), direct, raw(COLD), named)));
        assertEquals(VariantClassifier.Type.WARM, VariantClassifier.classify(variant(named, raw(COLD))));
        assertEquals(VariantClassifier.Type.TEMPERATE, VariantClassifier.classify(variant(none, direct, raw("minecraft:is_forest"))));
        assertEquals(VariantClassifier.Type.TEMPERATE, VariantClassifier.classify(variant()));
    }

    @Test
    void emptyNestLookupsPassThroughItsMixin() {
        // endsWith allows for any prefix before the handler name in the merged class. Finding the
        // method shows the mixin was applied to EmptyNestBlock.
        assertTrue(Arrays.stream(EmptyNestBlock.class.getDeclaredMethods()).anyMatch(method -> method.getName().endsWith("vbincubationcompat$EmptyNest")));
        EmptyNestBlock hay = (EmptyNestBlock) IncubationBlocks.HAY_NEST.get();
        // getNest maps an egg item to its filled nest. The vanilla egg has no entry on the hay
        // nest and gives null.
        assertSame(CompatBlocks.HAY_BROWN_NEST.get(), hay.getNest(ModItems.BROWN_EGG.get()));
        assertNull(hay.getNest(Items.EGG));
    }

    @Test
    void nestFeatureKeysNameTheConfiguredFeatures() {
        // Three CompatFeatures classes are checked in the same way, and the unqualified one
        // resolves to this test's own package.
        for (List<ResourceKey<?>> keys : List.<List<ResourceKey<?>>>of(
                List.of(net.pridatix.vbincubationcompat.worldgen.CompatFeatures.BLUE_NEST, net.pridatix.vbincubationcompat.worldgen.CompatFeatures.BROWN_NEST),
                List.of(CompatFeatures.BLUE_NEST, CompatFeatures.BROWN_NEST),
                List.of(net.pridatix.vbincubationcompat.level.CompatFeatures.BLUE_NEST, net.pridatix.vbincubationcompat.level.CompatFeatures.BROWN_NEST))) {
            // Each pair must name the mod's blue_nest and brown_nest, in that order, in the
            // configured feature registry.
            assertEquals(List.of(id("blue_nest"), id("brown_nest")), keys.stream().map(ResourceKey::location).toList());
            keys.forEach(key -> assertEquals(Registries.CONFIGURED_FEATURE.location(), key.registry()));
        }
    }

    /**
     * Builds an id in the mod's namespace, so id("blue_egg_crate") gives MODID:blue_egg_crate.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(VbIncubation.MODID, path);
    }

    private static Selector<SpawnContext, SpawnCondition> raw(String tag) {
        // Gives a selector whose condition is a raw biome check on the tag with the given id.
        return new Selector<>(Optional.of(new RawBiomeCheck(new TagKey<>(ResourceLocation.parse(tag)))));
    }

    @SafeVarargs
    private static ChickenVariant variant(Selector<SpawnContext, SpawnCondition>... selectors) {
        // The supplier returns the selectors in the order they were passed, and classify depends
        // on that order.
        return new ChickenVariant(() -> List.of(selectors));
    }

    private static Chicken chicken(String spawnTag) {
        // The level reports no biome, so this chicken's egg depends on its variant alone.
        return new Chicken(new Level(Optional::empty), POS, variant(raw(spawnTag)));
    }

    private static Block layEgg(Block emptyNest, Animal bird) {
        // Places the empty nest, runs one goal tick and reads back what stands at POS, so the goal
        // must finish its work within that single tick.
        bird.level().setBlock(POS, emptyNest.defaultBlockState(), Block.UPDATE_ALL);
        new LayEggInNestGoal(bird).tick();
        return bird.level().getBlockState(POS).getBlock();
    }

    private static BlockState takeEgg(BlockState nest) {
        // A fresh level for each call keeps the nests apart, and removeEgg is called with a null
        // entity. The result is read from the level, so both the mixin's path and the original
        // path must write the new state there.
        Level level = new Level(Optional::empty);
        level.setBlock(POS, nest, Block.UPDATE_ALL);
        BirdNestBlock.removeEgg(null, nest, level, POS);
        return level.getBlockState(POS);
    }

    private static Item eggAfterTickIn(String biome) {
        // The level reports the given biome key in the worldgen/biome registry, and the chicken
        // has no variant, so only the biome decides its egg.
        Chicken chicken = new Chicken(new Level(() -> Optional.of(new ResourceKey<>(ResourceLocation.parse("minecraft:worldgen/biome"), ResourceLocation.parse(biome)))), POS, null);
        // A single posted tick event must be enough for the handler to set the egg.
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(chicken));
        return chicken.getEggItem();
    }

    private static void linkCompatNestsTo(Item egg) {
        // Links every compat nest to the one given egg on its empty twig or hay nest, so the
        // handler under test has to put the blue and brown pairs back.
        for (Block nest : List.of(CompatBlocks.TWIG_BLUE_NEST.get(), CompatBlocks.TWIG_BROWN_NEST.get())) ((EmptyNestBlock) IncubationBlocks.TWIG_NEST.get()).addNest(() -> egg, nest);
        for (Block nest : List.of(CompatBlocks.HAY_BLUE_NEST.get(), CompatBlocks.HAY_BROWN_NEST.get())) ((EmptyNestBlock) IncubationBlocks.HAY_NEST.get()).addNest(() -> egg, nest);
    }

    private static void assertCompatNestLinks() {
        // These are the four pairs each link test expects: each empty nest maps the blue egg to
        // its blue nest and the brown egg to its brown nest.
        EmptyNestBlock twig = (EmptyNestBlock) IncubationBlocks.TWIG_NEST.get();
        EmptyNestBlock hay = (EmptyNestBlock) IncubationBlocks.HAY_NEST.get();
        assertSame(CompatBlocks.TWIG_BLUE_NEST.get(), twig.getNest(ModItems.BLUE_EGG.get()));
        assertSame(CompatBlocks.TWIG_BROWN_NEST.get(), twig.getNest(ModItems.BROWN_EGG.get()));
        assertSame(CompatBlocks.HAY_BLUE_NEST.get(), hay.getNest(ModItems.BLUE_EGG.get()));
        assertSame(CompatBlocks.HAY_BROWN_NEST.get(), hay.getNest(ModItems.BROWN_EGG.get()));
    }
}
