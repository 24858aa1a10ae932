/* Stand-in for the Bukkit API, not the real one: written from the calls of this plugin and its stand-in server. */
package org.bukkit.command;

/** The command a typed label resolved to; the plugin only receives it. */
public class Command {
}
