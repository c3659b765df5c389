/*
 * Resolves translation keys to per-locale text held in YAML files under the plugin's lang folder.
 * initLanguageConfig must run first, since it sets the shared plugin and folder fields, creates a
 * folder per accepted locale and drops unknown ones from the config. getLang then maps a key to a
 * file and path, generates and saves missing entries, converts color codes and fills in arguments.
 */
package tw.zalvora.spigot.plugin.language.config;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Language {
	static File lang_folder;
	static JavaPlugin plugin;
	
	
	/**
	 * Locale codes accepted in the enabled-language list; any other code is logged and removed
	 * during init.
	 */
	final static String[] EXIST_MINECRAFT_LANG = new String[]{
		"af_ZA",
		"ar_SA",
		"ast_ES",
		"az_AZ",
		"be_BY",
		"bg_BG",
		"br_FR",
		"ca_ES",
		"cs_CZ",
		"cy_GB",
		"da_DK",
		"de_DE",
		"el_GR",
		"en_AU",
		"en_CA",
		"en_GB",
		"en_NZ",
		"en_UD",
		"en_PT",
		"en_US",
		"eo_UY",
		"es_AR",
		"es_ES",
		"es_MX",
		"es_UY",
		"es_VE",
		"et_EE",
		"eu_ES",
		"fa_IR",
		"fi_FI",
		"fil_PH",
		"fo_FO",
		"fr_FR",
		"fr_CA",
		"fy_NL",
		"ga_IE",
		"gd_GB",
		"gl_ES",
		"gv_IM",
		"he_IL",
		"hi_IN",
		"hr_HR",
		"hu_HU",
		"hy_AM",
		"id_ID",
		"is_IS",
		"it_IT",
		"ja_JP",
		"jbo_EN",
		"ka_GE",
		"ko_KR",
		"ksh_DE",
		"kw_GB",
		"la_VA",
		"lb_LU",
		"li_LI",
		"lol_US",
		"lt_LT",
		"lv_LV",
		"mi_NZ",
		"mk_MK",
		"ms_MY",
		"mt_MT",
		"nds_DE",
		"nl_NL",
		"nn_NO",
		"no_NO",
		"oc_FR",
		"pl_PL",
		"pt_BR",
		"pt_PT",
		"qya_AA",
		"ro_RO",
		"ru_RU",
		"sme",
		"sk_SK",
		"sl_SI",
		"so_SO",
		"sq_AL",
		"sr_SP",
		"sv_SE",
		"th_TH",
		"tl_PH",
		"tlh_AA",
		"tr_TR",
		"tzl_TZL",
		"uk_UA",
		"ca-val_ES",
		"vi_VN",
		"zh_CN",
		"zh_TW",
	};

	public static void initLanguageConfig(JavaPlugin instance) {
		plugin=instance;
		// set plugin
		lang_folder=new File(plugin.getDataFolder().getAbsoluteFile()+File.separator+"lang");
		lang_folder.mkdirs();
		boolean notice=false;
		// Each accepted locale gets its own directory, such as lang/zh_TW, where getLang later
		// reads its yml files.
		for(String enable_lang:Config.ENABLED_LANG.getStringList()){
			if(Arrays.asList(EXIST_MINECRAFT_LANG).contains(enable_lang)){
				new File(lang_folder.getAbsolutePath()+File.separator+enable_lang).mkdirs();
			}else{
				plugin.getLogger().log(Level.WARNING,String.format("Minecraft isn't support language: %s ",enable_lang));
				Config.ENABLED_LANG.removeStringList(enable_lang);
				notice=true;
			}
		}
		if(notice){
			plugin.getLogger().log(Level.WARNING,"unsupport language removed from config.yml");
			plugin.getLogger().log(Level.WARNING,"Please check https://lang-list.example");
		}
	}

	/**
	 * Input "menu,title|Steve,3" gives key "menu.title" and arguments "Steve,3"; the part before
	 * the first dot picks lang/<locale>/menu.yml and the rest is the YAML path. Being
	 * synchronized, concurrent callers load and save these files one at a time.
	 */
	public static synchronized String getLang(String full_str,String locale) {
		// A null or non-enabled locale falls back to the configured default.
		if(locale==null) locale=Config.DEFAULT_LANG.getString();
		if(!Config.ENABLED_LANG.getString().contains(locale)) locale=Config.DEFAULT_LANG.getString();
		
		String[] full_str_array=full_str.split("\\|",2);
		String str=full_str_array[0].replace(",", ".");

		File locale_folder=new File(lang_folder.getAbsoluteFile()+File.separator+locale);
		// A key without a dot after a word prefix returns null and touches no file.
		if(str.matches("\\w+\\..+")){
			String[] strsplit = str.split("\\.",2);
			File file=new File(locale_folder.getAbsolutePath()+File.separator+strsplit[0]+".yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String rtn = cfg.getString(strsplit[1]);
			// A missing entry is filled with generated text and written back, so the next lookup
			// finds it in the file.
			if(rtn==null){
				rtn=findOutOtherLang(str,locale);
				cfg.set(strsplit[1],rtn);
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			rtn=replaceColors(rtn);
			if(full_str_array.length>1)rtn=replaceVariable(rtn,full_str_array[1]);
			return rtn;
		}else{
			return null;
		}
		
	}

	/**
	 * Turns "menu.main_title" into "main title", the last dotted segment with underscores as
	 * spaces.
	 */
	private static String findOutOtherLang(String str,String locale) {
		plugin.getLogger().warning(String.format("%s is not found, auto generate for you",str));
		// use the last key part, with underscores as spaces
		String rtn=str.substring(str.lastIndexOf(".")+1);
		rtn=rtn.replace("_"," ");
		return rtn;
	}

	private static String replaceVariable(String str, String variable) {
		plugin.getLogger().info(Arrays.asList(variable).toString());
		// Arguments fill %s slots in order, so "Hi %s, rank %s" with "Steve,3" gives "Hi Steve,
		// rank 3".
		return String.format(str,(Object[])variable.split(","));
	}
	
	private static String replaceColors(String message) {
		// Rewrites &-codes 0-9, a-f, k-o and r, in either case, to §-codes, so "&aHi" becomes
		// "§aHi".
		return message.replaceAll("&((?i)[0-9a-fk-or])", "§$1");
	}
}
