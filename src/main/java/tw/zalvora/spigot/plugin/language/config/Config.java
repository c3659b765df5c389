/*
 * Each constant names one key of the plugin's config.yml and reads it on every call from the
 * plugin singleton's configuration. load has the plugin save its bundled config file when none
 * exists.
 */
package tw.zalvora.spigot.plugin.language.config;

import java.util.List;

import tw.zalvora.spigot.plugin.language.MultiLanguageSupport;

public enum Config {
	DEBUG("debug"),
	DEFAULT_LANG("default-lang"),
	ENABLED_LANG("enabled-lang");

	final String key;

	Config(String key) {
		this.key=key;
	}

	public static void load() {
		MultiLanguageSupport.getInstance().saveDefaultConfig();
	}

	public String getString() {
		return MultiLanguageSupport.getInstance().getConfig().getString(key);
	}

	public boolean getBoolean() {
		return MultiLanguageSupport.getInstance().getConfig().getBoolean(key);
	}

	public List<String> getStringList() {
		return MultiLanguageSupport.getInstance().getConfig().getStringList(key);
	}

	/**
	 * Removes one copy of the value, then writes the list back under the same key and saves to
	 * disk. If the value is absent, the file is still saved unchanged.
	 */
	public void removeStringList(String value) {
		List<String> list=getStringList();
		list.remove(value);
		MultiLanguageSupport.getInstance().getConfig().set(key,list);
		MultiLanguageSupport.getInstance().saveConfig();
	}
}
