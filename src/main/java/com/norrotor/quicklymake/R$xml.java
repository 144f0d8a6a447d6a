/*
 * Empty final class; it declares no fields or methods at all.
 */
package com.norrotor.quicklymake;

public final class R$xml {}
