/*
 * Checks the mod through what Main's console game prints and through both copies of
 * PlayerVariables. Player names come from a static counter. play feeds actions to Main.act while
 * capturing standard output, and bothSides reads the server player's copy before the client
 * player's. sync pushes the server copy and ticks, and row pulls a y coordinate from a draw line
 * so that rows can be compared.
 */
package net.mcreator.classoptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.classoptions.ClassoptionsModVariables.PlayerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Drives the stand-in game with the mod loaded once; every test joins a new player.
 */
class ClassoptionsModTest {
	/**
	 * Static so names never repeat in a run: Main.join reloads any save kept under the same name,
	 * which would carry one test's data into the next.
	 */
	private static int players;
	private String name;

	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	@BeforeEach
	void join() {
		name = "Player" + ++players;
		Main.join(name);
	}

	private static String play(String... actions) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		// Actions run outside Main.main's catch, so an exception fails the test; the finally still
		// restores the console.
		try {
			for (String action : actions)
				Main.act(action);
		} finally {
			System.setOut(console);
		}
		// Includes the draw lines Main.act prints after open and click.
		return out.toString();
	}

	private static PlayerVariables variables(PlayerEntity player) {
		return player.getCapability(ClassoptionsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** The server copy, then the client copy: class, AbilityInUse, CombatAbilityUses, PassiveAbilityUses. */
	private static String bothSides() {
		StringBuilder text = new StringBuilder();
		// Server copy first, then client, e.g. UNSET false 0.0 0.0;UNSET false 0.0 0.0; for a new
		// player.
		for (PlayerEntity player : new PlayerEntity[]{Main.player, Minecraft.func_71410_x().field_71439_g}) {
			PlayerVariables v = variables(player);
			text.append(v.PlayerClass).append(' ').append(v.AbilityInUse).append(' ').append(v.CombatAbilityUses).append(' ')
					.append(v.PassiveAbilityUses).append(';');
		}
		return text.toString();
	}

	private static void sync(PlayerVariables variables) {
		// The tick drains Main.NETWORK, so whatever the sync queued there has run before the
		// client copy is read.
		variables.syncPlayerVariables(Main.player);
		Main.tick();
	}

	private static int row(String out, String drawn) {
		// Pattern.quote keeps quotes and dots in drawn literal, and . stops at line ends; for a
		// line ending at 313,150 this returns 150.
		Matcher matcher = Pattern.compile(Pattern.quote(drawn) + ".* at \\d+,(\\d+)").matcher(out);
		assertTrue(matcher.find(), drawn);
		return Integer.parseInt(matcher.group(1));
	}

	@Test
	void variablesStartUnsetAndStayThroughRejoinAndRespawn() {
		assertEquals("UNSET false 0.0 0.0;UNSET false 0.0 0.0;", bothSides());
		PlayerVariables variables = variables(Main.player);
		variables.PlayerClass = "cleric";
		variables.AbilityInUse = true;
		variables.CombatAbilityUses = 3;
		variables.PassiveAbilityUses = 2;
		sync(variables);
		// NBT prints the boolean as 1b and the counters as doubles.
		assertTrue(play("rejoin", "data").contains("{PlayerClass: \"cleric\", AbilityInUse: 1b, CombatAbilityUses: 3.0d, PassiveAbilityUses: 2.0d}"));
		assertEquals("cleric true 3.0 2.0;cleric true 3.0 2.0;", bothSides());
		// Respawn replaces both players, so the values must come across through the Clone and
		// respawn events.
		play("respawn");
		assertEquals("cleric true 3.0 2.0;cleric true 3.0 2.0;", bothSides());
	}

	@Test
	void infoScreenDrawsOneRowPerClassAndEscapeClosesIt() {
		String out = play("open classoptions:info");
		// Centred panel in the fixed 854x480 screen: (854 - 400) / 2 = 227 and (480 - 240) / 2 =
		// 120.
		assertTrue(out.contains("[DRAW] image classoptions:textures/info.png at 227,120 400x240"));
		assertFalse(out.contains("[WARN]"));
		// The background plus seven icons; split gives one piece more than matches because each
		// line continues after its tag.
		assertEquals(8, out.split("\\[DRAW\\] image").length - 1);
		assertEquals(7, out.split("\\[DRAW\\] button").length - 1);
		assertEquals(8, out.split("\\[DRAW\\] text").length - 1);
		Set<Integer> rows = new HashSet<>();
		for (String playerClass : new String[]{"Rogue", "Barbarian", "Mage", "Necromancer", "Cleric", "Bard", "Artificer"}) {
			int row = row(out, "button \"" + playerClass + "\"");
			assertEquals(row, row(out, "image classoptions:textures/" + playerClass.toLowerCase() + ".png"), playerClass);
			assertEquals(row, row(out, "text \"The " + playerClass), playerClass);
			rows.add(row);
		}
		// Seven distinct y values, so no two classes share a row.
		assertEquals(7, rows.size());
		assertTrue(Minecraft.func_71410_x().field_195559_v.repeatEvents);
		assertTrue(play("key 256").contains("[SCREEN] closed"));
		assertNull(Minecraft.func_71410_x().field_71462_r);
		assertFalse(Minecraft.func_71410_x().field_195559_v.repeatEvents);
	}

	@Test
	void eachButtonPicksItsClassForFreeFromUnset() {
		for (String playerClass : new String[]{"Rogue", "Barbarian", "Mage", "Necromancer", "Cleric", "Bard", "Artificer"}) {
			// A new player per class, since only the first pick from UNSET is free.
			join();
			// Three levels is below the cost of 5, so keeping 3 proves no charge.
			String out = play("xp 3", "open classoptions:info", "click " + playerClass);
			assertTrue(out.contains("[CHAT] " + name + " has selected the class: " + playerClass + "."), out);
			assertEquals(playerClass.toLowerCase() + " false 0.0 0.0;" + playerClass.toLowerCase() + " false 0.0 0.0;", bothSides());
			assertEquals(3, Main.player.field_71068_ca);
			assertNull(Minecraft.func_71410_x().field_71462_r);
		}
	}

	@Test
	void changeWithFewerThanFiveLevelsIsRefused() {
		// First pick free, then 4 levels, one short of the cost.
		play("open classoptions:info", "click Necromancer", "xp 4", "open classoptions:info");
		String out = play("click Mage");
		assertTrue(out.contains("[ACTION BAR] Insufficient XP to change class (cost: 5 levels)"));
		assertFalse(out.contains("[CHAT]"));
		assertEquals("necromancer false 0.0 0.0;necromancer false 0.0 0.0;", bothSides());
		assertEquals(4, Main.player.field_71068_ca);
		// The screen closes even when the change is refused.
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}

	@Test
	void changeWithFiveOrMoreLevelsCostsFive() {
		// 10 - 5 leaves 5, which still pays for Bard and leaves 0, so exactly 5 levels suffices.
		play("open classoptions:info", "click Necromancer", "xp 10", "open classoptions:info");
		assertTrue(play("click Mage").contains("[CHAT] " + name + " has selected the class: Mage."));
		assertEquals(5, Main.player.field_71068_ca);
		play("open classoptions:info", "click Bard");
		assertEquals("bard false 0.0 0.0;bard false 0.0 0.0;", bothSides());
		assertEquals(0, Main.player.field_71068_ca);
	}

	@Test
	void setclassCommandTakesExactClassNamesOnly() {
		assertTrue(play("/setclass Mage").contains("[CHAT] " + name + " has selected the class: Mage"));
		assertEquals("mage false 0.0 0.0;mage false 0.0 0.0;", bothSides());
		// Empty output also rules out the [CHAT] line Main.act prints when the dispatcher rejects
		// input.
		assertEquals("", play("/setclass mage", "/setclass Paladin", "/setclass"));
		assertEquals("mage false 0.0 0.0;mage false 0.0 0.0;", bothSides());
	}

	@Test
	void potionOfEnergizationLowersCountersAboveZero() {
		PlayerVariables variables = variables(Main.player);
		variables.CombatAbilityUses = 2;
		sync(variables);
		// Combat uses go from 2 to 1 while passive uses stay at 0 rather than going negative.
		String out = play("effect classoptions:potion_of_energization");
		assertTrue(out.contains("[ACTION BAR] 1 use restored for both Abilities."));
		assertEquals("UNSET false 1.0 0.0;UNSET false 1.0 0.0;", bothSides());
	}

	@Test
	void overlayDrawsTheClassIconWhileTheClientCopyHasTheAbilityInUse() {
		PlayerVariables variables = variables(Main.player);
		variables.PlayerClass = "bard";
		variables.AbilityInUse = true;
		// Only the server copy changed, so the overlay still sees a client copy without the
		// ability in use.
		assertEquals("", play("hud"));
		sync(variables);
		assertEquals("[DRAW] image classoptions:textures/bard.png at 10,10 16x16", play("hud").trim());
		variables.AbilityInUse = false;
		sync(variables);
		assertEquals("", play("hud"));
	}
}
