// Stand-in for what Blueprint and Vanilla Backport add to the game's Chicken: their EggLayer and
// VariantDataHolder interfaces, served by the methods Chicken declares.
package host.mixin;

import com.blackgear.vanillabackport.common.api.modules.mob_variant.VariantDataHolder;
import com.blackgear.vanillabackport.common.level.entities.mob.animal.chicken.ChickenVariant;
import com.teamabnormals.blueprint.core.api.EggLayer;

import net.minecraft.world.entity.animal.Chicken;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Chicken.class)
public abstract class ChickenMixin implements EggLayer, VariantDataHolder<ChickenVariant> {
}
