/*
 * Checks the skill-check key and the camera shake through PlayerVariables on the server and client
 * players. During an active check, pressing key 32 sets skillcheckbutton to 5 on both copies, once
 * per press and only when the button is 0. While a check is active, the camera's yaw and pitch
 * wobble with the health lost.
 */
package net.mcreator.tarnished;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.tarnished.network.TarnishedModVariables.PlayerVariables;
import net.minecraftforge.client.event.ViewportEvent;

class SkillCheckTest {
	@Test
	void spaceDuringASkillCheckSetsTheButtonOnServerAndClient() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		PlayerVariables server = TestWorld.vars(world.player), client = TestWorld.vars(world.client.f_91074_);
		// Both copies are marked active directly, and the single press must then change both.
		server.skillcheckactive = client.skillcheckactive = 1;
		world.client.keyPress(32, true);
		assertEquals(5, server.skillcheckbutton);
		assertEquals(5, client.skillcheckbutton);
	}

	@Test
	void keyActsOnceAPressOnlyWhenActiveAndReady() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		PlayerVariables server = TestWorld.vars(world.player);
		// Inactive: nothing changes. Active with button 3: it stays 3. Button 0 with the key still
		// held: still 0. After a release, the next press sets 5.
		world.client.keyPress(32, true);
		world.client.keyPress(32, false);
		assertEquals(0, server.skillcheckbutton);
		server.skillcheckactive = 1;
		server.skillcheckbutton = 3;
		world.client.keyPress(32, true);
		assertEquals(3, server.skillcheckbutton);
		server.skillcheckbutton = 0;
		world.client.keyPress(32, true);
		assertEquals(0, server.skillcheckbutton);
		world.client.keyPress(32, false);
		world.client.keyPress(32, true);
		assertEquals(5, server.skillcheckbutton);
	}

	@Test
	void cameraShakesYawAndPitchByTheHealthLostDuringASkillCheck() {
		TestWorld world = new TestWorld(0.5, 64, 0.5);
		// Faces the client player to yaw 30 and pitch 10 as the resting angles.
		world.client.f_91074_.m_7678_(0.5, 64, 0.5, 30, 10);
		ViewportEvent.ComputeCameraAngles still = world.client.computeCameraAngles(0);
		assertEquals(30, still.getYaw());
		assertEquals(10, still.getPitch());
		TestWorld.vars(world.client.f_91074_).skillcheckactive = 1;
		// With health at 15, every one of 100 frames stays within 0.45 of rest with roll 0, and at
		// least one frame moves yaw by more than 0.2.
		world.client.f_91074_.setHealth(15);
		float widest = 0;
		for (int frame = 0; frame < 100; frame++) {
			ViewportEvent.ComputeCameraAngles angles = world.client.computeCameraAngles(0);
			assertTrue(Math.abs(angles.getYaw() - 30) <= 0.45F && Math.abs(angles.getPitch() - 10) <= 0.45F);
			assertEquals(0, angles.getRoll());
			widest = Math.max(widest, Math.abs(angles.getYaw() - 30));
		}
		assertTrue(widest > 0.2F);
	}
}
