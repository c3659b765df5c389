/*
 * Base for listeners that registers each subclass with the plugin manager as soon as it is
 * constructed, so no separate registration call is needed. Debug lines are formatted and logged
 * only while the DEBUG config flag is true; unregisterListener detaches every handler of the
 * instance.
 */
package tw.zalvora.spigot.plugin.language.listener;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import tw.zalvora.spigot.plugin.language.config.Config;

/**
 * 
 * 1.register listener & logDebug
 * 2.unregisterListener & logDebug
 * 3.showEventFired/logDebug
 *
 */
public abstract class MyListener implements Listener{

	protected JavaPlugin plugin;
	
	public MyListener(JavaPlugin instance) {
		plugin=instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		logDebug(this.getClass().getSimpleName()+" Registed.");
	}
	public void unregisterListener(){
		HandlerList.unregisterAll(this);
		logDebug(this.getClass().getSimpleName()+" Unregisted.");
	}
	
	protected void showEventFired(Event e){
		logDebug("[EVENT] "+this.getClass().getSimpleName()+" "+e.getEventName());
	}
	
	protected void logDebug(String str,Object...args){
		if(Config.DEBUG.getBoolean()){
			String message = String.format(str,args);
			plugin.getLogger().info("(DEBUG) "+message);
		}
	}
}
