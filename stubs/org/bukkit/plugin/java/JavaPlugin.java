package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

// Stand-in for Bukkit's JavaPlugin, set up by Host.
public abstract class JavaPlugin {
	static final Server server=new Server();
	File data_folder;
	Map<String,PluginCommand> commands;
	YamlConfiguration config;

	public void onEnable() {
	}
	public File getDataFolder() {
		return data_folder;
	}
	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}
	public Server getServer() {
		return server;
	}
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	public YamlConfiguration getConfig() {
		// No defaults from the jar's config.yml are attached, so missing keys read null or false.
		if(config==null)config=YamlConfiguration.loadConfiguration(new File(data_folder,"config.yml"));
		return config;
	}
	public void saveDefaultConfig() {
		File file=new File(data_folder,"config.yml");
		data_folder.mkdirs();
		try{
			if(!file.exists())Files.copy(getClass().getResourceAsStream("/config.yml"),file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig() {
		try{
			getConfig().save(new File(data_folder,"config.yml"));
		}catch(IOException e){
			// Bukkit logs this failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
