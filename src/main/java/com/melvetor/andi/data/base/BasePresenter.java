package com.melvetor.andi.data.base;

/**
 * Base of every presenter; V is the view interface of the screen it drives.
 */
public abstract class BasePresenter<V> {
}
