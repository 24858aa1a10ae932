/*
 * Runs a staff menu plugin that shows chest-style menus of named items and turns clicks on them
 * into game mode, world time, flight, inventory and potion-effect changes. The button stacks are
 * built once as fields with a display name and lore. onEnable registers the click listener and
 * places the buttons into seven shared static inventories. The staff menu command opens the main
 * inventory for permitted players. onInventoryClick finds which menu is on top and which button
 * was hit by equals, applies the action or opens another menu, and cancels every click made while
 * one of these menus is open.
 */
package adminmenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The plugin main class is also its own event listener, so onEnable passes this twice when it
 * registers events.
 */
public class adminmenu_2 extends JavaPlugin implements Listener {
	/**
	 * Names of players whose flight this plugin last turned on; the fly button reads it to decide
	 * between on and off, and a name is added only when it is absent.
	 */
	List<String> toggled = new ArrayList<String>();
	/**
	 * Plain air stack, kept apart from setMeta (which returns null for air); it stands in for a
	 * null clicked item and empties the four armor slots.
	 */
	private ItemStack air = new ItemStack(Material.AIR);
	
	/**
	 * Buttons are matched by equals on the clicked stack, which compares type, amount, durability
	 * and meta, so buttons sharing a menu must differ in at least one of these; the four main-menu
	 * buttons differ by type alone.
	 */
	private ItemStack gamemode = setMeta(new ItemStack(Material.CHEST), ChatColor.GOLD + "Gamemode", Arrays.asList("Select gamemode"));
	/**
	 * The three game mode buttons sit in the game mode menu; their order there is survival,
	 * creative, adventure, not the order declared here.
	 */
	private ItemStack creative = setMeta(new ItemStack(Material.STONE), ChatColor.DARK_GREEN + "Creative", Arrays.asList("Set gamemode to creative"));
	private ItemStack survival = setMeta(new ItemStack(Material.GRASS), ChatColor.GRAY + "Survival", Arrays.asList("Set gamemode to survival"));
	private ItemStack adventure = setMeta(new ItemStack(Material.GLASS), ChatColor.AQUA + "Adventure", Arrays.asList("Set gamemode to adventure"));
	
	/**
	 * Opens the time menu; its eight buttons below share the wool type and are told apart by
	 * durability value, name and lore.
	 */
	private ItemStack time = setMeta(new ItemStack(Material.WATCH), ChatColor.GOLD + "Time in the world", Arrays.asList("Select time"));
	/**
	 * Has no durability argument, so it takes the default durability, and its name keeps it
	 * distinct from the other wool buttons.
	 */
	private ItemStack am6 = setMeta(new ItemStack(Material.WOOL), ChatColor.YELLOW + "6:00 AM", Arrays.asList("Set time to 6:00 O'Clock"));
	private ItemStack am9 = setMeta(new ItemStack(Material.WOOL, 1, (short) 9), ChatColor.YELLOW + "9:00 AM", Arrays.asList("Set time to 9:00 O'Clock"));
	private ItemStack pm12 = setMeta(new ItemStack(Material.WOOL, 1, (short) 1), ChatColor.YELLOW + "12:00 PM", Arrays.asList("Set time to 12:00 O'Clock"));
	private ItemStack pm3 = setMeta(new ItemStack(Material.WOOL, 1, (short) 11), ChatColor.YELLOW + "3:00 PM", Arrays.asList("Set time to 15:00 O'Clock"));
	private ItemStack pm6 = setMeta(new ItemStack(Material.WOOL, 1, (short) 14), ChatColor.YELLOW + "6:00 PM", Arrays.asList("Set time to 18:00 O'Clock"));
	private ItemStack pm9 = setMeta(new ItemStack(Material.WOOL, 1, (short) 8), ChatColor.YELLOW + "9:00 PM", Arrays.asList("Set time to 21:00 O'Clock"));
	private ItemStack am12 = setMeta(new ItemStack(Material.WOOL, 1, (short) 0), ChatColor.YELLOW + "12:00 AM", Arrays.asList("Set time to 24:00 O'Clock"));
	private ItemStack am3 = setMeta(new ItemStack(Material.WOOL, 1, (short) 7), ChatColor.YELLOW + "3:00 AM", Arrays.asList("Set time to 3:00 O'Clock"));
	
	/**
	 * Opens the tools menu, which holds the fly toggle and the inventory clear.
	 */
	private ItemStack tools = setMeta(new ItemStack(Material.COMMAND), ChatColor.GOLD + "Tools", Arrays.asList("Tools to help you"));
	private ItemStack fly = setMeta(new ItemStack(Material.FEATHER), ChatColor.YELLOW + "Fly", Arrays.asList("Set fly mode on/off"));
	private ItemStack invclear = setMeta(new ItemStack(Material.FIRE), ChatColor.RED + "Inventory Clear", Arrays.asList("Clear your inventory"));
	
	/**
	 * Opens the effects menu; the four potion buttons after it lead either to a level menu or to
	 * an effect given at once.
	 */
	private ItemStack effects = setMeta(new ItemStack(Material.BREWING_STAND_ITEM), ChatColor.GREEN + "Effects", Arrays.asList("Effects basics"));
	/**
	 * Same type, amount and durability as speedL1, so only display name and lore separate the two
	 * under equals; they also sit in different menus.
	 */
	private ItemStack speedP = setMeta(new ItemStack(Material.POTION, 1, (short) 8194), ChatColor.AQUA + "Speed", Arrays.asList("Speed effect and levels"));
	private ItemStack jumpP = setMeta(new ItemStack(Material.POTION, 1, (short) 8203), ChatColor.GREEN + "Jump", Arrays.asList("Jump effect and levels"));
	private ItemStack nightP = setMeta(new ItemStack(Material.POTION, 1, (short) 8230), ChatColor.DARK_AQUA + "Night Vision", Arrays.asList("Night Vision effect"));
	private ItemStack invisP = setMeta(new ItemStack(Material.POTION, 1, (short) 8238), ChatColor.ITALIC + "Invisibility", Arrays.asList("Invisible effect"));
	private ItemStack effectclear = setMeta(new ItemStack(Material.MILK_BUCKET), ChatColor.LIGHT_PURPLE + "Effects Clear", Arrays.asList("Clear all your effects"));
	
	/**
	 * The buttons of one level menu share type and durability. Their amounts 1 to 10, display
	 * names and lores keep them apart under equals.
	 */
	private ItemStack speedL1 = setMeta(new ItemStack(Material.POTION, 1, (short) 8194), ChatColor.GREEN + "Speed level 1", Arrays.asList("Effect level 1"));
	/**
	 * Each level button's stack amount equals its level, so level 2 shows a stack of two.
	 */
	private ItemStack speedL2 = setMeta(new ItemStack(Material.POTION, 2, (short) 8194), ChatColor.GREEN + "Speed level 2", Arrays.asList("Effect level 2"));
	private ItemStack speedL3 = setMeta(new ItemStack(Material.POTION, 3, (short) 8194), ChatColor.GREEN + "Speed level 3", Arrays.asList("Effect level 3"));
	private ItemStack speedL4 = setMeta(new ItemStack(Material.POTION, 4, (short) 8194), ChatColor.GREEN + "Speed level 4", Arrays.asList("Effect level 4"));
	private ItemStack speedL5 = setMeta(new ItemStack(Material.POTION, 5, (short) 8194), ChatColor.GREEN + "Speed level 5", Arrays.asList("Effect level 5"));
	private ItemStack speedL6 = setMeta(new ItemStack(Material.POTION, 6, (short) 8194), ChatColor.GREEN + "Speed level 6", Arrays.asList("Effect level 6"));
	private ItemStack speedL7 = setMeta(new ItemStack(Material.POTION, 7, (short) 8194), ChatColor.GREEN + "Speed level 7", Arrays.asList("Effect level 7"));
	private ItemStack speedL8 = setMeta(new ItemStack(Material.POTION, 8, (short) 8194), ChatColor.GREEN + "Speed level 8", Arrays.asList("Effect level 8"));
	private ItemStack speedL9 = setMeta(new ItemStack(Material.POTION, 9, (short) 8194), ChatColor.GREEN + "Speed level 9", Arrays.asList("Effect level 9"));
	private ItemStack speedL10 = setMeta(new ItemStack(Material.POTION, 10, (short) 8194), ChatColor.GREEN + "Speed level 10", Arrays.asList("Effect level 10"));
	
	/**
	 * Shares type, amount and durability with jumpP, so only name and lore tell them apart.
	 */
	private ItemStack jumpL1 = setMeta(new ItemStack(Material.POTION, 1, (short) 8203), ChatColor.GREEN + "Jump level 1", Arrays.asList("Effect level 1"));
	private ItemStack jumpL2 = setMeta(new ItemStack(Material.POTION, 2, (short) 8203), ChatColor.GREEN + "Jump level 2", Arrays.asList("Effect level 2"));
	private ItemStack jumpL3 = setMeta(new ItemStack(Material.POTION, 3, (short) 8203), ChatColor.GREEN + "Jump level 3", Arrays.asList("Effect level 3"));
	private ItemStack jumpL4 = setMeta(new ItemStack(Material.POTION, 4, (short) 8203), ChatColor.GREEN + "Jump level 4", Arrays.asList("Effect level 4"));
	private ItemStack jumpL5 = setMeta(new ItemStack(Material.POTION, 5, (short) 8203), ChatColor.GREEN + "Jump level 5", Arrays.asList("Effect level 5"));
	private ItemStack jumpL6 = setMeta(new ItemStack(Material.POTION, 6, (short) 8203), ChatColor.GREEN + "Jump level 6", Arrays.asList("Effect level 6"));
	private ItemStack jumpL7 = setMeta(new ItemStack(Material.POTION, 7, (short) 8203), ChatColor.GREEN + "Jump level 7", Arrays.asList("Effect level 7"));
	private ItemStack jumpL8 = setMeta(new ItemStack(Material.POTION, 8, (short) 8203), ChatColor.GREEN + "Jump level 8", Arrays.asList("Effect level 8"));
	private ItemStack jumpL9 = setMeta(new ItemStack(Material.POTION, 9, (short) 8203), ChatColor.GREEN + "Jump level 9", Arrays.asList("Effect level 9"));
	private ItemStack jumpL10 = setMeta(new ItemStack(Material.POTION, 10, (short) 8203), ChatColor.GREEN + "Jump level 10", Arrays.asList("Effect level 10"));
	
	/**
	 * One stack is placed in six menus; each menu's handler decides where Back leads: the main
	 * menu from the four submenus, the effects menu from the two level menus.
	 */
	private ItemStack back = setMeta(new ItemStack(Material.BOOK), ChatColor.GREEN + "Back", Arrays.asList("Back to menu"));
	
    /**
     * Static, so the field initializers above can call it before any instance code runs. It
     * returns null for a null item, for air, or when both name and lore are null; otherwise it
     * changes the given stack in place and returns that same stack. A null name or null lore
     * leaves the item's existing value untouched.
     */
    public static ItemStack setMeta(ItemStack item, String name, List<String> lore) {
        if (item == null || item.getType() == Material.AIR || (name == null && lore == null))
            return null;
        // getItemMeta hands back a copy, so the edits below only take effect once setItemMeta
        // stores them again.
        ItemMeta im = item.getItemMeta();
        if (name != null)
            im.setDisplayName(name);
        if (lore != null)
            im.setLore(lore);
        item.setItemMeta(im);
 
        return item;
    }
	
	/**
	 * The field buttons already exist at this point, since instance fields are initialized before
	 * the server calls onEnable. Filling the static inventories here means the command only opens
	 * a filled menu once the plugin is enabled.
	 */
	public void onEnable() {
		getLogger().info("StaffMenu has been actived!");
		// Registering with this as both listener and plugin routes every InventoryClickEvent to
		// onInventoryClick.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Main menu slots 0 to 3 hold the four category buttons; the remaining five of its nine
        // slots stay empty.
        menu.setItem(0, gamemode);
        menu.setItem(1, time);
        menu.setItem(2, tools);
        menu.setItem(3, effects);
        
        // Slot 8 is the last of nine, so Back takes the far right of each nine-slot submenu.
        gamemodemenu.setItem(0, survival);
        gamemodemenu.setItem(1, creative);
        gamemodemenu.setItem(2, adventure);
        gamemodemenu.setItem(8, back);
        
        // Slots 0 to 7 run in clock order from 6:00 AM in three-hour steps, leaving slot 8 for
        // Back.
        timemenu.setItem(0, am6);
        timemenu.setItem(1, am9);
        timemenu.setItem(2, pm12);
        timemenu.setItem(3, pm3);
        timemenu.setItem(4, pm6);
        timemenu.setItem(5, pm9);
        timemenu.setItem(6, am12);
        timemenu.setItem(7, am3);
        timemenu.setItem(8, back);
        
        toolsmenu.setItem(0, fly);
        toolsmenu.setItem(1, invclear);
        toolsmenu.setItem(8, back);
        
        // Slots 4 to 6 stay empty so the clear button sits at 7 beside Back at 8.
        effectsmenu.setItem(0, speedP);
        effectsmenu.setItem(1, jumpP);
        effectsmenu.setItem(2, nightP);
        effectsmenu.setItem(3, invisP);
        effectsmenu.setItem(7, effectclear);
        effectsmenu.setItem(8, back);
        
        // Slot i holds level i plus one, so the ten levels fill slots 0 to 9 and run past the
        // first row of nine.
        speedlevel.setItem(0, speedL1);
        speedlevel.setItem(1, speedL2);
        speedlevel.setItem(2, speedL3);
        speedlevel.setItem(3, speedL4);
        speedlevel.setItem(4, speedL5);
        speedlevel.setItem(5, speedL6);
        speedlevel.setItem(6, speedL7);
        speedlevel.setItem(7, speedL8);
        speedlevel.setItem(8, speedL9);
        speedlevel.setItem(9, speedL10);
        // Slot 17 is the last of eighteen, the far right of the second row.
        speedlevel.setItem(17, back);
        
        jumplevel.setItem(0, jumpL1);
        jumplevel.setItem(1, jumpL2);
        jumplevel.setItem(2, jumpL3);
        jumplevel.setItem(3, jumpL4);
        jumplevel.setItem(4, jumpL5);
        jumplevel.setItem(5, jumpL6);
        jumplevel.setItem(6, jumpL7);
        jumplevel.setItem(7, jumpL8);
        jumplevel.setItem(8, jumpL9);
        jumplevel.setItem(9, jumpL10);
        jumplevel.setItem(17, back);
	}

	/**
	 * Removes the two permissions exposed as all and menu by a fresh Permisssions instance from
	 * the plugin manager; the other permissions used for the submenus are left registered.
	 */
	public void onDisable() {
		getLogger().info("StaffMenu has been desactived!");
	    Bukkit.getServer().getPluginManager().removePermission(new Permisssions().all);
	    Bukkit.getServer().getPluginManager().removePermission(new Permisssions().menu);
	}
	
	/**
	 * Static inventories are created once when the class is initialized and shared by all players,
	 * so everyone who opens a menu views the same instance. Bukkit needs sizes that are multiples
	 * of nine, which is why these use nine and the level menus eighteen.
	 */
	public static Inventory menu = Bukkit.createInventory(null, 9, "Staff Menu");
	public static Inventory gamemodemenu = Bukkit.createInventory(null, 9, "Gamemode menu");
	public static Inventory timemenu = Bukkit.createInventory(null, 9, "Time in the world");
	public static Inventory toolsmenu = Bukkit.createInventory(null, 9, "Tools menu");
	public static Inventory effectsmenu = Bukkit.createInventory(null, 9, "Effects menu");
	/**
	 * Eighteen slots give two rows, room for ten level buttons plus Back in slot 17.
	 */
	public static Inventory speedlevel = Bukkit.createInventory(null, 18, "Speed level");
	public static Inventory jumplevel = Bukkit.createInventory(null, 18, "Jump level");
	
	@Override
    public boolean onCommand(CommandSender sender, Command command, String Label, String[] args){
        // Console and other non-player senders get a message and a true return, so Bukkit shows no
        // usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED +"Only players can open Staff Menu");
            return true;
        }
        Player jogador = (Player) sender;
        if (Label.equalsIgnoreCase("staffmenu") || Label.equalsIgnoreCase("menus") || Label.equalsIgnoreCase("sm") || Label.equalsIgnoreCase("staffm")) {
            // Either the menu permission or the all permission is enough; the same pair of checks
            // gates each submenu below.
            if (sender.hasPermission(new Permisssions().menu) || sender.hasPermission(new Permisssions().all)) {
            	jogador.openInventory(menu);
            } else {
            	jogador.sendMessage(ChatColor.RED +"You don't have permission to acces Staff Menu");
            }
            return true;
        } return false;
    }
	
	/**
	 * Handles every inventory click on the server, then narrows down to the seven menus by
	 * comparing the open top inventory with each one.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	    // The cast assumes the clicking entity is a player.
	    Player player = (Player) event.getWhoClicked();
	    // An empty slot can give a null current item; mapping it to air lets every equals call
	    // below run on a non-null stack, and air matches no button.
	    ItemStack clicked = event.getCurrentItem() == null ? air : event.getCurrentItem();
	    // This is the top inventory of the view, so clicks in the player's own inventory while a
	    // menu is open also reach these blocks and land in their final else.
	    Inventory inventory = event.getInventory();
	    // Effect duration in ticks; at twenty ticks per second 999999 ticks is about 49999
	    // seconds, close to 13.9 hours.
	    int inf = 999999;
	    
	    // The blocks below are separate ifs, but inventory is read once before any of them run, so
	    // opening another menu here does not send the same click into that menu's block.
	    if (inventory.equals(menu)) {
	    	if (clicked.equals(gamemode)) {
	    		// Without either permission the menu closes and a message is sent, and the click
	    		// is still cancelled so the button stays in place.
	    		if (player.hasPermission(new Permisssions().gamemodemenu) || player.hasPermission(new Permisssions().all)) {
			    	// The current menu is closed before the next one opens, and the click is
			    	// cancelled afterward so the button is not taken from the shared inventory.
			    	player.closeInventory();
			    	player.openInventory(gamemodemenu);
			    	event.setCancelled(true);
		    	} else {
		    		player.closeInventory();
		    		player.sendMessage(ChatColor.RED +"You don't have permission to access gamemode menu");
		    		event.setCancelled(true);
		    	}
	    	} else if (clicked.equals(time)) {
	    		if (player.hasPermission(new Permisssions().timemenu) || player.hasPermission(new Permisssions().all)) {
			    	player.closeInventory();
			    	player.openInventory(timemenu);
			    	event.setCancelled(true);
	    		} else {
		    		player.closeInventory();
		    		player.sendMessage(ChatColor.RED +"You don't have permission to access time menu");
		    		event.setCancelled(true);
	    		}
	    	} else if (clicked.equals(tools)) {
	    		if (player.hasPermission(new Permisssions().toolsmenu) || player.hasPermission(new Permisssions().all)) {
			    	player.closeInventory();
			    	player.openInventory(toolsmenu);
			    	event.setCancelled(true);
	    		} else {
		    		player.closeInventory();
		    		player.sendMessage(ChatColor.RED +"You don't have permission to access tools menu");
		    		event.setCancelled(true);
	    		}
	    	} else if (clicked.equals(effects)) {
	    		if (player.hasPermission(new Permisssions().effectsmenu) || player.hasPermission(new Permisssions().all)) {
			    	player.closeInventory();
			    	player.openInventory(effectsmenu);
			    	event.setCancelled(true);
	    		} else {
		    		player.closeInventory();
		    		player.sendMessage(ChatColor.RED +"You don't have permission to access effects menu");
		    		event.setCancelled(true);
	    		}
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	    // Permission is checked only when this submenu is opened from the main menu; the buttons
	    // here are not checked again.
	    if (inventory.equals(gamemodemenu)) {
	    	if (clicked.equals(survival)) {
	    		player.closeInventory();
	    		player.setGameMode(GameMode.SURVIVAL);
	    		player.sendMessage(ChatColor.GREEN +"Gamemode changed to survival");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(creative)) {
	    		player.closeInventory();
	    		player.setGameMode(GameMode.CREATIVE);
	    		player.sendMessage(ChatColor.GREEN +"Gamemode changed to creative");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(adventure)) {
	    		player.closeInventory();
	    		player.setGameMode(GameMode.ADVENTURE);
	    		player.sendMessage(ChatColor.GREEN +"Gamemode changed to adventure");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(back)) {
	    		player.closeInventory();
	    		player.openInventory(menu);
	    		event.setCancelled(true);
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	    // setTime changes only the world the clicking player is in. The buttons are spaced 3000
	    // ticks per three hours, 1000 ticks per hour, so 9:00 AM is 3000 and 3:00 AM is 21000.
	    if (inventory.equals(timemenu)) {
	    	if (clicked.equals(am6)) {
	    		player.closeInventory();
	    		// Eight steps of 3000 make a full day of 24000 ticks, so this value sits one full
	    		// day from zero, just before the 3000 used for 9:00 AM.
	    		player.getWorld().setTime(24000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 6:00 AM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(am9)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(3000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 9:00 AM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(pm12)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(6000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 12:00 PM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(pm3)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(9000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 3:00 PM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(pm6)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(12000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 6:00 PM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(pm9)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(15000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 9:00 PM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(am12)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(18000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 12:00 AM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(am3)) {
	    		player.closeInventory();
	    		player.getWorld().setTime(21000);
	    		player.sendMessage(ChatColor.GREEN +"Time changed to 3:00 AM");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(back)) {
	    		player.closeInventory();
	    		player.openInventory(menu);
	    		event.setCancelled(true);
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	    if (inventory.equals(toolsmenu)) {
	    	// The view is closed first, then flight is flipped depending on whether the player's
	    	// name is already in toggled.
	    	if (clicked.equals(fly)) {
	    		player.closeInventory();
	    			// A name in the list means this plugin last turned flight on, so this click
	    			// turns both permission to fly and the active flying state off and drops the
	    			// name.
	    			if (toggled.contains(player.getName())) {
	    		            player.setAllowFlight(false);
	    		            player.setFlying(false);
	    			    	player.sendMessage(ChatColor.GREEN + "Fly mode set to off");
	    		            toggled.remove(player.getName());
	    		        } else {
	    		            // Allowing flight comes before setFlying(true), since a player cannot
	    		            // be put into flight while flight is not allowed.
	    		            player.setAllowFlight(true);
	    		            player.setFlying(true);
	    			    	player.sendMessage(ChatColor.GREEN + "Fly mode set to on");
	    		            toggled.add(player.getName());
	    		        }
	    			event.setCancelled(true);
	    	} else if (clicked.equals(invclear)) {
	    		player.closeInventory();
	    		// clear() empties the player's inventory, and the four armor slots are then set to
	    		// air on their own as well.
	    		player.getInventory().clear();
				player.getInventory().setHelmet(air);
				player.getInventory().setChestplate(air);
				player.getInventory().setLeggings(air);
				player.getInventory().setBoots(air);
				player.sendMessage(ChatColor.GREEN +"All items in your inventory has been cleared");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(back)) {
	    		player.closeInventory();
	    		player.openInventory(menu);
	    		event.setCancelled(true);
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	    if (inventory.equals(effectsmenu)) {
	    	if (clicked.equals(speedP)) {
	    		player.closeInventory();
	    		player.openInventory(speedlevel);
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpP)) {
	    		player.closeInventory();
	    		player.openInventory(jumplevel);
	    		event.setCancelled(true);
	    	} else if (clicked.equals(nightP)) {
	    		player.closeInventory();
	    		// The amplifier counts from zero, so 1 gives level II of night vision; the same
	    		// holds for invisibility below.
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, inf, 1));
	    		player.sendMessage(ChatColor.GREEN +"Given effect NIGHTVISION forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(invisP)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, inf, 1));
	    		player.sendMessage(ChatColor.GREEN +"Given effect INIVISIBILITY forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(effectclear)) {
	    		player.closeInventory();
	    		// Each active effect is removed by its type, so every effect the player has, from
	    		// any source, is cleared.
	    		for (PotionEffect effect : player.getActivePotionEffects()) {
	    		    player.removePotionEffect(effect.getType());
	    		}
	    		player.sendMessage(ChatColor.GREEN +"All effects has been cleared");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(back)) {
	    		player.closeInventory();
	    		player.openInventory(menu);
	    		event.setCancelled(true);
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	    // Each level button gives amplifier level minus one, so Speed level 1 uses 0 and Speed
	    // level 10 uses 9.
	    if (inventory.equals(speedlevel)) {
	    	if (clicked.equals(speedL1)) {
	    		player.closeInventory();
	    		// Adding an effect the player already has goes through Bukkit's addPotionEffect,
	    		// which decides whether the new level or duration replaces the old one.
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 0));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 1 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL2)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 1));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 2 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL3)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 2));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 3 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL4)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 3));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 4 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL5)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 4));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 5 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL6)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 5));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 6 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL7)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 6));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 7 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL8)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 7));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 8 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL9)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 8));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 9 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(speedL10)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, inf, 9));
	    		player.sendMessage(ChatColor.GREEN +"Given effect SPEED level 10 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(back)) {
	    		player.closeInventory();
	    		player.openInventory(effectsmenu);
	    		event.setCancelled(true);
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	    // Mirrors the speed block with the jump effect: amplifier is level minus one, and every
	    // click here is cancelled.
	    if (inventory.equals(jumplevel)) {
	    	if (clicked.equals(jumpL1)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 0));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 1 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL2)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 1));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 2 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL3)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 2));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 3 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL4)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 3));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 4 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL5)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 4));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 5 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL6)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 5));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 6 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL7)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 6));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 7 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL8)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 7));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 8 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL9)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 8));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 9 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(jumpL10)) {
	    		player.closeInventory();
	    		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, inf, 9));
	    		player.sendMessage(ChatColor.GREEN +"Given effect JUMP level 10 forever");
	    		event.setCancelled(true);
	    	} else if (clicked.equals(back)) {
	    		player.closeInventory();
	    		player.openInventory(effectsmenu);
	    		event.setCancelled(true);
	    	} else {
	    		event.setCancelled(true);
	    	}
	    }
	}
}
