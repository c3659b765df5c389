package org.bukkit.command;

// Stand-in for Bukkit's PluginCommand.
public class PluginCommand extends Command {
	CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor=executor;
	}
	public boolean execute(CommandSender sender,String label,String[] args) {
		// Skips Bukkit's permission and usage handling.
		return executor.onCommand(sender,this,label,args);
	}
}
