/*
 * Command executor that tells a player the locale Util resolves for them, while any other sender
 * gets a red error; both paths return true, so Bukkit never prints usage text.
 */
package tw.zalvora.spigot.plugin.language.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tw.zalvora.spigot.plugin.language.util.Util;

public class LangCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player){
			String l = Util.getPlayerLocale((Player)sender);
			sender.sendMessage(String.format("Your language is %s", l));
			return true;
		}
		sender.sendMessage("§4this command must run on player");
		return true;
	}

}
