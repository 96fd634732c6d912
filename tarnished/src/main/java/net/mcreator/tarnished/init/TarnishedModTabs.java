/*
 * Adds the ten spawn eggs from TarnishedModItems to an existing vanilla creative tab while that
 * tab's contents are being built. The handler runs on the mod bus for every tab-building event,
 * but it changes only the one tab it checks for. It relies on the item registry already being
 * filled, so every egg's get() returns its item.
 */
package net.mcreator.tarnished.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TarnishedModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "tarnished");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab being built. This key check limits the additions to
		// the tab named by f_256731_ and leaves every other tab unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			// The eggs are added in this order, so they appear in the tab in the same sequence.
			tabData.m_246326_(TarnishedModItems.TARNISH_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_HANGING_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_WRAP_AROUND_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_FOLLOWER_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_SLEEP_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_PEEKING_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_RUNNING_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_UNDER_BED_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_DRAG_SPAWN_EGG.get());
			tabData.m_246326_(TarnishedModItems.TARNISH_RUN_FROM_HANG_SPAWN_EGG.get());
		}
	}
}
