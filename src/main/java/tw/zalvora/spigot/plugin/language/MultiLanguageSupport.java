/*
 * Plugin entry point: on enable it stores itself for static access, loads the config before the
 * language setup that reads the enabled locales, registers the packet and event listener, then
 * binds the lang command.
 */
package tw.zalvora.spigot.plugin.language;

import org.bukkit.plugin.java.JavaPlugin;

import tw.zalvora.spigot.plugin.language.command.LangCommand;
import tw.zalvora.spigot.plugin.language.config.Config;
import tw.zalvora.spigot.plugin.language.config.Language;
import tw.zalvora.spigot.plugin.language.listener.PlayerLanguageListener;

public class MultiLanguageSupport extends JavaPlugin {
	
	static JavaPlugin instance;
	
	@Override
	public void onEnable() {
		instance=this;
		Config.load();
		Language.initLanguageConfig(this);
		new PlayerLanguageListener(this);
		getCommand("lang").setExecutor(new LangCommand());
	}
	
	public static JavaPlugin getInstance(){
		return instance;
	}
}
