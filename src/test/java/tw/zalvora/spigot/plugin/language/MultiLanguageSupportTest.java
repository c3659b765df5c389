/*
 * Tests the plugin end to end by playing console lines through Host and checking what gets printed
 * or written under plugins/MultiLanguageSupport. Host, its player map and the plugin are static
 * and shared by every test, so each test joins its own player name. run captures one line's output
 * by swapping System.out.
 */
package tw.zalvora.spigot.plugin.language;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;

import tw.zalvora.spigot.plugin.language.config.Language;
import tw.zalvora.spigot.plugin.language.listener.PlayerLanguageListener;
import tw.zalvora.spigot.plugin.language.util.*;

class MultiLanguageSupportTest {
	static final Path data=Paths.get("plugins/MultiLanguageSupport");

	@BeforeAll
	static void start() throws Exception {
		// Reverse order deletes children before their folders, since File.delete fails on a
		// non-empty directory. This clears files left by earlier runs.
		if(Files.exists(data))Files.walk(data).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		Files.createDirectories(data.resolve("lang/en_US"));
		// The cost entry holds a literal $ and a backslash, which rules later checks survive
		// replacement.
		Files.write(data.resolve("lang/en_US/msg.yml"),Arrays.asList("hi: '&aHi %s, you have %s'","cost: '$5 \\ off'"));
		Host.start();
	}

	static String read(String file) throws Exception {
		return new String(Files.readAllBytes(data.resolve(file)));
	}

	static String run(String line) {
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		PrintStream console=System.out;
		System.setOut(new PrintStream(out,true));
		Host.run(line);
		System.setOut(console);
		return out.toString();
	}

	@Test
	void startWritesConfig() throws Exception {
		// The inline list layout comes from the stub YAML writer.
		assertEquals("debug: false\ndefault-lang: en_US\nenabled-lang: [en_US, zh_TW]\n",read("config.yml"));
		assertTrue(Files.isDirectory(data.resolve("lang/zh_TW")));
		JavaPlugin plugin=MultiLanguageSupport.getInstance();
		// After initLanguageConfig runs again, the unknown xx_XX must be gone from the saved file.
		plugin.getConfig().set("enabled-lang",Arrays.asList("en_US","xx_XX","zh_TW"));
		plugin.saveConfig();
		Language.initLanguageConfig(plugin);
		assertFalse(read("config.yml").contains("xx_XX"));
	}

	@Test
	void playerLanguage() {
		run("join P1 zh_TW");
		assertTrue(run("chat P1 /lang").contains("Your language is zh_TW"));
		Player player=Host.players.get("P1");
		run("quit P1");
		// Quitting must clear the stored locale. The Player is fetched first because quit removes
		// it from the map.
		assertNull(PlayerLanguageListener.getPlayerLocale(player));
		assertEquals("§4this command must run on player\n",run("lang"));
	}

	@Test
	void chatPlaceholders() throws Exception {
		run("join P2 fr_FR");
		run("join P3 zh_TW");
		// Only en_US/msg.yml holds hi, so fr_FR gets the en_US text. The values after | fill the
		// %s slots in order.
		assertTrue(run("send P2 ${msg,hi|P2,3}").contains("§aHi P2, you have 3"));
		// A key missing everywhere comes back as its name with _ turned to a space, and is
		// expected to be added to zh_TW's file.
		assertTrue(run("send P3 ${msg,see_you}").contains("see you\"}],\"text\":\"\""));
		assertTrue(read("lang/zh_TW/msg.yml").contains("see_you: see you"));
	}

	@Test
	void itemNames() {
		run("join P4 zh_TW");
		// P4's copy is renamed while the server's stack keeps the placeholder.
		assertEquals("P4 sees [ItemStack{gold sword}]\nthe server keeps [ItemStack{${item,gold_sword}}]\n",run("item P4 ${item,gold_sword}"));
		// - leaves a null slot and _ an item with no name, and both must pass through.
		assertTrue(run("item P4 ${item,bow} - _").startsWith("P4 sees [[ItemStack{bow}, null, ItemStack{null}]]"));
	}

	@Test
	void entityNames() {
		run("join P5 en_US");
		assertEquals("P5 sees [Entity{guard}]\n",run("spawn P5 ${mob,guard}"));
	}

	@Test
	void playersCannotPlacePlaceholders() {
		run("join P6 en_US");
		// Player-typed placeholders are broken by a space after $.
		assertTrue(run("chat P6 hi ${msg,hi}").contains("<P6> hi $ {msg,hi}"));
		PlayerCommandPreprocessEvent command=new PlayerCommandPreprocessEvent("/lang ${msg,hi}");
		MultiLanguageSupport.getInstance().getServer().getPluginManager().callEvent(command);
		assertEquals("/lang $ {msg,hi}",command.getMessage());
	}

	@Test
	void rules() {
		assertEquals("one and two",LanguageReplacer.replaceString("${msg,one} and ${msg,two}","en_US"));
		assertEquals("costs $5 \\ off",LanguageReplacer.replaceString("costs ${msg,cost}","en_US"));
		String json="[{\"text\":\"plain, text\"},\"a\",{}]";
		assertEquals(json,LanguageReplacer.replaceJsonArrayString(JsonParser.parseString(json).getAsJsonArray(),"en_US"));
		assertNull(LanguageReplacer.replaceString(null,"en_US"));
		assertNull(Language.getLang("nofile","en_US"));
		assertEquals("en",Util.getLocaleName(new Locale("en")));
		assertEquals("en-US",Util.getLocaleName(Locale.US));
	}
}
