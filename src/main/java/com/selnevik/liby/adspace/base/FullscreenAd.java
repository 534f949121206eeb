package com.selnevik.liby.adspace.base;

/**
 * Marks a fullscreen video ad of the mediation.
 */
public interface FullscreenAd {
}
