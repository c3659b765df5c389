/*
 * Formats locales as names and passes player locale lookups to PlayerLanguageListener.
 */
package tw.zalvora.spigot.plugin.language.util;

import java.util.Locale;

import org.bukkit.entity.Player;

import tw.zalvora.spigot.plugin.language.listener.PlayerLanguageListener;

public class Util {
    public static String getLocaleName(Locale l) {
        // Locale("zh", "TW") gives "zh-TW"; with an empty country the result is just "zh".
        if (l.getCountry().isEmpty()) {
            return l.getLanguage();
        } else {
            return l.getLanguage() + "-" + l.getCountry();
        }
    }

    public static String getPlayerLocale(Player p) {
        return PlayerLanguageListener.getPlayerLocale(p);
    }
}
