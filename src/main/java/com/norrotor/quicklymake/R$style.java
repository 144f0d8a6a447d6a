/*
 * Empty final class that declares no fields or methods here.
 */
package com.norrotor.quicklymake;

public final class R$style {}
