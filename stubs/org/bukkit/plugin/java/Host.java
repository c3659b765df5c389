package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import com.comphenix.protocol.PacketType.Play;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Minecraft server: plays the console lines of README.md to the plugin.
public class Host {
	public static final Map<String,Player> players=new LinkedHashMap<>();
	static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start();
		Scanner in=new Scanner(System.in,"UTF-8");
		while(in.hasNextLine())run(in.nextLine());
	}
	public static void start() throws Exception {
		Map<String,Object> description=new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
		plugin=(JavaPlugin)Class.forName((String)description.get("main")).newInstance();
		plugin.data_folder=new File("plugins",(String)description.get("name"));
		plugin.commands=new HashMap<>();
		for(Object name:((Map<?,?>)description.get("commands")).keySet())plugin.commands.put((String)name,new PluginCommand());
		plugin.onEnable();
	}
	public static void run(String line) {
		String[] words=(line.trim()+"  ").split(" ",3);
		Player player=players.get(words[1]);
		String text=words[2].trim();
		PluginManager events=plugin.getServer().getPluginManager();
		ProtocolManager packets=ProtocolLibrary.getProtocolManager();
		switch(words[0]){
		case "join":
			// A Bukkit server would fire PlayerJoinEvent; here only a client SETTINGS packet
			// holding the rest of the line is received.
			players.put(words[1],player=new Player(words[1]));
			packets.receiveClientPacket(player,new PacketContainer(Play.Client.SETTINGS,text));
			return;
		case "chat":
			if(text.startsWith("/")){
				PlayerCommandPreprocessEvent command=new PlayerCommandPreprocessEvent(text);
				events.callEvent(command);
				command(player,command.getMessage().substring(1));
				return;
			}
			AsyncPlayerChatEvent chat=new AsyncPlayerChatEvent(text);
			events.callEvent(chat);
			// Every joined player gets the line. No recipient set or format is taken from the
			// event.
			for(Player p:players.values())p.sendMessage("<"+words[1]+"> "+chat.getMessage());
			return;
		case "send":
			player.sendMessage(text);
			return;
		case "item":
			String[] names=text.split(" ");
			ItemStack[] items=new ItemStack[names.length];
			for(int i=0;i<names.length;i++){
				if(names[i].equals("-"))continue;
				items[i]=new ItemStack();
				ItemMeta meta=items[i].getItemMeta();
				if(!names[i].equals("_"))meta.setDisplayName(names[i]);
				items[i].setItemMeta(meta);
			}
			packets.sendServerPacket(player,names.length==1?new PacketContainer(Play.Server.SET_SLOT,items[0]):new PacketContainer(Play.Server.WINDOW_ITEMS,(Object)items));
			System.out.println("the server keeps "+Arrays.toString(items));
			return;
		case "spawn":
			Entity entity=new Entity();
			entity.setCustomName(text);
			packets.sendServerPacket(player,new PacketContainer(Play.Server.SPAWN_ENTITY_LIVING,entity));
			return;
		case "quit":
			events.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			return;
		default:
			command(message->System.out.println(message),line.trim());
		}
	}
	static void command(CommandSender sender,String line) {
		String[] words=line.split(" ");
		PluginCommand command=plugin.getCommand(words[0]);
		if(command==null)sender.sendMessage("Unknown command");
		else command.execute(sender,words[0],Arrays.copyOfRange(words,1,words.length));
	}
}
