/* Stand-in for the game or its loader, not their code: only the members that Quick Command Tools calls. */
package net.minecraft.world.item;

public final class Items {
    public static final Item SUNFLOWER = new Item();
    public static final Item WATER_BUCKET = new Item();
    public static final Item LIGHTNING_ROD = new Item();
    public static final Item ORANGE_TULIP = new Item();
    public static final Item CLOCK = new Item();
    public static final Item RED_TULIP = new Item();
    public static final Item BLACK_BED = new Item();
    public static final Item RESPAWN_ANCHOR = new Item();
    public static final Item POPPY = new Item();
    public static final Item WOODEN_SWORD = new Item();
    public static final Item IRON_SWORD = new Item();
    public static final Item DIAMOND_SWORD = new Item();
    public static final Item POWDER_SNOW_BUCKET = new Item();
    public static final Item MAGMA_CREAM = new Item();
}
