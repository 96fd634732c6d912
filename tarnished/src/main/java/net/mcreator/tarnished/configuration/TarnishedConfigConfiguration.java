/*
 * Builds the Forge config spec for one named section with two boolean switches and two numeric
 * values. All entries are defined once, in the static block. Other code reads them through the
 * public ConfigValue fields and registers SPEC.
 */
package net.mcreator.tarnished.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class TarnishedConfigConfiguration {

	/**
	 * BUILDER is declared above the static block, so Java initializes it before that block runs.
	 * If it were moved below the block, BUILDER would still be null when push is called.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;

	public static final ForgeConfigSpec.ConfigValue<Boolean> DISPLAYTUTSKILLTEXT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> BIGSKILLZONE;
	public static final ForgeConfigSpec.ConfigValue<Double> TARNISHGRABSPAWN;
	public static final ForgeConfigSpec.ConfigValue<Double> TARNISHGRABSPAWNCHANCE;

	static {
		// Every define between push and pop is nested under this section name. The pop call must
		// match this push.
		BUILDER.push("Tarnished Configurations");

		DISPLAYTUTSKILLTEXT = BUILDER.define("Display Skill Check Tutorial Text", true);
		BIGSKILLZONE = BUILDER.define("Bigger Skill Check Zone", false);
		TARNISHGRABSPAWN = BUILDER.comment("this is based off ticks, divide the number by 20 to get how many seconds it takes (default is 36000, which is 1800 seconds, or half an hour)")
				.define("Tarnished Grab Spawn Time", 36000.0);
		TARNISHGRABSPAWNCHANCE = BUILDER.comment("spawn chance per tick after the cooldown has reached 0")
				.define("Tarnished Grab Spawn Chance", 9000.0);
		
		BUILDER.pop();
		// SPEC is built last. A define added after this call would not be part of the spec.
		SPEC = BUILDER.build();
	}
}
