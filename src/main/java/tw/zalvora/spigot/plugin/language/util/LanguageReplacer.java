/*
 * Replaces placeholders in chat text with localized strings from Language.getLang, either in one
 * string or in the "text" field of each object in a JSON chat array. The array version edits its
 * elements in place and returns the serialized array. Placeholders that the lookup leaves null
 * stay as written.
 */
package tw.zalvora.spigot.plugin.language.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.zalvora.spigot.plugin.language.config.Language;

public class LanguageReplacer {
    public static String replaceJsonArrayString(JsonArray json, String locale) {
        // Edits the array in place; elements without a "text" field are skipped.
        json.forEach(chat_json -> {
            if (!chat_json.isJsonObject() || !chat_json.getAsJsonObject().has("text")) return;
            JsonObject text_json = chat_json.getAsJsonObject();
            String text = text_json.get("text").getAsString();

            text = replaceString(text, locale);
            text_json.addProperty("text", text);
        });

        return json.toString();
    }

    // Matches placeholders of the form ${...,...}
    static Pattern PLACEHOLDER = Pattern.compile("(\\$\\{)([^{]+,[^{\\s]+)(\\})");

    public static String replaceString(String text, String locale) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Matcher m = PLACEHOLDER.matcher(text);
        while(m.find()){
            String rep = m.group();
            // Strips "${" and "}", so "${menu.title,Hi}" looks up "menu.title,Hi".
            rep = Language.getLang(rep.substring(2, rep.length() - 1), locale);
            // quoteReplacement keeps any '$' or '\' in the localized text literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep == null ? m.group() : rep));
        }
        // Copies the text after the last match, so text without placeholders comes back unchanged.
        m.appendTail(sb);

        return sb.toString();
    }
}
