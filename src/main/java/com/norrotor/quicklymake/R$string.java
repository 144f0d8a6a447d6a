/*
 * An empty final class, holding no fields and no methods.
 */
package com.norrotor.quicklymake;

public final class R$string {}
