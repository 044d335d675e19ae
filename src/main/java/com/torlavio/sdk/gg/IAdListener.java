package com.torlavio.sdk.gg;

/**
 * Listener the game may hand to an ad plug-in.
 */
public interface IAdListener {
}
