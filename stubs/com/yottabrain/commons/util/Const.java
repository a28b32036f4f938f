/*
 * Small stand-in for the maker's commons library (com.yottabrain.commons), which no registry
 * serves; written from this project's callers, not the real library.
 */
package com.yottabrain.commons.util;

/**
 * Base of the app's constants.
 */
public abstract class Const {
}
