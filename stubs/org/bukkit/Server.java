package org.bukkit;

import org.bukkit.plugin.PluginManager;

// Stand-in for Bukkit's Server.
public class Server {
	final PluginManager plugin_manager=new PluginManager();

	public PluginManager getPluginManager() {
		return plugin_manager;
	}
}
