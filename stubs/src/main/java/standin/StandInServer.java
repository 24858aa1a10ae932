/*
 * Stand-in for a Minecraft server, not a real one: it does the host's part for this plugin and no
 * more. It loads the plugin from plugin.yml, plays one player from typed lines and prints what the
 * player is shown.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Permission> permissions = new LinkedHashMap<String, Permission>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final Ground world = new Ground();
	private final Staff player = new Staff();
	private final Console console = new Console();
	private JavaPlugin plugin;

	/** Becomes Bukkit's server at once, so that the plugin's class can load against it. */
	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/** The console: each line of standard input is played, up to stop or the end of input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
			server.type(line);
		server.stop();
	}

	/** Reads plugin.yml, creates its main class, registers its permissions and commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		final String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.getLogger().setUseParentHandlers(false);
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		for (String node : ((Map<String, Object>) description.get("permissions")).keySet())
			permissions.put(node, new Permission(node));
		for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			Command command = new Command();
			commands.put(entry.getKey(), command);
			for (String alias : (List<String>) entry.getValue().get("aliases"))
				commands.put(alias, command);
		}
		plugin.onEnable();
	}

	/** Disables the plugin and prints the permissions still registered. */
	public void stop() {
		plugin.onDisable();
		out.println("permissions still registered: " + (permissions.isEmpty() ? "none" : String.join(", ", permissions.keySet())));
	}

	/** Plays one typed line as the player. */
	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/"))
				dispatch(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			else if (words.length > 1 && words[0].equals("console") && words[1].startsWith("/"))
				dispatch(console, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			else if (words.length == 2 && words[0].equals("click"))
				click(words[1].equals("outside") ? OUTSIDE : Integer.parseInt(words[1]));
			else if (words.length == 2 && words[0].equals("grant"))
				player.granted.add(words[1]);
			else if (words.length == 2 && words[0].equals("give"))
				player.inventory.give(new ItemStack(Material.valueOf(words[1].toUpperCase())));
			else if (words.length == 2 && words[0].equals("wear"))
				player.inventory.wear(Material.valueOf(words[1].toUpperCase()));
			else if (words.length == 1 && words[0].equals("state"))
				state();
			else if (!words[0].isEmpty())
				out.println("unknown line; type /LABEL ARGS, console /LABEL ARGS, click SLOT, click outside, grant NODE, give MATERIAL, wear MATERIAL, state or stop");
		} catch (IllegalArgumentException e) {
			out.println("cannot read '" + line + "': " + e.getMessage());
		}
	}

	/** Routes a command to the plugin by its name or alias, as the sender typed it. */
	private void dispatch(CommandSender sender, String label, String[] args) {
		Command command = commands.get(label.toLowerCase());
		// The return of onCommand is ignored here; Bukkit sends the command's usage when it is
		// false.
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			plugin.onCommand(sender, command, label, args);
	}

	/** The slot number of a click outside the inventory window, whose current item is null. */
	private static final int OUTSIDE = -999;

	/**
	 * Raises a click on a slot of the open inventory, with an AIR stack for an empty slot. When no
	 * handler cancels it, the stack leaves the slot for the player's cursor.
	 */
	private void click(int slot) {
		if (player.view == null || slot != OUTSIDE && (slot < 0 || slot >= player.view.getTopInventory().getSize())) {
			out.println("no open inventory has slot " + slot);
			return;
		}
		Inventory inventory = player.view.getTopInventory();
		ItemStack current = slot == OUTSIDE ? null : inventory.getItem(slot) == null ? new ItemStack(Material.AIR) : inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player.view, current);
		callEvent(event);
		if (!event.isCancelled() && current != null) {
			inventory.setItem(slot, null);
			out.println("cursor: " + event.getCurrentItem().getType());
		}
	}

	/** Calls each registered handler whose parameter takes the event. */
	private void callEvent(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("could not pass " + event.getClass().getSimpleName() + " to the plugin", e);
				}
			}
		}
	}

	private void state() {
		out.println("game mode: " + player.gameMode);
		out.println("allow-flight: " + player.allowFlight + ", flying: " + player.flying);
		out.println("world time: " + world.time);
		List<String> effects = new ArrayList<String>();
		for (PotionEffect effect : player.effects.values())
			effects.add(effect.getType().getName() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
		out.println("effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
		out.println("inventory: " + types(player.inventory.slots));
		out.println("armour: " + types(player.inventory.armour));
	}

	/** Names the types of the stacks, leaving out empty and AIR ones. */
	private static String types(ItemStack[] stacks) {
		List<String> types = new ArrayList<String>();
		for (ItemStack stack : stacks)
			if (stack != null && stack.getType() != Material.AIR)
				types.add(stack.getType().name());
		return types.isEmpty() ? "none" : String.join(" ", types);
	}

	/** Shows colour codes as the & codes that players type. */
	private static String colours(String text) {
		return text.replace(ChatColor.COLOR_CHAR, '&');
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Takes any size and drops the owner; Bukkit requires a multiple of 9 and keeps the owner
		// as holder.
		return new Chest(size, title);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	public void removePermission(Permission perm) {
		permissions.remove(perm.getName());
	}

	public Set<Permission> getPermissions() {
		return new LinkedHashSet<Permission>(permissions.values());
	}

	/** The one player, who holds the permissions granted on the console. */
	private class Staff implements Player {
		private final Set<String> granted = new HashSet<String>();
		private final Body inventory = new Body();
		private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
		private GameMode gameMode = GameMode.SURVIVAL;
		private boolean allowFlight;
		private boolean flying;
		private InventoryView view;

		public String getName() {
			return "Staff";
		}

		public void sendMessage(String message) {
			out.println("chat: " + colours(message));
		}

		public boolean hasPermission(Permission perm) {
			// Only a node granted by name counts; Bukkit falls back to the node's default when it
			// is not set.
			return granted.contains(perm.getName());
		}

		public InventoryView openInventory(Inventory inventory) {
			out.println("open: " + colours(inventory.getTitle()));
			for (int slot = 0; slot < inventory.getSize(); slot++)
				if (inventory.getItem(slot) != null)
					out.println("  " + slot + ": " + colours(inventory.getItem(slot).getItemMeta().getDisplayName()));
			return view = new InventoryView(inventory, this);
		}

		public void closeInventory() {
			if (view != null)
				out.println("close: " + colours(view.getTopInventory().getTitle()));
			view = null;
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		public void setGameMode(GameMode mode) {
			gameMode = mode;
		}

		public World getWorld() {
			return world;
		}

		public void setAllowFlight(boolean flight) {
			allowFlight = flight;
		}

		public void setFlying(boolean value) {
			// Takes true even without allow-flight; Bukkit throws IllegalArgumentException then.
			flying = value;
		}

		public boolean addPotionEffect(PotionEffect effect) {
			effects.put(effect.getType(), effect);
			return true;
		}

		public Collection<PotionEffect> getActivePotionEffects() {
			return new ArrayList<PotionEffect>(effects.values());
		}

		public void removePotionEffect(PotionEffectType type) {
			effects.remove(type);
		}
	}

	/** The server's console, which holds every permission. */
	private class Console implements CommandSender {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println("console: " + colours(message));
		}

		public boolean hasPermission(Permission perm) {
			return true;
		}
	}

	/** The player's world, which keeps its time. */
	private static class Ground implements World {
		private long time;

		public void setTime(long time) {
			// Keeps the value as given; Bukkit keeps only the time of day, so 24000 acts as 0.
			this.time = time;
		}
	}

	/** An inventory that holds stacks by slot; null is an empty slot. */
	private static class Chest implements Inventory {
		final ItemStack[] slots;
		private final String title;

		Chest(int size, String title) {
			slots = new ItemStack[size];
			this.title = title;
		}

		public int getSize() {
			return slots.length;
		}

		public String getTitle() {
			return title;
		}

		public ItemStack getItem(int index) {
			return slots[index];
		}

		/** A stack of no items is an empty slot, as servers from 1.11 hold it. */
		public void setItem(int index, ItemStack item) {
			slots[index] = item == null || item.getAmount() < 1 ? null : item;
		}

		/** Empties the slots; a player's armour is apart from them. */
		public void clear() {
			Arrays.fill(slots, null);
		}
	}

	/** The player's own inventory: 36 slots, and the armour from boots to helmet. */
	private static class Body extends Chest implements PlayerInventory {
		private final ItemStack[] armour = new ItemStack[4];

		Body() {
			super(36, "Inventory");
		}

		void give(ItemStack stack) {
			int slot = Arrays.asList(slots).indexOf(null);
			if (slot >= 0)
				slots[slot] = stack;
		}

		void wear(Material type) {
			setHelmet(new ItemStack(type));
			setChestplate(new ItemStack(type));
			setLeggings(new ItemStack(type));
			setBoots(new ItemStack(type));
		}

		public void setBoots(ItemStack boots) {
			armour[0] = boots;
		}

		public void setLeggings(ItemStack leggings) {
			armour[1] = leggings;
		}

		public void setChestplate(ItemStack chestplate) {
			armour[2] = chestplate;
		}

		public void setHelmet(ItemStack helmet) {
			armour[3] = helmet;
		}
	}
}
