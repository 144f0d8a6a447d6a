/*
 * Holds three public static final integer arrays of fixed numeric values, with five, seven and
 * three entries.
 */
package com.norrotor.quicklymake;

public final class R$styleable {
    public static final int[] tabAttrs = {2130903161, 2130903162, 2130903163, 2130903175, 2130904067};
    public static final int[] badgeAttrs = {2130903100, 2130903101, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880};
    public static final int[] navAttrs = {2130903133, 2130903332, 2130903837};
}
