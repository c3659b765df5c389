/*
 * Tracks each player's client locale and rewrites outgoing text per viewer. Client settings
 * packets fill a static UUID-to-locale map that quit events clear. Outgoing chat, living-entity
 * spawn and inventory item packets have their text passed through LanguageReplacer with the locale
 * Util resolves for the receiving player. Chat and command input has every ${ split apart, and the
 * constructor registers the adapters with ProtocolLib.
 */
package tw.zalvora.spigot.plugin.language.listener;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import tw.zalvora.spigot.plugin.language.util.LanguageReplacer;
import tw.zalvora.spigot.plugin.language.util.Util;

public class PlayerLanguageListener extends MyListener {

	ProtocolManager manager;
	/**
	 * Keyed by UUID string; replaced with a new empty map by each construction of this listener.
	 */
	static Map<String,String> player_language;
	// set up data receiving
	PacketAdapter setting = new PacketAdapter(plugin,PacketType.Play.Client.SETTINGS) {
		@Override
		public void onPacketReceiving(PacketEvent event) {
			PacketContainer packet = event.getPacket();
			// The first field of the client settings packet is taken as the locale and overwrites
			// any earlier value for that player.
			String locale = packet.getModifier().getValues().get(0).toString();
			player_language.put(event.getPlayer().getUniqueId().toString(), locale);
		}
	};
	PacketAdapter chat = new PacketAdapter(plugin,PacketType.Play.Server.CHAT) {
		@Override
		public void onPacketSending(PacketEvent event) {
			StructureModifier<WrappedChatComponent> components=event.getPacket().getChatComponents();
			// Only components with an "extra" array are rewritten; others are sent unchanged.
			JsonObject data_json=new JsonParser().parse(components.read(0).getJson()).getAsJsonObject();
			if(data_json.has("extra")){
				JsonArray chat_array = data_json.get("extra").getAsJsonArray();
				String locale = Util.getPlayerLocale(event.getPlayer());
				LanguageReplacer.replaceJsonArrayString(chat_array,locale);
				components.write(0, WrappedChatComponent.fromJson(data_json.toString()));
				
			}
		}
	};
	PacketAdapter entity = new PacketAdapter(plugin,PacketType.Play.Server.SPAWN_ENTITY_LIVING) {
		
		@Override
		public void onPacketSending(PacketEvent event) {
			// The spawned entity's custom name is translated for the receiving player before the
			// packet goes out.
			StructureModifier<Entity> components=event.getPacket().getEntityModifier(event);
			Entity e = components.read(0);
			String locale = Util.getPlayerLocale(event.getPlayer());
			e.setCustomName(LanguageReplacer.replaceString(e.getCustomName(),locale));
			components.write(0, e);
		}
	};
	/**
	 * Both single-slot and full-window item packets go through this adapter at HIGHEST priority.
	 */
	PacketAdapter item=new PacketAdapter(plugin, ListenerPriority.HIGHEST, PacketType.Play.Server.SET_SLOT,PacketType.Play.Server.WINDOW_ITEMS) {
		
		@Override
		public void onPacketSending(PacketEvent event) {
			if(event.getPacketType().isServer()){
				// Edits run on a deep clone installed with setPacket, so the changed names reach
				// this player's packet rather than the packet object first built for it.
				PacketContainer packet = event.getPacket().deepClone();
				ItemStack[] stacks;
				if(event.getPacketType()==PacketType.Play.Server.SET_SLOT){
					stacks=new ItemStack[]{ packet.getItemModifier().read(0) };
				}else{
					stacks=packet.getItemArrayModifier().read(0);
				}
				
				for(ItemStack stack:stacks){
					// Empty slots and items without a display name are skipped.
					if(stack==null || stack.getItemMeta().getDisplayName()==null)continue;
					String locale = Util.getPlayerLocale(event.getPlayer());
					String str=LanguageReplacer.replaceString(stack.getItemMeta().getDisplayName(),locale);
					ItemMeta meta=stack.getItemMeta();
					meta.setDisplayName(str);
					stack.setItemMeta(meta);
				}
				if(event.getPacketType()==PacketType.Play.Server.SET_SLOT){
					packet.getItemModifier().write(0, stacks[0]);
				}else{
					packet.getItemArrayModifier().write(0, stacks);
				}
				event.setPacket(packet);
			}
		}
	};

	/**
	 * Field initializers run after super returns, so the adapters above are built with plugin
	 * already set; the map exists before any adapter is registered.
	 */
	public PlayerLanguageListener(JavaPlugin instance) {
		super(instance);
		manager = ProtocolLibrary.getProtocolManager();
		player_language=new HashMap<>();
		manager.addPacketListener(setting);
		manager.addPacketListener(chat);
		manager.addPacketListener(item);
		manager.addPacketListener(entity);
	}
	@EventHandler
	private void onPlayerQuit(PlayerQuitEvent  e){
		player_language.remove(e.getPlayer().getUniqueId().toString());
	}
	
	@EventHandler
	private void onPlayerChat(AsyncPlayerChatEvent e){
		// Every ${ becomes $ { so player-typed chat never carries that sequence into later text
		// rewriting.
		e.setMessage(e.getMessage().replace("${","$ {"));
	}	
	
	@EventHandler
	private void onPlayerCommand(PlayerCommandPreprocessEvent e){
		// Commands get the same ${ split as chat messages.
		e.setMessage(e.getMessage().replace("${","$ {"));
	}	
	
	/**
	 * Returns null for a player whose settings packet has not been seen or who has quit.
	 */
	public static String getPlayerLocale(Player p){
		return player_language.get(p.getUniqueId().toString());
	}
	protected void log(String str){
		plugin.getLogger().info(str);
	}
}
