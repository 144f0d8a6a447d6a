/*
 * An empty final class with no fields or methods declared.
 */
package com.norrotor.quicklymake;

public final class R$animator {
}
