/*
 * Empty final class; nothing is declared inside its body at all.
 */
package com.norrotor.quicklymake;

public final class R$integer {
}
