// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

/**
 * Keeps no name or argument type, unlike Brigadier's.
 */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}
}
